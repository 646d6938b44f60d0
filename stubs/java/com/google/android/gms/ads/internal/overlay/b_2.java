// Stand-in for the Mobile Ads ad overlay info: q is the callback to tell of overlay events.
package com.google.android.gms.ads.internal.overlay;

public class b_2 {
    public com.google.android.gms.internal.ads.df q;
}
