// Stand-in for Play services ApiException: a failed call with its Status (o).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    public final Status o;

    public ApiException(Status status) {
        super(status.code + ": " + (status.message != null ? status.message : ""));
        o = status;
    }
}
