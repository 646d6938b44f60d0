// Stand-in for FirebaseApp: the default app, holding the application context and its name.
package com.google.firebase;

import android.app.ActivityThread;
import android.content.Context;

public class FirebaseApp {
    private static FirebaseApp instance;
    public final Context a;
    public final String b;

    public FirebaseApp(Context context, String name) {
        a = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        b = name;
    }

    /** The default app of the running application (made anew when the application changed). */
    public static synchronized FirebaseApp getInstance() {
        Context current = ActivityThread.currentApplication();
        // The default app is made on demand, unlike Firebase, whose getInstance throws
        // IllegalStateException until that app is initialized.
        if (instance == null || (current != null && instance.a != current)) instance = new FirebaseApp(current, "[DEFAULT]");
        return instance;
    }

    /** checkNotDeleted: an app here is never deleted. */
    public void a() {
    }
}
