// Stand-in for the AppLovin logger: k logs a warning.
package com.applovin.impl.sdk;

import android.util.Log;

public class g_2 {
    public static void k(String tag, String message) {
        Log.w(tag, message);
    }
}
