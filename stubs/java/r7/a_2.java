// Stand-in for the Mobile Ads InterstitialAd: a load hands back an ad; show reports shown, then dismissed.
package r7;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class a_2 {
    private k7.g_2 contentCallback;

    /** Loads an interstitial and hands it to the callback on the main looper. */
    public static void a(Context context, String adUnitId, k7.d_2 request, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(new a_2()));
    }

    public void b(k7.g_2 callback) {
        this.contentCallback = callback;
    }

    /** Shows the ad: an empty full-screen ad that is shown and at once dismissed. */
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) {
                contentCallback.c();
                contentCallback.a();
            }
        });
    }
}
