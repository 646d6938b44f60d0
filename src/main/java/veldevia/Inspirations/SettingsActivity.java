/*
 * Settings screen for notifications, language and font size, built on the platform preference
 * framework. Each bound list preference shows its chosen entry as its summary, through one shared
 * change listener that also runs once at bind time. A shared-preferences listener created in
 * onCreate reacts to saved changes. A notification choice updates the push topic subscriptions. A
 * language change clears all cached content and paging counters in StoriesData, then closes the
 * screen with a LANG_CHANGED result. A font-size change previews the size in a toast and sets a
 * FONT_SIZE_CHANGED result carrying the new size. The fragment registers this listener when it is
 * created and on resume, and unregisters it on pause.
 */
package veldevia.Inspirations;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.List;

import app.feed.AppConfig;
import app.feed.DelegatingPreferenceActivity;
import app.feed.StoriesData;


import locale.LocaleHolder;

import messaging.Analytics;

public class SettingsActivity extends DelegatingPreferenceActivity {
    /**
     * Static, so the nested fragment can register the listener that the activity's onCreate
     * creates; each new activity replaces it. SharedPreferences keeps only weak references to its
     * listeners, so this field is also what keeps the listener alive.
     */
    public static SharedPreferences.OnSharedPreferenceChangeListener preferenceChangeListener;

    /**
     * A preference value change listener that updates the preference's summary
     * to reflect its new value.
     */
    public static Preference.OnPreferenceChangeListener summaryUpdater = new Preference.OnPreferenceChangeListener() {
        @Override
        public boolean onPreferenceChange(Preference preference, Object value) {
            String stringValue = value.toString();


            if (preference instanceof ListPreference) {
                // For list preferences, look up the correct display value in
                // the preference's 'entries' list.
                ListPreference listPreference = (ListPreference) preference;
                // findIndexOfValue returns -1 when the value is not among the entry values, and in
                // that case the summary is cleared.
                int index = listPreference.findIndexOfValue(stringValue);

                // Set the summary to reflect the new value.
                 preference.setSummary(index >= 0 ?
                         listPreference.getEntries()[index] : null);
            } else {
                // For all other preferences, set the summary to the value's
                // simple string representation.
                preference.setSummary(stringValue);
            }
            return true;
        }
    };

    /**
     * The locale override is applied in the constructor because applyOverrideConfiguration must
     * run before the activity's resources are first used.
     */
    public SettingsActivity()
    {
        // With no chosen locale, the system locale applies.
        if (LocaleHolder.locale != null) {
            Configuration config = new Configuration();
            config.setLocale(LocaleHolder.locale);
            applyOverrideConfiguration(config);
        }
    }

    /**
     * Binds a preference's summary to its value. More specifically, when the
     * preference's value is changed, its summary (line of text below the
     * preference title) is updated to reflect the value. The summary is also
     * immediately updated upon calling this method. The exact display format is
     * dependent on the type of preference.
     */
    public static void bindSummary(Preference preference) {
        // Set the listener to watch for value changes.
        preference.setOnPreferenceChangeListener(summaryUpdater);

        // Trigger the listener immediately with the preference's
        // current value.
        summaryUpdater.onPreferenceChange(
                preference,
                PreferenceManager
                        .getDefaultSharedPreferences(preference.getContext())
                        .getString(preference.getKey(), ""));
    }

    @Override
    public boolean isValidFragment(String fragmentName) {
        // Only the plain PreferenceFragment and the general fragment may be loaded by name through
        // the fragment extra; any other name is refused.
        return PreferenceFragment.class.getName().equals(fragmentName)
                || GeneralPreferenceFragment.class.getName().equals(fragmentName);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public void onBuildHeaders(List<PreferenceActivity.Header> target) {
        // Used only when the header list is shown; QuotesActivity opens settings with
        // EXTRA_NO_HEADERS.
        loadHeadersFromResource(R.xml.pref_headers, target);
    }

    /**
     * This fragment shows general preferences only.
     */
    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static class GeneralPreferenceFragment extends PreferenceFragment {
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_general);
            setHasOptionsMenu(true);

            // Bind the summaries of the list preferences to their values.
            // When their values change, their summaries are updated to
            // reflect the new value.
            bindSummary(findPreference("notifications_list"));
            bindSummary(findPreference("language_list"));
            bindSummary(findPreference("font_size_list"));

            // It is registered again in onResume. SharedPreferences keys its listeners by
            // identity, so the second registration does not add a second call.
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
            prefs.registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }

        @Override
        public void onPause() {
            super.onPause();
            // While paused, changes saved elsewhere are not acted on until the fragment resumes.
            PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .unregisterOnSharedPreferenceChangeListener(preferenceChangeListener);
        }

        @Override
        public void onResume() {
            super.onResume();
            PreferenceManager.getDefaultSharedPreferences(getActivity())
                    .registerOnSharedPreferenceChangeListener(preferenceChangeListener);
        }
    }

    @Override
    public boolean onIsMultiPane() {
        // Two panes are used only on extra-large screens. A large screen, for example, has a
        // masked size class below XLARGE, so it gets one pane.
        return (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_XLARGE;
    }

    @Override
    public void onCreate(Bundle state) {
        setTitle(R.string.settings);

        super.onCreate(state);
        e.a_2 actionBar = getDelegate().getSupportActionBar();
        if (actionBar != null) {
            actionBar.m(true);
        }

        preferenceChangeListener =
                new SharedPreferences.OnSharedPreferenceChangeListener() {
                    @Override
                    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
                        // The switch runs for every changed key, and keys other than these three
                        // do nothing.
                        switch (key) {
                            case "notifications_list":
                                // "DailyQuote" is used only if the key holds no string.
                                String option =
                                        sharedPreferences.getString(key, "DailyQuote");

                                // "Never" unsubscribes from every topic
                                if (option.equals("Never")) {
                                    for (String topic : Analytics.topics)
                                        FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                                } else
                                    Analytics.updateNotifications(option);
                                break;

                            case "language_list":
                                // Clearing the overview item and every list, and zeroing every
                                // page counter, makes each screen fetch again in the new language.
                                // Resetting quotesMerged lets QuotesActivity merge the new
                                // overview quotes once more.
                                StoriesData.overviewItem = null;

                                StoriesData.quotes.clear();
                                StoriesData.stories.clear();
                                StoriesData.imageTiles.clear();
                                StoriesData.videos.clear();

                                StoriesData.page = 0;
                                StoriesData.imagesPage = 0;
                                StoriesData.videosPage = 0;
                                StoriesData.storyPage = 0;
                                StoriesData.quotesMerged = false;

                                AppConfig.language = sharedPreferences.getString(
                                        "language_list", "en");

                                Analytics.setLanguage(AppConfig.language);

                                Intent intent = new Intent();
                                intent.setData(Uri.parse("LANG_CHANGED"));
                                setResult(RESULT_OK, intent);
                                finish();
                                return;

                            case "font_size_list":
                                // The stored string is parsed, with "22" when nothing is saved; a
                                // value that is not a whole number throws here.
                                int textSize = Integer.parseInt(sharedPreferences.getString(
                                        "font_size_list", "22"));

                                Toast toast = Toast.makeText(
                                        SettingsActivity.this,
                                        "Sample text size",
                                        Toast.LENGTH_SHORT);

                                // Uses the toast's default view: its first child is taken as the
                                // message text and resized. setTextSize(float) counts in sp, so a
                                // choice of 26 previews 26sp text.
                                ViewGroup group = (ViewGroup) toast.getView();
                                TextView messageTextView = (TextView) group.getChildAt(0);
                                messageTextView.setTextSize(textSize);

                                toast.show();

                                // Unlike the language case, the screen stays open, so a later font
                                // change replaces this result before the user leaves.
                                intent = new Intent();
                                intent.setData(Uri.parse("FONT_SIZE_CHANGED"));
                                intent.putExtra("FONT_SIZE", textSize);
                                setResult(RESULT_OK, intent);
                        }
                    }
                };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Up closes settings, and the caller receives whatever result was set last.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
