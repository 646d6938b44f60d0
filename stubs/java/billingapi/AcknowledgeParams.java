// Stand-in for the Play Billing AcknowledgePurchaseParams: the purchase token.
package billingapi;

public class AcknowledgeParams {
    public String purchaseToken;
}
