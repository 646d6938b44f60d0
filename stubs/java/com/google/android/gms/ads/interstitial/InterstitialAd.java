// Stand-in for the Mobile Ads InterstitialAd: a load hands back an ad; show reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class InterstitialAd {
    private k7.g_2 contentCallback;

    /** Loads an interstitial and hands it to the callback on the main looper. */
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Never fails and ignores the unit id and request, unlike the real load, which fetches an
        // ad and can fail.
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdLoaded(new InterstitialAd()));
    }

    public void setFullScreenContentCallback(k7.g_2 callback) {
        this.contentCallback = callback;
    }

    /** Shows the ad: an empty full-screen ad that is shown and at once dismissed. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (contentCallback != null) {
                contentCallback.c();
                contentCallback.a();
            }
        });
    }
}
