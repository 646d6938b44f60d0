// Stand-in for FirebaseUI PendingIntentRequiredException: a step that needs the user through a PendingIntent.
package com.firebase.ui.auth.data.model;

import android.app.PendingIntent;

import com.firebase.ui.auth.FirebaseUiException;

public class PendingIntentRequiredException extends FirebaseUiException {
    public final PendingIntent pendingIntent;
    public final int requestCode;

    public PendingIntentRequiredException(PendingIntent pendingIntent, int requestCode) {
        super(0, "Pending intent required", null);
        this.pendingIntent = pendingIntent;
        this.requestCode = requestCode;
    }
}
