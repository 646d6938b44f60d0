package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.feed.StoriesData;
import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class InAppProductsActivityTest {

    @Before
    public void unpaid() {
        a_2.resetForTest();
        StoriesData.adFree = false;
    }

    private InAppProductsActivity open() {
        InAppProductsActivity activity = Robolectric.buildActivity(InAppProductsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private boolean savedAdFree(InAppProductsActivity activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("InspirationsInAppAdFree", false);
    }

    @Test
    public void showsPriceAndUnpaidPurchaseChangesNothing() {
        InAppProductsActivity activity = open();
        assertEquals("$1.99", ((TextView) activity.findViewById(R.id.inapp_product_price)).getText().toString());
        assertTrue(activity.purchaseButton.isEnabled());
        activity.purchaseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(StoriesData.adFree);
        assertFalse(savedAdFree(activity));
    }

    @Test
    public void onlyTheReportedAdFreePurchaseEnablesAdFreeAndIsAcknowledged() throws Exception {
        InAppProductsActivity activity = open();
        a_2.addOwnedPurchaseForTest("example.qc.pro", "inapp");
        ShadowLooper.idleMainLooper();
        assertFalse(StoriesData.adFree);

        a_2.addOwnedPurchaseForTest("exampledev.adfree", "inapp");
        ShadowLooper.idleMainLooper();
        assertTrue(StoriesData.adFree);
        assertTrue(savedAdFree(activity));
        assertTrue(activity.billingClient.d("inapp").a.get(1).c.getBoolean("acknowledged"));
    }

    @Test
    public void alreadyOwnedAnswerEnablesAdFree() throws Exception {
        a_2.addOwnedPurchaseForTest("exampledev.adfree", "inapp");
        InAppProductsActivity activity = open();
        assertFalse(StoriesData.adFree);
        activity.purchaseButton.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(StoriesData.adFree);
        assertTrue(savedAdFree(activity));
    }

    private static String toast() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void restoreEnablesAdFreeOnlyWhenTheStoreListsIt() throws Exception {
        InAppProductsActivity activity = open();
        activity.findViewById(R.id.restore_adfree_button).performClick();
        assertEquals(activity.getString(R.string.no_purchases_found), toast());
        assertFalse(StoriesData.adFree);

        a_2.resetForTest();
        a_2.addOwnedPurchaseForTest("exampledev.adfree", "inapp");
        activity.findViewById(R.id.restore_adfree_button).performClick();
        assertEquals(activity.getString(R.string.purchase_restored), toast());
        assertTrue(StoriesData.adFree);
    }
}
