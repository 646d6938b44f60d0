/*
 * Serializable record of one purchasable SKU: its id, whether it is active or a subscription, and
 * when it was last updated.
 */
package com.veldevia.vikslib.model;

import com.android.billingclient.api.SkuDetails;

import java.io.Serializable;

public class InAppProduct implements Serializable {

    public String skuId = "";
    public boolean active;
    public boolean isSubscription = false;
    public long lastUpdated;
    /**
     * Transient, so it is not serialized and is null after deserialization until it is set again.
     */
    public transient SkuDetails skuDetails;

    public InAppProduct(String skuId, boolean active, boolean isSubscription, long lastUpdated) {
        this.skuId = skuId;
        this.active = active;
        this.isSubscription = isSubscription;
        this.lastUpdated = lastUpdated;
    }

    public InAppProduct() {
    }
}
