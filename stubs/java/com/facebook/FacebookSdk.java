// Stand-in for the Facebook SDK's FacebookSdk: holds the application context.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public static Context applicationContext;

    public static Context getApplicationContext() {
        // Throws IllegalStateException here, whereas the Facebook SDK throws
        // FacebookSdkNotInitializedException.
        if (applicationContext == null) throw new IllegalStateException("The SDK has not been initialized");
        return applicationContext;
    }
}
