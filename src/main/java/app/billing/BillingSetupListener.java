/*
 * Once billing setup finishes successfully, queries the store for the single ad-free in-app
 * product. Its MultiCallback receives the details and fills in the activity's price and buttons.
 */
package app.billing;

import billing.InAppProductsActivity;

import java.util.ArrayList;
import java.util.List;

import billingapi.BillingSetupCallback;
import billingapi.BillingResponse;
import billingapi.SkuDetailsQuery;

public class BillingSetupListener implements BillingSetupCallback {

    public final InAppProductsActivity activity;

    public BillingSetupListener(InAppProductsActivity context) {
        this.activity=context;
    }

    @Override
    public void onBillingSetupFinished(BillingResponse billingResult) {


        // Only response code 0 starts the query. Any other code leaves the price unset and the
        // buttons in their current state.
        if (billingResult.responseCode == 0) {

            List<String> skuList = new ArrayList<>();
                skuList.add("exampledev.adfree");

            final ArrayList<String> list = new ArrayList<>(skuList);
            com.android.billingclient.api.a_2 client = activity.billingClient;
            SkuDetailsQuery query = new SkuDetailsQuery();
            query.skuType = "inapp";
            query.skuList = list;
            // Passing this listener makes the callback kind 0, so onSkuDetailsResponse writes into
            // this listener's activity.
            client.e(query,
                        new MultiCallback(this));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {

    }

}
