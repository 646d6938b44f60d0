// Stand-in for the app's no-op acknowledge listener of the vikslib purchase flow.
package linking;

import billingapi.AcknowledgeListener;
import billingapi.BillingResult;

public final class AcknowledgeCallback implements AcknowledgeListener {
    public static final AcknowledgeCallback INSTANCE = new AcknowledgeCallback();

    @Override
    public void onBillingEvent(BillingResult result) {
    }
}
