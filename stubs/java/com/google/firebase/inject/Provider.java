// Stand-in for Firebase components Provider: hands out a component once it is there.
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
