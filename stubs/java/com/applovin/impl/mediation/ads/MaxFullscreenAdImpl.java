// Stand-in for AppLovin's full-screen ad: its log tag, ad format and ad unit id.
package com.applovin.impl.mediation.ads;

public class MaxFullscreenAdImpl {
    public String tag = "MaxFullscreenAdImpl";
    public Format adFormat = new Format("Interstitial");
    public String adUnitId;

    public static class Format {
        private final String displayName;

        public Format(String displayName) {
            this.displayName = displayName;
        }

        public String getDisplayName() {
            return displayName;
        }
    }
}
