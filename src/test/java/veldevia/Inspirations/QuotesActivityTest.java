/*
 * Robolectric tests cover the quotes pager, which shows the overview's quotes first and pages
 * further quotes in from the backend. The state sits in static StoriesData fields: quotes holds
 * the merged list, and page counts fetched pages and becomes -1 once an empty page ends paging.
 * setUp resets these and the static AppConfig values, and overview(n) puts n numbered quotes in
 * front. Paging tests move viewPager and then wait on page, because fetches finish after the call
 * returns. The indicator shows the 1-based position over the list size. The last tests pass
 * results from settings back to quotes and from quotes back to home.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.feed.AppConfig;
import app.feed.StoriesData;
import backend.BackendServer;
import model.OverviewItem;
import model.Quote;
import sharing.FacebookSharingActivity;
import testing.Wait;

@RunWith(RobolectricTestRunner.class)
public class QuotesActivityTest {
    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        AppConfig.language = "en";
        AppConfig.fontSize = 26;
        StoriesData.quotes.clear();
        StoriesData.quotesMerged = false;
        StoriesData.useLocalQuotes = false; // the overviews below hold server quotes
        StoriesData.page = 0;
        StoriesData.adFree = true;
    }

    /** The overview holds n quotes "o0".."o(n-1)". */
    private static void overview(int n) {
        List<Quote> quotes = new ArrayList<>();
        // Id and summary are both "o" plus the index, so a quote's text shows which overview entry
        // it is.
        for (int i = 0; i < n; i++) quotes.add(new Quote("o" + i, "", "o" + i, ""));
        StoriesData.overviewItem = new OverviewItem("ov", "90", quotes, null, null, null);
    }

    private static QuotesActivity open(int position) {
        // The POSITION extra selects the quote the pager opens on.
        return Robolectric.buildActivity(QuotesActivity.class,
                new Intent().putExtra("POSITION", position)).setup().get();
    }

    private static String indicator(QuotesActivity activity) {
        return activity.pageIndicator.getText().toString();
    }

    static String toastText() {
        ViewGroup view = (ViewGroup) ShadowToast.getLatestToast().getView();
        // The toast's last child is the TextView holding its message.
        return ((TextView) view.getChildAt(view.getChildCount() - 1)).getText().toString();
    }

    @Test
    public void opensAtPositionWithOverviewInFrontThenPagesFetchedTwentyBeforeTheEnd() {
        overview(5);
        QuotesActivity activity = open(2);
        // Opening with page 0 fetches page 1 and merges it behind the overview's quotes.
        Wait.until(() -> StoriesData.page == 1);
        // page 0 has 25 quotes; its first 5 are the overview's, the other 20 follow them
        assertEquals(25, StoriesData.quotes.size());
        assertEquals("o4", StoriesData.quotes.get(4).mSummary);
        assertEquals("q-en-6", StoriesData.quotes.get(5).mId);
        // Position 2 shows as 3, over 25 quotes.
        assertEquals("3 / 25", indicator(activity));
        // Position 5 is 20 from the end of 25 (25 − 5 = 20), which triggers the fetch of page 2.
        activity.viewPager.setCurrentItem(5);
        // Each pager page is found by using its position as the view id.
        TextView page = activity.viewPager.findViewById(5).findViewById(R.id.quote_text_view);
        assertEquals(StoriesData.quotes.get(5).mSummary, page.getText().toString());
        Wait.until(() -> StoriesData.page == 2);
        // Page 2 brings the list to 40 quotes.
        assertEquals("q-en-40", StoriesData.quotes.get(39).mId);
        assertEquals("6 / 40", indicator(activity));
    }

    @Test
    public void nextPageFetchedTwentyBeforeTheEndAndAnEmptyPageEndsPaging() {
        overview(22);
        // With page already at 1, opening at 0 leaves 22 − 0 = 22 quotes ahead, more than 20, so
        // nothing is fetched yet.
        StoriesData.page = 1;
        QuotesActivity activity = open(0);
        // Position 2 is 20 from the end of 22, so page 2 is fetched and the list grows to 37.
        activity.viewPager.setCurrentItem(2);
        Wait.until(() -> StoriesData.page == 2);
        assertEquals("3 / 37", indicator(activity));
        // Position 17 is 20 from the end of 37; the next page comes back empty, so page becomes -1
        // and the list stays at 37.
        activity.viewPager.setCurrentItem(17);
        Wait.until(() -> StoriesData.page == -1);
        assertEquals(37, StoriesData.quotes.size());
        // Leaving the threshold and coming back after paging has ended shows the connection-error
        // toast instead of fetching.
        activity.viewPager.setCurrentItem(16);
        activity.viewPager.setCurrentItem(17);
        assertEquals(activity.getString(R.string.connection_error), toastText());
    }

    @Test
    public void offlineShowsConnectionToast() {
        overview(5);
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, opening shows the toast and fetches nothing, so page stays 0.
        shadowOf(cm).setActiveNetworkInfo(null);
        QuotesActivity activity = open(0);
        assertEquals(activity.getString(R.string.connection_error), toastText());
        assertEquals(0, StoriesData.page);
    }

    @Test
    public void menuSharesQuoteOpensFacebookShareAndSettingsWhoseFontResultRedraws() {
        overview(5);
        // With page at 1, the screen opens on the overview's quotes, so position 1 is quote o1.
        StoriesData.page = 1;
        QuotesActivity activity = open(1);
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        activity.onOptionsItemSelected(menu.findItem(R.id.action_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text is the quote's summary, a newline, then the app's share link.
        assertEquals("o1\nhttps://share-link.example/app", send.getStringExtra(Intent.EXTRA_TEXT));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_share_facebook));
        Intent facebook = shadowOf(activity).getNextStartedActivity();
        assertEquals(FacebookSharingActivity.class.getName(), facebook.getComponent().getClassName());
        // The sharing screen receives only the summary, in contentToShare.
        assertEquals("o1", facebook.getStringExtra("contentToShare"));

        activity.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
        // A settings result whose data is FONT_SIZE_CHANGED and whose FONT_SIZE is 40 redraws the
        // pages.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("FONT_SIZE_CHANGED")).putExtra("FONT_SIZE", 40));
        TextView page = activity.viewPager.findViewById(1).findViewById(R.id.quote_text_view);
        // The size is applied in sp, so the pixel size read back is 40 times scaledDensity.
        assertEquals(40 * activity.getResources().getDisplayMetrics().scaledDensity, page.getTextSize(), 0.01);
        // Redrawing keeps the pager on the same quote.
        assertEquals(1, activity.viewPager.getCurrentItem());
    }

    @Test
    public void languageChangeInSettingsLetsTheNextQuotesScreenMergeAgain() {
        overview(5);
        StoriesData.page = 1;
        open(0);
        // Builds the general settings page on its own, with no header list, before the language
        // preference is written below.
        Robolectric.buildActivity(SettingsActivity.class, new Intent()
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.GeneralPreferenceFragment.class.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true)).setup();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("language_list", "hi").commit();
        overview(5); // reloaded by the main screen in the new language
        QuotesActivity activity = open(0);
        Wait.until(() -> StoriesData.page == 1);
        assertEquals("o0", StoriesData.quotes.get(0).mSummary);
        // The new screen starts with the 5 overview quotes and holds 7 in all.
        assertEquals("1 / 7", indicator(activity));
    }

    @Test
    public void languageChangeInItsSettingsClosesTheScreenAndHomeReloadsInTheNewLanguage() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        // The home screen's first refresh must end before the 'More quotes' tap.
        Wait.until(() -> !main.swipeRefresh.isRefreshing());
        main.onClickMoreQuotes(null);
        Intent quotesIntent = shadowOf(main).getNextStartedActivity();
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, quotesIntent).setup().get();
        Menu menu = new RoboMenu(quotes);
        quotes.onCreateOptionsMenu(menu);
        quotes.onOptionsItemSelected(menu.findItem(R.id.action_settings));
        Intent settingsIntent = shadowOf(quotes).getNextStartedActivity();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        PreferenceManager.getDefaultSharedPreferences(settings).edit().putString("language_list", "hi").commit();
        // The settings result goes back to the quotes screen, which finishes when the language has
        // changed.
        shadowOf(quotes).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertTrue(quotes.isFinishing());
        // Passing the quotes result to home recreates it: the controller now hands out a different
        // activity, which reloads the overview.
        shadowOf(main).receiveResult(quotesIntent, shadowOf(quotes).getResultCode(), shadowOf(quotes).getResultIntent());
        Wait.until(() -> home.get() != main && StoriesData.overviewItem != null);
        // The reloaded overview's id and the new title both come from the new language.
        assertEquals("overview-hi", StoriesData.overviewItem.mId);
        assertEquals("प्रेरणा", home.get().getTitle());
    }
}
