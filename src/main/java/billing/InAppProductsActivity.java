/*
 * Wires the ad-free screen to the store: onCreate sets the click handlers first and only then
 * builds and connects the billing client, which works because the handlers read billingClient only
 * when tapped. Restore and a reported purchase both end in enableAdFree, which flips the shared
 * ad-free flag, saves it and disables the buy button.
 */
package billing;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import app.billing.BillingSetupListener;
import app.billing.TaskDispatcher;
import app.feed.LocaleActivity;
import app.feed.ShareUtils;
import app.feed.StoriesData;
import veldevia.Inspirations.R;

/**
 * The ad-free purchase screen. It shows the ad-free product with its price; its button starts the
 * purchase flow, and a purchase the store reports makes the app ad-free.
 */
public class InAppProductsActivity extends LocaleActivity {
    /**
     * The request code MainActivity starts this screen with.
     */
    public static final int REQUEST_CODE = 5;

    /**
     * Assigned in onCreate, after the click handlers that use it are set.
     */
    public com.android.billingclient.api.a_2 billingClient;
    public SkuDetails adFreeSkuDetails;
    /**
     * Kept so enableAdFree can disable it.
     */
    public View purchaseButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_app_products);
        purchaseButton = findViewById(R.id.purchase_adfree_button);
        // Both buttons stay disabled until the product details arrive (MultiCallback kind 0).
        purchaseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                billingClient.launchBillingFlow(InAppProductsActivity.this, adFreeSkuDetails);
            }
        });
        findViewById(R.id.restore_adfree_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restoreAdFree();
            }
        });
        // Purchase updates go to TaskDispatcher kind 0, the connection result to BillingSetupListener.
        billingClient = new com.android.billingclient.api.b_2(null, this, new TaskDispatcher(this));
        billingClient.f(new BillingSetupListener(this));
    }

    /**
     * Enables ad-free if the store lists the ad-free product among the owned purchases.
     */
    public void restoreAdFree() {
        // Queries the owned purchases of type "inapp" when the button is tapped and stops at the
        // first whose b() equals the ad-free product id.
        for (Purchase purchase : billingClient.d("inapp").a) {
            if (purchase.b().equals("exampledev.adfree")) {
                enableAdFree();
                ae.a_2.e(this, R.string.purchase_restored, Toast.LENGTH_SHORT, true).show();
                return;
            }
        }
        // Reached when nothing matched, including an empty purchase list.
        ae.a_2.b(this, R.string.no_purchases_found, Toast.LENGTH_SHORT, true).show();
    }

    /**
     * Makes the app ad-free now and at every later start (MyApp reads the saved flag).
     */
    public void enableAdFree() {
        StoriesData.adFree = true;
        ShareUtils.putBoolean(this, "InspirationsInAppAdFree", true);
        // Runs after a restore too, so the buy button is off whenever the app became ad-free
        // through this screen.
        purchaseButton.setEnabled(false);
    }
}
