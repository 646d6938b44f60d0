// Stand-in for the Play Billing AcknowledgePurchaseResponseListener.
package billingapi;

public interface AcknowledgeListener {
    void onBillingEvent(BillingResult result);
}
