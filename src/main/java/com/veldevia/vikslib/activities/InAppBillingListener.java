package com.veldevia.vikslib.activities;

import java.util.Arrays;

import p2.d_2;
import p2.f_2;

public class InAppBillingListener implements d_2 {

    public final InAppBillingManager manager;

    public InAppBillingListener(InAppBillingManager manager) {
        this.manager = manager;
    }

    @Override
    public void a(f_2 billingResult) {
        InAppBillingManager.BillingManagerListener listener = manager.listener;
        if (listener != null) {
            InAppProductsBillingActivity activity = (InAppProductsBillingActivity) listener;
            if (billingResult.a == 0) {
                // The billing client is ready; load the product details.
                activity.querySkuDetails(Arrays.asList(activity.billingManager.subscriptionSkus), "subs");
                activity.querySkuDetails(Arrays.asList(activity.billingManager.inAppSkus), "inapp");
            }
        }
    }

    @Override
    public void b() {
    }
}
