// Stand-in for the Play Core logger: d logs information (a format and its arguments), b an error.
package p2;

import android.util.Log;

public class s_2 {
    private final String tag;

    public s_2(String tag) {
        this.tag = tag;
    }

    public void d(String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }

    public void b(String message) {
        Log.e(tag, message);
    }
}
