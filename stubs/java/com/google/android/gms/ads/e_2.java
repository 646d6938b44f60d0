// Stand-in for the Mobile Ads LoadAdError: an AdError of a failed load.
package com.google.android.gms.ads;

public class e_2 extends a_2 {
    public e_2(int code, String message) {
        super(code, message);
    }
}
