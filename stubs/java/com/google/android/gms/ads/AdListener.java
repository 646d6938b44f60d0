// Stand-in for the Mobile Ads AdListener: onAdLoaded() is told a banner has loaded.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
