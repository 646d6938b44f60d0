// Stand-in for the Mobile Ads InterstitialAd under its other name; shares r7.a_2's behaviour.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class Interstitial extends r7.a_2 {
    public static void load(Context context, String adUnitId, k7.d_2 request, InterstitialLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onLoaded(new Interstitial()));
    }

    public void setContentCallback(k7.g_2 callback) {
        b(callback);
    }

    public void show(Activity activity) {
        d(activity);
    }
}
