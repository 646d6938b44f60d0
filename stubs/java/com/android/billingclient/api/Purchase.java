// Stand-in for the Play Billing Purchase: the purchase JSON (c); a() is its token, b() its product id.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

public class Purchase {
    public final JSONObject c;

    public Purchase(String json) throws JSONException {
        this.c = new JSONObject(json);
    }

    public String a() {
        return c.optString("token", c.optString("purchaseToken"));
    }

    public String b() {
        return c.optString("productId");
    }

    /** Result of a purchase query: the response and the purchases (a). */
    public static class PurchasesResult {
        public final billingapi.BillingResult result;
        public final List<Purchase> a;

        public PurchasesResult(billingapi.BillingResult result, List<Purchase> purchases) {
            this.result = result;
            this.a = purchases;
        }
    }
}
