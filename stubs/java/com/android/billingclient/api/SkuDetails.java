// Stand-in for the Play Billing SkuDetails: the product's JSON (b); a() is its product id.
package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    public final JSONObject b;

    public SkuDetails(String json) throws JSONException {
        this.b = new JSONObject(json);
    }

    public String a() {
        return b.optString("productId");
    }
}
