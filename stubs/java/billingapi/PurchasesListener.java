// Stand-in for the Play Billing PurchasesUpdatedListener under its other name; takes the store's BillingResult.
package billingapi;

import java.util.List;

public interface PurchasesListener extends PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResult billingResult, List purchases);

    @Override
    default void onPurchasesUpdated(BillingResponse billingResult, List purchases) {
        onPurchasesUpdated((BillingResult) billingResult, purchases);
    }
}
