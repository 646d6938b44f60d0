// Stand-in for the Mobile Ads logger: f info, j error, l warning.
package n;

import android.util.Log;

public class b_2 {
    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void j(String message, Throwable error) {
        Log.e("Ads", message, error);
    }

    public static void l(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
