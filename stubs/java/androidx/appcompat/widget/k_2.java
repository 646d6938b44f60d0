// Stand-in for the transport Logging helper under the obfuscated name androidx.appcompat.widget.k_2: writes to Logcat.
package androidx.appcompat.widget;

import android.util.Log;

public final class k_2 {
    public static void c(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void g(String tag, String message) {
        Log.i(tag, message);
    }
}
