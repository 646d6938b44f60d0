// Stand-in for FCM NotificationParams: the notification keys ("gcm.n.*") of a message Bundle.
package com.google.firebase.messaging;

import android.os.Bundle;

public class NotificationParams {
    public final Bundle bundle;

    public NotificationParams(Bundle bundle) {
        this.bundle = bundle;
    }

    /** A message is a notification when it is flagged so or carries a title or body. */
    public static boolean isNotification(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || bundle.getString("gcm.n.title") != null
                || bundle.getString("gcm.n.body") != null;
    }

    public String getString(String key) {
        return bundle.getString(key);
    }
}
