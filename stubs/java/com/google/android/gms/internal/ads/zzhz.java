// Stand-in for a Mobile Ads internal error value passed to error callbacks.
package com.google.android.gms.internal.ads;

public class zzhz extends Exception {
    public zzhz(String message) {
        super(message);
    }
}
