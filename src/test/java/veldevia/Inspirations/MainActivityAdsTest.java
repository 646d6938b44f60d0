/*
 * Robolectric tests drive the home screen through setup and onActivityResult to check when ads
 * appear. start() resets the static ad-free flag and the billing fake, because static state
 * outlives a single test. buyAdFree records ownership in the billing fake and lets the purchase
 * screen set StoriesData.adFree. returnFromContent snapshots the current interstitial before a
 * simulated return, so a test can tell by identity whether that ad was shown and replaced.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.feed.StoriesData;
import backend.BackendServer;
import billing.InAppProductsActivity;
import testing.Wait;

/** Home screen ads: the banner, the interstitial on returns, and the ad-free purchase. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityAdsTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        BackendServer.start();
        StoriesData.adFree = false;
        com.android.billingclient.api.a_2.resetForTest();
    }

    private MainActivity home() {
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private View banner() {
        return activity.findViewById(R.id.overview_page_ad_layout);
    }

    /** Buys ad-free the way the store reports it and the purchase screen records it. */
    private void buyAdFree() throws Exception {
        com.android.billingclient.api.a_2.addOwnedPurchaseForTest("exampledev.adfree", "inapp");
        InAppProductsActivity shop = Robolectric.buildActivity(InAppProductsActivity.class).setup().get();
        shop.findViewById(R.id.restore_adfree_button).performClick();
        // The flag may still be false when performClick returns, so the test waits for it before
        // going on.
        Wait.until(() -> StoriesData.adFree);
    }

    private InterstitialAd returnFromContent() {
        InterstitialAd before = activity.interstitialAd;
        // Request code 3 is the one the content screens are started with, as the premium tests
        // show, so this plays a return from stories, images, videos or quotes.
        activity.onActivityResult(3, Activity.RESULT_OK, null);
        return before;
    }

    @Test
    public void bannerShowsAndTheInterstitialShowsOnFirstReturnThenEveryThird() {
        home();
        // Both the banner and the first interstitial must have loaded before the first return, or
        // that return would have nothing to show.
        Wait.until(() -> banner().getVisibility() == View.VISIBLE && activity.interstitialAd != null);
        InterstitialAd shown = returnFromContent();
        // Shown and closed: a fresh interstitial replaces it, and the banner stays single.
        Wait.until(() -> activity.interstitialAd != null && activity.interstitialAd != shown);
        // The container still holds one child after the return, so handling the result does not
        // add a second banner.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.overview_page_ad_container)).getChildCount());
        // Returns 2 and 3 leave the ad loaded after return 1 in place, and return 4 replaces it:
        // shows happen on returns 1 and 4.
        InterstitialAd next = returnFromContent();
        returnFromContent();
        Wait.until(() -> true);
        assertSame(next, activity.interstitialAd);
        returnFromContent();
        Wait.until(() -> activity.interstitialAd != null && activity.interstitialAd != next);
    }

    @Test
    public void adFreeUserGetsNoBannerNoInterstitialAndNoStar() throws Exception {
        buyAdFree();
        home();
        // The rewarded ad loads even for an ad-free user, so waiting for it means the null
        // interstitial below is checked after startup loading has had time to run.
        Wait.until(() -> activity.premiumManager.rewardedAd != null);
        assertEquals(View.GONE, banner().getVisibility());
        assertNull(activity.interstitialAd);
        // A PopupMenu's menu serves as a blank Menu for onCreateOptionsMenu to fill, so the star's
        // visibility can be read without a toolbar.
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_premium_content).isVisible());
    }

    @Test
    public void returningFromAPurchaseHidesTheBannerAndNoInterstitialShows() throws Exception {
        home();
        Wait.until(() -> banner().getVisibility() == View.VISIBLE && activity.interstitialAd != null);
        buyAdFree();
        // Request code 5 is the purchase screen's, so this plays the return from buying; the
        // banner is hidden at once, with no wait.
        activity.onActivityResult(5, Activity.RESULT_OK, null);
        assertEquals(View.GONE, banner().getVisibility());
        InterstitialAd loaded = returnFromContent();
        Wait.until(() -> true);
        // The loaded interstitial is still the same object after a content return, so nothing was
        // shown although an ad was ready.
        assertSame(loaded, activity.interstitialAd);
    }
}
