// Stand-in for a Mobile Ads internal error sink: b keeps the last error.
package com.google.android.gms.internal.ads;

public class me_2 {
    public zzhz lastError;

    public void b(zzhz error) {
        lastError = error;
    }
}
