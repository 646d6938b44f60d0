// Stand-in for the Play Billing AcknowledgePurchaseParams under its other name.
package billingapi;

public class AcknowledgeRequest extends AcknowledgeParams {
}
