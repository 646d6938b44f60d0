/*
 * Drives MainActivity against the BackendServer started in reset and checks what the home screen
 * shows: the three preview strips, its snackbars, pull-to-refresh and card taps. StoriesData and
 * AppConfig are static and outlive each test, so reset puts them back to a known state first.
 * home() builds the activity and waits for the refresh spinner to stop, which marks the end of the
 * overview load. shown() finds visible text anywhere in the window, and that is how snackbar
 * messages are checked. pull() fakes a pull gesture, and card() picks one card view from a strip.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.feed.AppConfig;
import app.feed.StoriesData;
import backend.BackendServer;
import locale.LocaleHolder;
import model.OverviewItem;
import testing.Wait;
import veldevia.Inspirations.widget.MaximizeWidgetView;

/** Home screen: the overview loaded at start and on a pull, its snackbars, and the card taps. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Before
    public void reset() throws Exception {
        // The backend runs before each test; the counts and texts asserted below are what it
        // serves.
        BackendServer.start();
        // Clears the cached overview and quote state, so every test starts with nothing loaded and
        // the first page, 0, next.
        StoriesData.overviewItem = null;
        StoriesData.quotes.clear();
        StoriesData.quotesMerged = false;
        StoriesData.useLocalQuotes = true;
        StoriesData.page = 0;
        StoriesData.adFree = false;
        AppConfig.language = "en";
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The spinner goes off once the overview load has finished or failed, so returning only
        // then keeps later assertions from racing the load.
        Wait.until(() -> !activity.swipeRefresh.isRefreshing());
        return activity;
    }

    /** The TextView showing exactly this text, or null. */
    private static TextView shown(View view, CharSequence text) {
        // A match needs the exact text and isShown, so a view that is hidden, or has a hidden
        // ancestor, never counts.
        if (view instanceof TextView && text.toString().equals(((TextView) view).getText().toString()) && view.isShown())
            return (TextView) view;
        // Searches depth first and returns the first match in child order; a view that is not a
        // group skips the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static View card(MainActivity activity, int strip, int index) {
        // getChildAt indexes the card views currently attached to the RecyclerView.
        return ((RecyclerView) activity.findViewById(strip)).getChildAt(index);
    }

    @Test
    public void startLoadsOverviewIntoTheThreeStrips() {
        MainActivity activity = home();
        assertEquals(View.VISIBLE, activity.quotesPreviewLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.imagesPreviewLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.videosPreviewLayout.getVisibility());
        // Five quote cards and four image cards are laid out from the overview.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.quotes_card_view)).getChildCount());
        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.images_card_view)).getChildCount());
        View quote = card(activity, R.id.quotes_card_view, 1);
        assertEquals("Slow water still carves the stone.",
                ((TextView) quote.findViewById(R.id.card_quote_description)).getText().toString());
        assertTrue(AppConfig.cardWidth > 0);
        // Each card's width is set to AppConfig.cardWidth, which the start has made positive.
        assertEquals(AppConfig.cardWidth, quote.getLayoutParams().width);
        assertEquals(AppConfig.cardWidth, card(activity, R.id.videos_card_view, 0).getLayoutParams().width);
        assertEquals("Why Habits Stick", ((TextView) card(activity, R.id.videos_card_view, 1)
                .findViewById(R.id.card_view_video_heading)).getText().toString());
        // With the installed version unchanged, no update bar appears.
        assertNull(shown(activity.getWindow().getDecorView(), activity.getText(R.string.update_available)));
    }

    @Test
    public void newerServerVersionShowsUpdateBarWhoseActionOpensStore() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("veldevia.Inspirations").versionCode = 89;
        MainActivity activity = home();
        View root = activity.getWindow().getDecorView();
        assertNotNull(shown(root, activity.getText(R.string.update_available)));
        // Tapping the bar's update action starts a market URI view for the app's own package.
        shown(root, activity.getText(R.string.update)).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=veldevia.Inspirations", store.getDataString());
    }

    @Test
    public void serverErrorAtStartShowsConnectionBarAndStopsSpinner() {
        AppConfig.language = "%"; // the stand-in cannot decode this query: HTTP 400
        MainActivity activity = home();
        assertNotNull(shown(activity.getWindow().getDecorView(), activity.getText(R.string.connection_error_short)));
        // After the failed load, the quotes strip stays GONE.
        assertEquals(View.GONE, activity.quotesPreviewLayout.getVisibility());
    }

    /**
     * Opens the quotes screen, waits until StoriesData.page reaches 1 (the first page is in), and
     * counts the distinct quote ids that start with the prefix.
     */
    private static long quotesScreenIds(String prefix) {
        Robolectric.buildActivity(QuotesActivity.class).setup();
        Wait.until(() -> StoriesData.page == 1);
        // Counting distinct ids and comparing the count with the list size shows that each quote
        // appears only once.
        return StoriesData.quotes.stream().map(q -> q.mId).filter(id -> id.startsWith(prefix)).distinct().count();
    }

    @Test
    public void overviewWithoutQuotesShowsBundledQuotesEachOnceOnTheQuotesScreen() {
        // The property is set only while the home screen loads, and the finally block clears it so
        // it cannot leak into other tests.
        System.setProperty("backend.overviewQuotes", "0");
        try {
            MainActivity activity = home();
            assertEquals(View.VISIBLE, activity.quotesPreviewLayout.getVisibility());
            assertEquals(5, ((RecyclerView) activity.findViewById(R.id.quotes_card_view)).getChildCount());
            // One of the quotes bundled with the app fills a card on the home screen.
            assertNotNull(shown(activity.getWindow().getDecorView(), "A kind word can change someone's whole day."));
        } finally {
            System.clearProperty("backend.overviewQuotes");
        }
        // The empty prefix matches every id.
        assertEquals(120, quotesScreenIds(""));
        assertEquals(120, StoriesData.quotes.size()); // 100 bundled and page 0's 20 past the first five
    }

    @Test
    public void quotesScreenAfterServerQuotesShowsNoBundledOnes() {
        home();
        // All 25 quotes carry the server's q-en- prefix and equal the list size, so no bundled
        // quote is mixed in.
        assertEquals(25, quotesScreenIds("q-en-"));
        assertEquals(25, StoriesData.quotes.size());
    }

    @Test
    public void hindiHomeShowsSectionTitlesInHindi() {
        // The pref is committed before onCreate is run again, so the application reads Hindi as
        // its language.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("language_list", "hi").commit();
        RuntimeEnvironment.getApplication().onCreate();
        View root = home().getWindow().getDecorView();
        // Cleared once the screen is built, because this class's reset does not clear the static
        // locale and later tests expect none.
        LocaleHolder.locale = null;
        // Two section titles in Hindi must be visible.
        assertNotNull(shown(root, "सुझाए गए ऐप"));
        assertNotNull(shown(root, "अपना स्पेस देखने के लिए साइन इन करें"));
    }

    private static void pull(View view) {
        // All events share t as their down time, so they form one gesture.
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        // Each step is an action and a y position; moving down from 10 to 150 at the horizontal
        // centre pulls the refresh layout.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 150}, {MotionEvent.ACTION_UP, 300}})
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, step[0], x, step[1], 0));
    }

    @Test
    public void pullReloadsOverview() {
        MainActivity activity = home();
        OverviewItem first = StoriesData.overviewItem;
        pull(activity.swipeRefresh);
        // The spinner is on right after the gesture and stays on until the reload completes.
        assertTrue(activity.swipeRefresh.isRefreshing());
        Wait.until(() -> !activity.swipeRefresh.isRefreshing());
        // The reload replaces the overview object with a new one.
        assertNotSame(first, StoriesData.overviewItem);
        assertEquals(5, StoriesData.overviewItem.mQuotesList.size());
    }

    @Test
    public void pullOfflineShowsConnectionBarAndStopsSpinner() {
        MainActivity activity = home();
        OverviewItem first = StoriesData.overviewItem;
        // Leaves no active network.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        pull(activity.swipeRefresh);
        // An offline pull turns the spinner off at once, shows the connection bar and keeps the
        // old overview.
        assertFalse(activity.swipeRefresh.isRefreshing());
        assertNotNull(shown(activity.getWindow().getDecorView(), activity.getText(R.string.connection_error_short)));
        assertEquals(first, StoriesData.overviewItem);
    }

    @Test
    public void cardTapsOpenImageQuoteAndVideo() {
        MainActivity activity = home();
        // An image tap starts MaximizedImageViewActivity with the card's index as
        // card_image_index.
        card(activity, R.id.images_card_view, 2).findViewById(R.id.card_image_view).performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaximizedImageViewActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(2, image.getIntExtra("card_image_index", -1));

        card(activity, R.id.quotes_card_view, 1).findViewById(R.id.card_quote_description).performClick();
        Intent quote = shadowOf(activity).getNextStartedActivity();
        assertEquals(MaximizeWidgetView.class.getName(), quote.getComponent().getClassName());
        // Launching the started intent shows that it carries the tapped quote's text.
        MaximizeWidgetView big = Robolectric.buildActivity(MaximizeWidgetView.class, quote).setup().get();
        assertEquals("Slow water still carves the stone.",
                ((TextView) big.findViewById(R.id.wdm_displayArea)).getText().toString());

        card(activity, R.id.videos_card_view, 1).findViewById(R.id.card_view_video_layout).performClick();
        Intent video = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, video.getAction());
        // A video tap opens a VIEW intent on that video's URL.
        assertEquals("https://videos.example/watch?v=en2", video.getDataString());
    }
}
