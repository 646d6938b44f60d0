// Stand-in for the Play Billing PurchasesUpdatedListener.
package billingapi;

import java.util.List;

public interface PurchasesUpdateListener {
    void onPurchasesUpdated(BillingResponse billingResult, List purchases);
}
