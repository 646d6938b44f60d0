// Stand-in for the Play Billing BillingResult under its other name; the store hands out this one.
package billingapi;

public class BillingResult extends BillingResponse {
    public BillingResult(int responseCode) {
        super(responseCode);
    }
}
