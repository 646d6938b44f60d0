// Stand-in for the Play Billing SkuDetailsResponseListener.
package billingapi;

import java.util.List;

public interface PurchaseResponseListener {
    void onSkuDetailsResponse(BillingResponse billingResult, List results);
}
