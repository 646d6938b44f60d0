// Stand-in for the Mobile Ads InterstitialAdLoadCallback under its other name.
package interstitial;

public abstract class InterstitialLoadCallback {
    public void onLoadFailed(com.google.android.gms.ads.e_2 error) {
    }

    public void onLoaded(Object ad) {
    }
}
