// Stand-in for FCM RemoteMessage: the raw Bundle (o), its data map (p) and notification part (q), the latter two filled in by callers.
package com.google.firebase.messaging;

import android.content.res.Resources;
import android.os.Bundle;

import java.util.Map;


public class RemoteMessage {
    public final Bundle o;
    public Map<String, String> p;
    public Notification q;

    public RemoteMessage(Bundle bundle) {
        o = bundle;
    }

    /** Title (a) and body (b) of a notification message. */
    public static class Notification {
        public final String a;
        public final String b;

        public Notification(NotificationParams params, Resources resources) {
            a = params.getString("gcm.n.title");
            b = params.getString("gcm.n.body");
        }
    }
}
