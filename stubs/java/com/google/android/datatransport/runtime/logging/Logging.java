// Stand-in for datatransport Logging: writes to Logcat.
package com.google.android.datatransport.runtime.logging;

import android.util.Log;

public final class Logging {
    /**
     * Tags lack the library's TRuntime. prefix.
     */
    public static void d(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
