// Stand-in for Play services GoogleApiAvailability: isGooglePlayServicesAvailable answers 0 only when the Play services package is installed.
package com.google.android.gms.common;

import android.content.Context;
import android.content.pm.PackageManager;

public class GoogleApiAvailability {
    public static final Object c = new Object();
    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** 0 = available, 1 = missing, 2 = older than minVersion. */
    public int isGooglePlayServicesAvailable(Context context, int minVersion) {
        try {
            // Checks only the version; the real method can also answer 3 (disabled) or 9
            // (invalid).
            int version = context.getPackageManager().getPackageInfo("com.google.android.gms", 0).versionCode;
            return version >= minVersion ? 0 : 2;
        } catch (PackageManager.NameNotFoundException e) {
            return 1;
        }
    }
}
