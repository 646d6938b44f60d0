// Stand-in for the Play Billing BillingResult: a response code (0 OK, 1 user cancelled, 7 already owned).
package billingapi;

public class BillingResponse {
    public final int responseCode;

    public BillingResponse(int responseCode) {
        this.responseCode = responseCode;
    }
}
