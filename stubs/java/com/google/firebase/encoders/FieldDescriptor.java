// Stand-in for Firebase encoders FieldDescriptor: the name of an encoded field.
package com.google.firebase.encoders;

public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}
