/*
 * Tests the stories pager against the local backend: fetched stories come before the bundled ones,
 * paging advances through StoriesData.storyPage, sharing and settings results are passed on,
 * review prompts follow a visit counter, and an offline start shows a toast. setUp resets the
 * shared stories list and page and turns ads off, since these statics outlive a test. A test that
 * sets storyPage to -1 before open() sees only the bundled stories, because -1 marks paging as
 * ended.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import app.feed.AppConfig;
import app.feed.StoriesData;
import backend.BackendServer;
import sharing.FacebookSharingActivity;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class StoriesActivityTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        AppConfig.language = "en";
        StoriesData.stories.clear();
        StoriesData.storyPage = 0;
        StoriesData.adFree = true;
    }

    private static StoriesActivity open() {
        return Robolectric.buildActivity(StoriesActivity.class).setup().get();
    }

    /**
     * The pager is moved to the position first so that its page exists; the page is then found by
     * an id equal to its position.
     */
    private static String pageText(StoriesActivity activity, int position) {
        activity.pager.setCurrentItem(position);
        return ((TextView) activity.pager.findViewById(position).findViewById(R.id.story_text_view)).getText().toString();
    }

    @Test
    public void fetchedStoriesShowBeforeRawOnesAndTheNextVisitAsksTheNextPage() {
        StoriesActivity activity = open();
        // After the first fetch the page counter is 1 and five stories have arrived. The total of
        // 65 is those 5 plus 60 bundled stories, the last of which sits at index 59.
        Wait.until(() -> StoriesData.storyPage == 1);
        assertEquals(5, StoriesData.stories.size());
        assertEquals("1 / 65", activity.pageIndicator.getText().toString());
        assertTrue(pageText(activity, 0).contains(StoriesData.stories.get(0).mSummary));
        // Position 5 is the first bundled story, straight after the five fetched ones, and
        // selecting it moves the indicator to 6 / 65.
        assertTrue(pageText(activity, 5).contains("Two seeds lay in spring soil."));
        assertEquals("6 / 65", activity.pageIndicator.getText().toString());

        // page 1 is empty: paging ends and the fetched stories stay shown
        activity = open();
        // The second visit asks for page 1, gets nothing back, and sets storyPage to -1 while
        // keeping the five stories.
        Wait.until(() -> StoriesData.storyPage == -1);
        assertEquals(5, StoriesData.stories.size());
        assertTrue(pageText(activity, 0).contains(StoriesData.stories.get(0).mSummary));
    }

    @Test
    public void lastRawStoryShowsItsMoral() {
        StoriesData.storyPage = -1;
        StoriesActivity activity = open();
        String text = pageText(activity, 59);
        assertTrue(text.contains("The Last Lesson"));
        assertTrue(text.endsWith("Kindness and curiosity carry you through life.\n"));
    }

    @Test
    public void sharesThePageTextPlainlyAndToFacebook() {
        StoriesData.storyPage = -1;
        StoriesActivity activity = open();
        // The plain share wraps a send intent carrying the trimmed page text in a chooser; the
        // Facebook share passes the untrimmed text as "contentToShare".
        String text = pageText(activity, 1);
        assertTrue(text.contains("A lamp seller"));
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(text.trim(), send.getStringExtra(Intent.EXTRA_TEXT));
        activity.onOptionsItemSelected(menu.findItem(R.id.action_share_facebook));
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookSharingActivity.class.getName(), facebook.getComponent().getClassName());
        assertEquals(text, facebook.getStringExtra("contentToShare"));
    }

    @Test
    public void languageChangeInItsSettingsClosesTheScreenWithThatResult() {
        StoriesData.storyPage = -1;
        StoriesActivity activity = open();
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        Intent changed = new Intent().setData(Uri.parse("LANG_CHANGED"));
        // The settings result is returned for the intent that started settings. A language-change
        // result must finish this screen and pass the same intent on as its own result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, changed);
        assertTrue(activity.isFinishing());
        assertEquals(changed, shadowOf(activity).getResultIntent());
    }

    /** Reaches page 5 n times; returns the activity started by the last visit, if any. */
    private static Intent visitPageFive(StoriesActivity activity, int n) {
        // Each visit moves to page 4 and then 5, so page 5 is selected afresh every time.
        // Wait.until with a condition that is always true lets posted work run before the started
        // activity is read. Only the last of the n visits may start anything.
        Intent started = null;
        for (int i = 0; i < n; i++) {
            activity.pager.setCurrentItem(4);
            activity.pager.setCurrentItem(5);
            Wait.until(() -> true);
            started = shadowOf(activity).getNextStartedActivity();
            if (i < n - 1) assertNull(started);
        }
        return started;
    }

    @Test
    public void everyFifthVisitOfPageFiveAsksForAReviewOnceTheStoreIsThere() {
        StoriesData.storyPage = -1;
        StoriesActivity activity = open();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Five visits reach the asking point, but with no store package the request fails and the
        // asked flag stays false.
        assertNull(visitPageFive(activity, 5)); // no store: the request fails, nothing is saved
        assertFalse(prefs.getBoolean("InspirationsReviewAsked", false));

        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(activity.getPackageManager()).installPackage(store);
        // Once the store is installed, five more visits bring the counter to 10 and open the
        // store's details page for this package, aimed at the store's package.
        Intent review = visitPageFive(activity, 5);
        assertEquals("market://details?id=" + activity.getPackageName(), review.getDataString());
        assertEquals("com.android.vending", review.getPackage());
        assertTrue(prefs.getBoolean("InspirationsReviewAsked", false));
        // After the review has been asked, a further visit leaves the counter at 10.
        visitPageFive(activity, 1);
        assertEquals(10, prefs.getInt("InspirationsReviewInvokingCounter", 0));
    }

    @Test
    public void offlineShowsConnectionToast() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network means no connection: the toast shows, nothing is fetched and
        // storyPage stays 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        StoriesActivity activity = open();
        assertEquals(activity.getString(R.string.connection_error), QuotesActivityTest.toastText());
        assertEquals(0, StoriesData.storyPage);
    }
}
