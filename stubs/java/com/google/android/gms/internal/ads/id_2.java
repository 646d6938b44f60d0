// Stand-in for the Mobile Ads rewarded-ad loader service: a load completes on the main looper.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public class id_2 {
    public void B1(t8.od_2 request, t8.sl callback) throws RemoteException {
        t8.ym.b.post(callback::a);
    }
}
