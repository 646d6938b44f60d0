/*
 * Robolectric tests follow the user's personal space: the card on the main screen through sign-in,
 * fetch and sign-out, then the MySpace screen itself. reset() starts the backend, signs out and
 * clears the static StoriesData.mySpaceData and overviewItem, so every test begins with no user
 * and nothing cached. Sign-in runs through the real request/result path. The main screen starts
 * KickoffActivity with request code 4, and signInThroughKickoff drives that screen and feeds its
 * result back. The card then fetches the user's data. Its state is read from warningView (signed
 * out) and overviewLayout (signed in), which are asserted as opposites.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.firebase.ui.auth.KickoffActivity;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.GetTokenResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import app.feed.StoriesData;
import backend.BackendServer;
import model.Article;
import model.MySpaceData;
import model.OverviewItem;
import testing.Wait;

/** Sign-in and sign-out, the My Space card on the main screen, and the My Space screen. */
@RunWith(RobolectricTestRunner.class)
public class MySpaceTest {

    /** The main screen, counting the card's calls to onSignedOut (made when a fetch ends). */
    public static class CountingMain extends MainActivity {
        int signedOutCalls;

        @Override
        public void onSignedOut() {
            // The override never calls super, so the activity's own sign-out handling does not run
            // here; the count is all that happens.
            signedOutCalls++;
        }
    }

    @Before
    public void reset() throws Exception {
        BackendServer.start();
        FirebaseAuth.getInstance().signOut();
        StoriesData.mySpaceData = null;
        StoriesData.overviewItem = null;
    }

    private static MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens the toolbar's "more" popup and taps the item with this title. */
    private static void tapMore(MainActivity main, int title) {
        // A PopupMenu's menu serves as a blank Menu for onCreateOptionsMenu to fill.
        Menu menu = new PopupMenu(main, null).getMenu();
        main.onCreateOptionsMenu(menu);
        main.onOptionsItemSelected(menu.findItem(R.id.action_more));
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // Every item whose title matches is tapped; if none matches, nothing is tapped and nothing
        // fails here.
        for (int i = 0; i < popup.getMenu().size(); i++)
            if (popup.getMenu().getItem(i).getTitle().toString().equals(main.getString(title)))
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
    }

    /** Checks that sign-in was started, signs in there under this name and hands the result back. */
    private static void signInThroughKickoff(MainActivity main, String name) {
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(KickoffActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(4, started.requestCode);
        // The kickoff screen is built from the very intent the main screen sent, so it sees the
        // same extras.
        KickoffActivity kickoff = Robolectric.buildActivity(KickoffActivity.class, started.intent).setup().get();
        kickoff.nameField.setText(name);
        kickoff.signInButton.performClick();
        // A result exists only once the kickoff screen has finished, so the test waits for that
        // before reading it.
        Wait.until(kickoff::isFinishing);
        // Hands the kickoff screen's result code and data back as its return, which runs the main
        // screen's onActivityResult for request code 4.
        shadowOf(main).receiveResult(started.intent, shadowOf(kickoff).getResultCode(), shadowOf(kickoff).getResultIntent());
    }

    private static String toastText() {
        ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
        // The toast's last child is the TextView holding its message.
        return ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void signingInFillsMySpaceAndSigningOutEmptiesIt() {
        MainActivity main = main();
        MySpaceFragment card = main.mySpaceFragment;
        // Signed out, the card shows its warning.
        assertEquals(View.VISIBLE, card.warningView.getVisibility());
        tapMore(main, R.string.sign_in_label);
        signInThroughKickoff(main, "Ada");
        // The fetch ends after the result is handled, so the overview appearing is awaited.
        Wait.until(() -> card.overviewLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.warningView.getVisibility());
        // The backend answered for the user the ID token was issued to.
        assertEquals("Ada", StoriesData.mySpaceData.data.get("name"));

        tapMore(main, R.string.sign_out_label);
        Wait.until(() -> card.warningView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, card.overviewLayout.getVisibility());
        // Signing out also drops the cached data.
        assertNull(StoriesData.mySpaceData);
        assertNull(FirebaseAuth.getInstance().f);
    }

    @Test
    public void cancelledSignInShowsFailure() {
        MainActivity main = main();
        tapMore(main, R.string.sign_in_label);
        // An empty name ends the sign-in as cancelled; the main screen shows the failure toast and
        // the card stays on its warning.
        signInThroughKickoff(main, "");
        assertEquals("Sign-in failed!", toastText());
        assertEquals(View.VISIBLE, main.mySpaceFragment.warningView.getVisibility());
    }

    @Test
    public void cachedDataIsShownWithoutFetching() {
        FirebaseAuth.getInstance().signIn("Ada", null);
        MySpaceData cached = new MySpaceData("m", "u", new HashMap<>());
        StoriesData.mySpaceData = cached;
        MySpaceFragment card = main().mySpaceFragment;
        // No wait is needed: with data already cached, the card shows its overview during setup.
        assertEquals(View.VISIBLE, card.overviewLayout.getVisibility());
        assertEquals(View.GONE, card.warningView.getVisibility());
        // The same object is still cached, so setup did not replace it with a fetched copy.
        assertSame(cached, StoriesData.mySpaceData);
    }

    @Test
    public void fetchErrorLeavesTheViews() {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signIn("Ada", null);
        // The backend forgets the user's token, so api/mydata answers 401.
        System.clearProperty("backend.token." + ((GetTokenResult) auth.k(auth.f, false).getResult()).getToken());
        ActivityController<CountingMain> controller = Robolectric.buildActivity(CountingMain.class);
        controller.get().setTheme(R.style.AppTheme_NoActionBar); // the manifest's theme for MainActivity
        CountingMain main = controller.setup().get();
        // The failed fetch ends in exactly one onSignedOut call, so waiting on the counter waits
        // for the fetch to end.
        Wait.until(() -> main.signedOutCalls == 1);
        assertEquals(View.VISIBLE, main.mySpaceFragment.warningView.getVisibility());
        assertEquals(View.GONE, main.mySpaceFragment.overviewLayout.getVisibility());
        // After the 401 the views stay as they were before the fetch, and nothing is cached.
        assertNull(StoriesData.mySpaceData);
    }

    @Test
    public void tapOpensMySpaceWhenSignedIn() {
        FirebaseAuth.getInstance().signIn("Ada", null);
        StoriesData.mySpaceData = new MySpaceData("m", "u", new HashMap<>());
        MainActivity main = main();
        // Signed in with data, a tap on the card opens the MySpace screen with the content request
        // code 3.
        main.findViewById(R.id.myspace_fragment).performClick();
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MySpaceActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(3, started.requestCode);
    }

    @Test
    public void tapAsksToSignInWhenSignedOut() {
        MainActivity main = main();
        main.findViewById(R.id.myspace_fragment).performClick();
        // Signed out, the tap shows this toast and starts sign-in; once that completes, the fetch
        // fills the static data.
        assertEquals("Please sign in to view your personal space!", toastText());
        signInThroughKickoff(main, "Ada");
        Wait.until(() -> StoriesData.mySpaceData != null);
    }

    @Test
    public void mySpaceScreenGreetsAndOpensArticlesRatingAndSharing() {
        FirebaseAuth.getInstance().signIn("Ada", null);
        // The MySpace screen takes its articles from the static overview; these two become the two
        // rows below.
        StoriesData.overviewItem = new OverviewItem("ov", "90", null, null, null, Arrays.asList(
                new Article("1", "First", "", "https://a.example/1"), new Article("2", "Second", "", "https://a.example/2")));
        MySpaceActivity activity = Robolectric.buildActivity(MySpaceActivity.class).setup().get();
        // The greeting uses the signed-in user's name.
        assertEquals("Hi Ada,", activity.welcomeView.getText().toString());

        RecyclerView articles = activity.findViewById(R.id.articles_card_view);
        // Both rows are laid out, so each can be clicked directly.
        assertEquals(2, articles.getChildCount());
        View second = articles.getChildAt(1);
        assertEquals("Second", ((TextView) second.findViewById(R.id.card_article_description)).getText().toString());
        // A row click opens that article's link through a view intent.
        second.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://a.example/2", view.getDataString());

        button(activity, R.string.rate_app).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.codemybrainsout.ratingdialog.RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Share wraps a send intent in a chooser titled with share_via; the text ends with the
        // app's link.
        button(activity, R.string.share_app).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(activity.getString(R.string.share_via), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://links.example/app"));
    }

    /**
     * Finds views in the window by the given string and returns the first; get(0) throws
     * IndexOutOfBoundsException when none shows it.
     */
    private static View button(MySpaceActivity activity, int text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
