package com.google.firebase.encoders;

import java.io.IOException;

public interface b_2 {

  b_2 a(FieldDescriptor name, boolean value) throws IOException;

  b_2 b(FieldDescriptor name, long value) throws IOException;

  b_2 c(FieldDescriptor name, int value) throws IOException;

  b_2 f(FieldDescriptor name, Object value) throws IOException;
}
