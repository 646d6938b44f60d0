/*
 * Receives the outcome of billing client setup and, for response code 0, asks the product screen
 * to load details for the subscription SKUs and then the one-time SKUs.
 */
package com.veldevia.vikslib.activities;

import java.util.Arrays;

import billingapi.BillingResponse;
import billingapi.BillingSetupCallback;

public class InAppBillingListener implements BillingSetupCallback {

    public final InAppBillingManager manager;

    public InAppBillingListener(InAppBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse billingResult) {
        InAppBillingManager.BillingManagerListener listener = manager.listener;
        if (listener != null) {
            // The manager's listener is assumed to be the product activity; any other
            // implementation would fail this cast with ClassCastException.
            InAppProductsBillingActivity activity = (InAppProductsBillingActivity) listener;
            if (billingResult.responseCode == 0) {
                // The billing client is ready; load the product details.
                activity.querySkuDetails(Arrays.asList(activity.billingManager.subscriptionSkus), "subs");
                activity.querySkuDetails(Arrays.asList(activity.billingManager.inAppSkus), "inapp");
            }
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }
}
