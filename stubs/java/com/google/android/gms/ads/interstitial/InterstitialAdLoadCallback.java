// Stand-in for the Mobile Ads InterstitialAdLoadCallback: onAdFailedToLoad() load failed, onAdLoaded() loaded with the ad.
package com.google.android.gms.ads.interstitial;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(com.google.android.gms.ads.e_2 error) {
    }

    public void onAdLoaded(Object ad) {
    }
}
