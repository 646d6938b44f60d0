// Stand-in for the Mobile Ads rewarded-ad loader: holds the context, the unit id and the loader service.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class qd_2 {
    public final id_2 a = new id_2();
    public final Context b;
    public final String adUnitId;

    public qd_2(Context context, String adUnitId) {
        this.b = context;
        this.adUnitId = adUnitId;
    }
}
