// Stand-in for Performance Monitoring's RemoteConfigManager: remembers how the last config fetch ended.
package com.google.firebase.perf.config;

import android.util.Log;

public class RemoteConfigManager {
    public Boolean activated;
    public long lastFetchMs;

    /** Fetch and activate succeeded. */
    public static void a(RemoteConfigManager manager, Boolean activated) {
        manager.activated = activated;
        manager.lastFetchMs = System.currentTimeMillis();
    }

    /** Fetch failed: the next request may fetch again. */
    public static void b(RemoteConfigManager manager, Exception e) {
        Log.w("FirebasePerformance", "Call to Remote Config failed: " + e + ". This may cause a degraded experience with Firebase Performance. Please reach out to Firebase Support https://firebase.google.com/support/");
        manager.lastFetchMs = 0;
    }
}
