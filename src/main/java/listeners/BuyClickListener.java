/*
 * Bridges a product row to the billing client: on tap it reaches the hosting screen through the
 * row view's context, notes the product's SKU on the billing manager, then launches the purchase
 * flow with that product's details.
 */
package listeners;

import android.view.View;

import com.veldevia.vikslib.activities.InAppBillingManager;
import com.veldevia.vikslib.activities.InAppProductAdapter;
import com.veldevia.vikslib.activities.InAppProductsBillingActivity;

/**
 * The buy button of a product row: starts the purchase flow for that product.
 */
public final class BuyClickListener implements View.OnClickListener {
    public final InAppProductAdapter.ProductViewHolder holder;

    public BuyClickListener(InAppProductAdapter.ProductViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Throws ClassCastException if the row sits in any other kind of context.
        InAppProductsBillingActivity activity = (InAppProductsBillingActivity) holder.itemView.getContext();
        InAppBillingManager manager = activity.billingManager;
        // Remembered so an "already owned" answer (code 7) marks this product active.
        manager.lastMessage = holder.product.skuId;
        manager.billingClient.launchBillingFlow(activity, holder.product.skuDetails);
    }
}
