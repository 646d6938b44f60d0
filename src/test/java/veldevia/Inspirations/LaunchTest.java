/*
 * Tests app start: the application's onCreate loading saved prefs into AppConfig, StoriesData and
 * the locale; SplashActivity routing by the InspirationsFirstRun pref; and
 * FirstLaunchPreferenceActivity saving the language choice and opening the home screen. reset sets
 * the static first-run flag, clears the locale holder and sets a US default locale, so each test
 * starts as a first run in English.
 */
package veldevia.Inspirations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.feed.AppConfig;
import app.feed.ShareUtils;
import app.feed.StoriesData;
import locale.LocaleHolder;
import testing.Wait;

/** Launch: MyApp's saved settings, the splash's routing and the first-run language choice. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private SharedPreferences prefs;

    @Before
    public void reset() {
        ShareUtils.firstRun = true;
        LocaleHolder.locale = null;
        Locale.setDefault(Locale.US);
        // The default shared preferences are the ones the app reads at start and the language
        // screen writes.
        prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    @Test
    public void appLoadsSavedLanguageFontSizeAndAdFreeFlag() {
        // The font size is stored as the string "30" and read back as the int 30.
        prefs.edit().putString("language_list", "hi").putString("font_size_list", "30")
                .putBoolean("InspirationsInAppAdFree", true).commit();
        // onCreate runs again so it reads the prefs just committed.
        RuntimeEnvironment.getApplication().onCreate();
        assertEquals("hi", AppConfig.language);
        assertEquals(30, AppConfig.fontSize);
        assertTrue(StoriesData.adFree);
        // The application's resource configuration is switched to Hindi as well.
        assertEquals("hi", RuntimeEnvironment.getApplication().getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void firstRunOpensLanguageChoiceAndSplashFinishes() {
        // With no InspirationsFirstRun pref, the splash routes to the language choice.
        assertEquals(FirstLaunchPreferenceActivity.class.getName(), route());
    }

    @Test
    public void laterRunOpensHomeScreen() {
        // Once the flag is false, the splash routes to the home screen.
        prefs.edit().putBoolean("InspirationsFirstRun", false).commit();
        assertEquals(MainActivity.class.getName(), route());
    }

    private String route() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash finishes itself after starting the next screen.
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void continueSavesLanguageSubscribesTopicsAndOpensHomeScreen() {
        // Unsubscribing first means the later check proves that continuing subscribes to
        // DailyQuote.
        FirebaseMessaging.getInstance().unsubscribeFromTopic("DailyQuote");
        FirstLaunchPreferenceActivity activity = Robolectric.buildActivity(FirstLaunchPreferenceActivity.class).setup().get();
        String[] titles = activity.getResources().getStringArray(R.array.pref_language_list_titles);
        assertEquals(titles.length, activity.languageSpinner.getCount());
        // The spinner's items follow the titles array; selecting index 1 leads to "hi" being
        // saved.
        assertEquals(titles[1], activity.languageSpinner.getAdapter().getItem(1));
        activity.languageSpinner.setSelection(1);
        // The continue button is found as the third child of the root layout, so changing the
        // layout's child order breaks this test.
        ViewGroup root = activity.findViewById(android.R.id.content);
        ((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick();

        assertEquals("hi", prefs.getString("language_list", null));
        assertFalse(prefs.getBoolean("InspirationsFirstRun", true));
        // The subscription to the chosen language's topic finishes asynchronously, so the test
        // waits for it.
        Wait.until(() -> FirebaseMessaging.getInstance().subscribedTopics().contains("hi"));
        assertTrue(FirebaseMessaging.getInstance().subscribedTopics().contains("DailyQuote"));
        // Both the JVM default locale and the application's configuration end up in Hindi.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("hi", activity.getApplication().getResources().getConfiguration().locale.getLanguage());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing()); // back from home does not return to the choice
    }
}
