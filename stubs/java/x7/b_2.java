// Stand-in for the Mobile Ads RewardedAd: show reports shown, grants one reward, then reports dismissed.
package x7;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class b_2 {
    private k7.g_2 contentCallback;

    public void a(k7.g_2 callback) {
        this.contentCallback = callback;
    }

    public void b(Activity activity, OnUserEarnedRewardListener listener) {
        // Ignores the activity and shows no ad, unlike the SDK's full-screen ad; the reward comes
        // at once.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) contentCallback.c();
            listener.onUserEarnedReward(1);
            if (contentCallback != null) contentCallback.a();
        });
    }
}
