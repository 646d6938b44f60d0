// Stand-in for Firebase A/B testing AbtException.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
