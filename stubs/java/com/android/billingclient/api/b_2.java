// Stand-in for the Play Billing client implementation: the local store of a_2.
package com.android.billingclient.api;

import android.content.Context;

import billingapi.PurchasesUpdateListener;

public class b_2 extends a_2 {
    public b_2(String publicKey, Context context, PurchasesUpdateListener listener) {
        super(context, listener);
    }
}
