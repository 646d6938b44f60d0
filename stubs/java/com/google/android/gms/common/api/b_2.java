// Stand-in for Play services GoogleApi (here the credentials client): g is its API client.
package com.google.android.gms.common.api;

import android.content.Context;

public class b_2 {
    public final Context context;
    public final c_2 g = new c_2();

    public b_2(Context context) {
        this.context = context;
    }
}
