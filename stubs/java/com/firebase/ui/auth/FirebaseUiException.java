// Stand-in for FirebaseUiException: a sign-in UI error with its error code.
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    public final int code;

    public FirebaseUiException(int code, Throwable cause) {
        this(code, cause == null ? null : cause.getMessage(), cause);
    }

    public FirebaseUiException(int code, String message, Throwable cause) {
        super(message, cause);
        this.code = code;
    }
}
