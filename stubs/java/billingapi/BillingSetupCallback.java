// Stand-in for the Play Billing BillingClientStateListener.
package billingapi;

public interface BillingSetupCallback {
    void onBillingSetupFinished(BillingResponse billingResult);

    void onBillingServiceDisconnected();
}
