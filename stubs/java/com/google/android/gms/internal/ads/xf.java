// Stand-in for a Mobile Ads internal singleton set up once with the context before initialisation.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class xf {
    public static xf q;
    public final int kind;
    public Context context;

    public xf(int kind) {
        this.kind = kind;
    }

    public void J(Context context, String appId) {
        this.context = context;
    }
}
