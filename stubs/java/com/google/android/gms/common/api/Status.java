// Stand-in for Play services Status: a status code, its message and, when the user can fix it, a PendingIntent (r).
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public static final Status SUCCESS = new Status(0, null, null);
    public final int code;
    public final String message;
    public final PendingIntent r;

    public Status(int code, String message, PendingIntent resolution) {
        this.code = code;
        this.message = message;
        r = resolution;
    }

    public boolean isSuccess() {
        return code <= 0;
    }
}
