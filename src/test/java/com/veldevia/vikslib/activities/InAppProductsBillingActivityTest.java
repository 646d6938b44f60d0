/*
 * Exercises the in-app products screen: the product list, buy clicks, purchases reported while the
 * screen is open, and restore from the options menu. a_2.resetForTest() runs before each test.
 * Purchases are added with a_2.addOwnedPurchaseForTest, either before open (owned at startup) or
 * after it (reported while shown). Helpers find a product's row, read the saved InAppActiveItems
 * preference and read the latest toast's text. After each action the main looper is idled, so
 * posted callbacks and UI updates finish before the assertions.
 */
package com.veldevia.vikslib.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.billingclient.api.a_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import veldevia.Inspirations.R;

@RunWith(RobolectricTestRunner.class)
public class InAppProductsBillingActivityTest {
    private InAppProductsBillingActivity activity;

    @Before
    public void unpaid() {
        a_2.resetForTest();
    }

    private void open() {
        // These two extras become the activity title and the message text that the first test
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InAppProductsBillingActivity.class)
                .putExtra("title", "Pro features").putExtra("description", "Pick one");
        activity = Robolectric.buildActivity(InAppProductsBillingActivity.class, intent).setup().get();
        // Runs the work posted during setup, so the list is filled and the progress bar hidden
        // before any row is read.
        ShadowLooper.idleMainLooper();
    }

    private View row(String sku) {
        ViewGroup list = activity.findViewById(R.id.in_app_products_list);
        // Assumes the list has one child per adapter item, in item order. An unknown sku fails
        // with an AssertionError that names it.
        for (int i = 0; i < activity.productAdapter.items.size(); i++) {
            if (activity.productAdapter.items.get(i).skuId.equals(sku)) return list.getChildAt(i);
        }
        throw new AssertionError(sku);
    }

    private boolean bought(String sku) {
        // Bought means both the done view is shown and the buy button is gone. Either alone
        // returns false.
        return row(sku).findViewById(R.id.inapp_product_done_view).getVisibility() == View.VISIBLE
                && row(sku).findViewById(R.id.inapp_product_buy_button).getVisibility() == View.GONE;
    }

    private String saved() {
        // The empty default lets an empty string stand for nothing having been saved.
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("InAppActiveItems", "");
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String toast() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        // Reads the text from the last child of the toast's view.
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void listsProductsAndUnpaidBuyChangesNothing() {
        open();
        assertEquals("Pro features", activity.getTitle().toString());
        assertEquals("Pick one", text(activity.getWindow().getDecorView(), R.id.in_app_products_message));
        assertEquals(View.GONE, activity.findViewById(R.id.in_app_products_progressbar).getVisibility());
        assertEquals(4, activity.productAdapter.items.size());
        // A subscription row shows its price with the period and a Subscribe label. The one-time
        // product below shows Buy.
        assertEquals("$0.99 / 12 months", text(row("example.qc.sub.pro"), R.id.inapp_product_price));
        assertEquals("Subscribe", text(row("example.qc.sub.pro"), R.id.inapp_product_buy_button));
        assertEquals("Buy", text(row("example.qc.pro"), R.id.inapp_product_buy_button));

        row("example.qc.pro").findViewById(R.id.inapp_product_buy_button).performClick();
        ShadowLooper.idleMainLooper();
        // With nothing owned, the buy click neither marks the row nor saves anything.
        assertFalse(bought("example.qc.pro"));
        assertEquals("", saved());
    }

    @Test
    public void reportedPurchaseIsAcknowledgedSavedAndShown() throws Exception {
        open();
        // Added after open, so the purchase arrives while the screen is shown. The idle call lets
        // it be processed.
        a_2.addOwnedPurchaseForTest("example.qc.pro", "inapp");
        ShadowLooper.idleMainLooper();
        assertTrue(bought("example.qc.pro"));
        assertFalse(bought("example.qc.photofilters"));
        // The saved value is JSON array text, so the entry is checked by substring of its
        // serialized fields.
        assertTrue(saved().contains("\"skuId\":\"example.qc.pro\",\"active\":true"));
        // The purchase must also be acknowledged, which is read back through billingManager's
        // billingClient.
        assertTrue(activity.billingManager.billingClient.d("inapp").a.get(0).c.getBoolean("acknowledged"));
    }

    @Test
    public void alreadyOwnedAnswerMarksTheClickedProduct() throws Exception {
        // Owned before the screen opens, so clicking its buy button still ends with the row marked
        // and the sku saved.
        a_2.addOwnedPurchaseForTest("example.qc.customtemplates", "inapp");
        open();
        row("example.qc.customtemplates").findViewById(R.id.inapp_product_buy_button).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(bought("example.qc.customtemplates"));
        assertTrue(saved().contains("example.qc.customtemplates"));
    }

    @Test
    public void restoreSavesOnlyWhatTheStoreStillLists() throws Exception {
        // Seeds the preference with photofilters active. Because of this, the screen shows it as
        // bought on open although the store does not list it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("InAppActiveItems",
                "[{\"skuId\":\"example.qc.photofilters\",\"active\":true,\"isSubscription\":false,\"lastUpdated\":1}]").commit();
        a_2.addOwnedPurchaseForTest("example.qc.sub.pro", "subs");
        open();
        assertTrue(bought("example.qc.photofilters"));

        // Restore replaces the saved state with what the store reports. sub.pro becomes bought,
        // and the stale photofilters entry is dropped from both the row and the preference.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_restore));
        ShadowLooper.idleMainLooper();
        assertEquals("Purchase restored", toast());
        assertTrue(bought("example.qc.sub.pro"));
        assertFalse(bought("example.qc.photofilters"));
        assertFalse(saved().contains("photofilters"));

        a_2.resetForTest();
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.action_restore));
        // No looper idle comes before this check, so the "No purchases found" toast must appear
        // during onOptionsItemSelected itself.
        assertEquals("No purchases found", toast());
    }
}
