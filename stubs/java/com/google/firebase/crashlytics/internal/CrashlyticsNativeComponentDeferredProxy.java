// Stand-in for the Crashlytics native component proxy: takes the native component once it is available.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

import com.google.firebase.inject.Provider;

public class CrashlyticsNativeComponentDeferredProxy {
    public Object component;

    /** The component became available. */
    public static void a(CrashlyticsNativeComponentDeferredProxy proxy, Provider provider) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component now available.");
        proxy.component = provider.get();
    }

    /** A native library's component became available. */
    public static void b(String libraryName, Provider provider) {
        Log.d("FirebaseCrashlytics", "Crashlytics native component for " + libraryName + " now available: " + provider.get());
    }
}
