/*
 * Drives the settings screen under Robolectric by choosing list preferences through their dialogs,
 * then checks the side effects: the result handed back, the shared StoriesData content and paging,
 * the language in AppConfig and the FirebaseMessaging topics. Every test starts from the same
 * state. openSettings clears the held locale, sets English, drops all topics and resubscribes "en"
 * and "DailyQuote" through Analytics, and only then builds the screen. systemLocale clears the
 * locale again afterwards, so later tests see the default. open() must come after that setup,
 * because the fragment is looked up in the activity it has just built.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.PreferenceScreen;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.time.Duration;
import java.util.Collections;
import java.util.stream.Collectors;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import app.feed.AppConfig;
import app.feed.LocaleActivity;
import app.feed.StoriesData;
import locale.LocaleHolder;
import messaging.Analytics;
import model.Quote;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * Replaced on every open(), together with fragment, so after a test reopens the screen only
     * the latest pair is valid.
     */
    private ActivityController<SettingsActivity> controller;
    private PreferenceFragment fragment;

    @Before
    public void openSettings() {
        // These statics outlive a test in the same JVM, so the locale and language are reset
        // before each one.
        LocaleHolder.locale = null;
        AppConfig.language = "en";
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Dropping every topic first means the later checks on subscribedTopics see only what this
        // setup and the test itself subscribed.
        for (String topic : messaging.subscribedTopics()) messaging.unsubscribeFromTopic(topic);
        // Cleared as in a fresh process before "en" is subscribed.
        Analytics.language = null;
        Analytics.subscribeToLanguage("en");
        Analytics.subscribeToTopic("DailyQuote");
        // Idling the main looper runs any posted subscription work before the screen is opened.
        shadowOf(Looper.getMainLooper()).idle();
        open();
    }

    private void open() {
        // EXTRA_SHOW_FRAGMENT with EXTRA_NO_HEADERS opens the general preference fragment directly
        // instead of a header list, which is why index 0 of the fragment manager's list is that
        // fragment.
        Intent intent = new Intent(Intent.ACTION_MAIN)
                .putExtra(PreferenceActivity.EXTRA_SHOW_FRAGMENT, SettingsActivity.GeneralPreferenceFragment.class.getName())
                .putExtra(PreferenceActivity.EXTRA_NO_HEADERS, true);
        controller = Robolectric.buildActivity(SettingsActivity.class, intent).setup();
        fragment = (PreferenceFragment) controller.get().getFragmentManager().getFragments().get(0);
    }

    @After
    public void systemLocale() {
        LocaleHolder.locale = null;
        AppConfig.language = "en";
    }

    /** Picks entry `index` of the list preference `key` through its dialog, as the user does. */
    private void choose(String key, int index) {
        // The row to click is found by matching the key against each preference position on the
        // screen. If no key matches, nothing is clicked and the latest dialog is whatever was
        // shown before.
        PreferenceScreen screen = fragment.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++)
            if (key.equals(screen.getPreference(i).getKey())) shadowOf(fragment.getListView()).performItemClick(i);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); // the dialog's window attaches on a frame
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        // Idling runs the work the choice posts, so the checks that follow see its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void languageChangeResetsContentAndHomeRecreatesInNewLanguage() throws Exception {
        // MainActivity loads content on setup, so the backend server must be running first.
        backend.BackendServer.start();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity english = home.get();
        assertEquals("Inspirations", english.getTitle());
        // Seeding the shared quote list and page counters lets the test see the language change
        // clear them.
        StoriesData.quotes.add(new Quote("q", "", "text", ""));
        StoriesData.page = 3;
        StoriesData.videosPage = 2;
        // Entry 1 of the language list is the one the "hi" checks below expect.
        choose("language_list", 1);

        SettingsActivity settings = controller.get();
        assertTrue(settings.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(settings).getResultCode());
        assertEquals(Uri.parse("LANG_CHANGED"), shadowOf(settings).getResultIntent().getData());
        assertTrue(StoriesData.quotes.isEmpty());
        // The counters were set to 3 and 2, and a sum of 0 shows that both were reset.
        assertEquals(0, StoriesData.page + StoriesData.videosPage);
        assertEquals("hi", AppConfig.language);
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics().contains("en"));
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().contains("hi"));

        // The settings result is passed by hand as the home screen's result for request code 1.
        // The home screen must then recreate itself, so home.get() returns a new instance with the
        // new title.
        english.onActivityResult(1, Activity.RESULT_OK, shadowOf(settings).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.get() != english);
        assertEquals("प्रेरणा", home.get().getTitle());
    }

    @Test
    public void languageChangeInALaterRunMovesTheTopicFromTheSavedLanguage() {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The topics and saved preference are rewound to what an earlier run in "hi" would leave:
        // "hi" subscribed, "en" not, and "hi" stored under language_list.
        messaging.unsubscribeFromTopic("en");
        messaging.subscribeToTopic("hi"); // subscribed in an earlier run
        PreferenceManager.getDefaultSharedPreferences(controller.get()).edit().putString("language_list", "hi").commit();
        Analytics.language = null; // a new process
        // Rerunning the application's onCreate with Analytics.language cleared lets the saved
        // language be read again before the screen is rebuilt.
        RuntimeEnvironment.getApplication().onCreate();
        open();
        // Choosing entry 0 must leave "hi" for "en", so once DailyQuote is filtered out, "en" is
        // the only topic left.
        choose("language_list", 0);
        assertEquals(Collections.singleton("en"), messaging.subscribedTopics().stream()
                .filter(t -> !t.equals("DailyQuote")).collect(Collectors.toSet()));
    }

    @Test
    public void summariesShowTheChosenEntries() {
        // Before any choice, the summaries show the default entries.
        assertEquals("Daily quote", fragment.findPreference("notifications_list").getSummary());
        assertEquals("English", fragment.findPreference("language_list").getSummary());
        assertEquals("Large", fragment.findPreference("font_size_list").getSummary());
        choose("font_size_list", 0);
        assertEquals("Small", fragment.findPreference("font_size_list").getSummary());
    }

    @Test
    public void notificationsNeverUnsubscribesAndDailyQuoteSubscribes() {
        choose("notifications_list", 1);
        assertFalse(FirebaseMessaging.getInstance().subscribedTopics().contains("DailyQuote"));
        choose("notifications_list", 0);
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().contains("DailyQuote"));
    }

    @Test
    public void fontSizeShowsSampleAndReturnsSize() {
        choose("font_size_list", 3);
        Toast toast = ShadowToast.getLatestToast();
        TextView sample = (TextView) ((android.view.ViewGroup) toast.getView()).getChildAt(0);
        assertEquals("Sample text size", sample.getText().toString());
        // Text size in pixels divided by scaledDensity gives scaled pixels; entry 3 must give 30
        // within 0.01.
        assertEquals(30f, sample.getTextSize() / sample.getResources().getDisplayMetrics().scaledDensity, 0.01f);
        Intent result = shadowOf(controller.get()).getResultIntent();
        assertEquals(Uri.parse("FONT_SIZE_CHANGED"), result.getData());
        assertEquals(30, result.getIntExtra("FONT_SIZE", 0));
        // Unlike a language change, a font size change sets the result but keeps the screen open.
        assertFalse(controller.get().isFinishing());
    }

    @Test
    public void heldLocaleAppliesToNewScreens() {
        // A locale set in LocaleHolder must reach activities built afterwards: both the settings
        // title and a string read from a LocaleActivity.
        LocaleHolder.setLocale(new Locale("hi"));
        assertEquals("सेटिंग्स", Robolectric.buildActivity(SettingsActivity.class).setup().get().getTitle());
        assertEquals("सेटिंग्स", Robolectric.buildActivity(LocaleActivity.class).setup().get().getString(R.string.settings));
    }
}
