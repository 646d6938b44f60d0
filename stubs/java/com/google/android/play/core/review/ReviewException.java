// Stand-in for Play Core's ReviewException: a failed review call with its error code.
package com.google.android.play.core.review;

public class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(int errorCode) {
        super("Review error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
