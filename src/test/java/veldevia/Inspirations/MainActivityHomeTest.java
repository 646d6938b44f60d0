/*
 * Robolectric tests cover the home screen's navigation: the drawer, the toolbar's star and 'More'
 * popup, the back key and the bottom buttons. toolbar() fills a blank Menu through
 * onCreateOptionsMenu and selects an item. For 'More' it also finds the popup item by its string
 * resource, and tap() fires the popup's own click listener on that item. started() reads the next
 * activity started for a result, whose request code tells which flow began: 1 for settings, 4 for
 * sign-in, 5 for purchase.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.GravityCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.feed.AppConfig;
import app.feed.StoriesData;
import app.rewards.PremiumContentDialog;
import backend.BackendServer;
import billing.InAppProductsActivity;
import com.google.firebase.auth.FirebaseAuth;
import testing.Apps;
import testing.Wait;

/** Home screen: drawer, toolbar menus, back key and the bottom buttons. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityHomeTest {
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        BackendServer.start();
        StoriesData.adFree = false;
        StoriesData.premiumPromptPending = false;
        // Only the back-key test turns the rating prompt on, and it does so after the screen is
        // up.
        AppConfig.showRatingPrompt = false;
        // Every test begins signed out; the one that needs a user signs in before building the
        // screen.
        FirebaseAuth.getInstance().signOut();
    }

    private MainActivity home() {
        return activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private IntentForResult started() {
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    /** Opens the toolbar item; for 'More' returns the popup item with the given title. */
    private MenuItem toolbar(int id, int popupTitle) {
        Menu menu = new PopupMenu(activity, null).getMenu();
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(id));
        // A popupTitle of 0 is for items that act directly, such as the star, where there is no
        // popup to search.
        if (popupTitle == 0) return null;
        Menu popup = ShadowPopupMenu.getLatestPopupMenu().getMenu();
        for (int i = 0; i < popup.size(); i++)
            if (popup.getItem(i).getTitle().toString().equals(activity.getString(popupTitle))) return popup.getItem(i);
        return null;
    }

    private void tap(MenuItem popupItem) {
        // Calls the listener the popup was given, so the activity's own item handler runs.
        shadowOf(ShadowPopupMenu.getLatestPopupMenu()).getOnMenuItemClickListener().onMenuItemClick(popupItem);
    }

    @Test
    public void drawerItemStartsItsScreenOnceTheDrawerIsClosed() {
        home().drawerLayout.openDrawer(GravityCompat.START);
        // The navigation view's first child is taken as the list of rows, each tagged with its
        // MenuItem; the loop clicks the row tagged nav_settings.
        ViewGroup rows = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.nav_view)).getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (((MenuItem) rows.getChildAt(i).getTag()).getItemId() == R.id.nav_settings) rows.getChildAt(i).performClick();

        // The click closes the drawer, and the settings screen is then found started with request
        // code 1.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        IntentForResult next = started();
        assertEquals(SettingsActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(1, next.requestCode);
        // The pending action ran once: a later idle state starts nothing more.
        activity.drawerToggle.onDrawerStateChanged(0);
        assertNull(started());
    }

    @Test
    public void starOpensThePremiumPrompt() {
        home();
        toolbar(R.id.action_premium_content, 0);
        assertTrue(ShadowDialog.getLatestDialog() instanceof PremiumContentDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void moreOffersSignOutToTheUserAndSignsOut() throws Exception {
        // Signing in before home() lets the card load the user's space during setup, so its
        // warning is not visible at the start.
        FirebaseAuth.getInstance().signIn("Asha", "asha@mail.example");
        home();
        assertNotEquals(View.VISIBLE, activity.mySpaceFragment.warningView.getVisibility());
        tap(toolbar(R.id.action_more, R.string.sign_out_label));
        // The card changes after the tap returns; the warning coming back shows that sign-out has
        // reached it.
        Wait.until(() -> activity.mySpaceFragment.warningView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.mySpaceFragment.overviewLayout.getVisibility());
        assertNull(FirebaseAuth.getInstance().f);
        // Signed out, the popup offers sign in, which starts the sign-in flow (code 4).
        tap(toolbar(R.id.action_more, R.string.sign_in_label));
        assertEquals(4, started().requestCode);
    }

    @Test
    public void moreFollowsUsAndRatesUs() {
        home();
        tap(toolbar(R.id.action_more, R.string.follow_us));
        Intent follow = shadowOf(activity).getNextStartedActivity();
        // The follow item opens its profile link through a plain view intent.
        assertEquals(Intent.ACTION_VIEW, follow.getAction());
        assertEquals("https://instagram.com/_u/example_user", follow.getDataString());
        tap(toolbar(R.id.action_more, R.string.rate_us));
        // The rate item opens the rating dialog directly.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.codemybrainsout.ratingdialog.RatingDialog);
    }

    @Test
    public void backClosesTheDrawerThenPromptsRatingOnceThenExitsOnSecondPress() {
        home().drawerLayout.openDrawer(GravityCompat.START);
        AppConfig.showRatingPrompt = true;
        activity.onBackPressed();
        // The first press only closes the open drawer and shows no dialog.
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        // With showRatingPrompt on and the drawer closed, the second press shows the rating dialog
        // instead of exiting.
        activity.onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.codemybrainsout.ratingdialog.RatingDialog);
        assertFalse(activity.isFinishing());

        // The third press only warns: the press-again toast appears and the activity keeps
        // running.
        activity.onBackPressed();
        Toast toast = ShadowToast.getLatestToast();
        ViewGroup view = (ViewGroup) toast.getView();
        assertEquals(activity.getString(R.string.press_again_to_exit),
                ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString());
        assertFalse(activity.isFinishing());
        // Robolectric puts no toast in a window; the system does while the toast is on screen.
        activity.getWindowManager().addView(view, new WindowManager.LayoutParams());
        shadowOf(Looper.getMainLooper()).idle();
        // With the toast's view attached, this press counts as the second one and finishes the
        // activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quotesCreatorOpensTheStorePageOrTheInstalledApp() {
        // With no app installed under that package, the button opens its store page with a
        // referrer parameter.
        home().onClickQuotesCreator(null);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.quotescreator&referrer=utm_source%3Dinspirations_embedded",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Once the package is installed, the same button launches that app instead.
        Apps.install(activity, "com.example.quotescreator");
        activity.onClickQuotesCreator(null);
        assertEquals("com.example.quotescreator", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void removeAdsOpensThePurchaseScreen() {
        home().onClickRemoveAds(null);
        IntentForResult next = started();
        assertEquals(InAppProductsActivity.class.getName(), next.intent.getComponent().getClassName());
        // Request code 5 marks the purchase screen; the ads tests play their purchase return with
        // it.
        assertEquals(5, next.requestCode);
    }
}
