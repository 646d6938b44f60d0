/*
 * Fluent contract for writing named fields: every add returns a context to chain the next call on,
 * and any of them may throw IOException.
 */
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {

  ObjectEncoderContext add(FieldDescriptor name, boolean value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor name, long value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor name, int value) throws IOException;

  ObjectEncoderContext add(FieldDescriptor name, Object value) throws IOException;
}
