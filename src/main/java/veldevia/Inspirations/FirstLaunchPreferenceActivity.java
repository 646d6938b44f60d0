/*
 * Shows a first-launch screen where the user picks a language, with the spinner preselected from
 * the device locale. On continue, it saves the choice, clears the first-run flag, subscribes to
 * messaging topics, applies the locale for non-English codes, and opens MainActivity. onCreate
 * must fill languageSpinner before the continue handler reads it. Both methods rely on the titles
 * array and the values array lining up index by index.
 */
package veldevia.Inspirations;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.feed.AppConfig;
import app.feed.ShareUtils;
import base.BaseActivity;
import locale.LocaleHolder;
import messaging.Analytics;

import java.util.Arrays;
import java.util.Locale;

public class FirstLaunchPreferenceActivity extends BaseActivity {

    public Spinner languageSpinner;

    /**
     * Method gets invoked when the user clicks on continue button
     */
    public void OnContinueButtonClicked(View view) {
        int selectedLangPosition = languageSpinner.getSelectedItemPosition();
        String selectedLangCode = "en";
        // Spinner reports -1 when nothing is selected, and in that case the code falls back to
        // "en".
        if(selectedLangPosition >= 0 ) {
            String[] languageCodes = getResources().getStringArray(R.array.pref_language_list_values);
            selectedLangCode = languageCodes[selectedLangPosition];
        }


        // AppConfig.language is set first because the topic subscription and the locale check
        // below both read it.
        AppConfig.language = selectedLangCode;
        ShareUtils.firstRun = false;
        ShareUtils.putBoolean(this, "InspirationsFirstRun", false);

        // Record the selected language in shared preferences
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("language_list", selectedLangCode);
        editor.apply();

        // Track the event
        Analytics.subscribeToTopic("DailyQuote");
        Analytics.subscribeToLanguage(AppConfig.language);

        // For "en" the app configuration is left untouched, so only other codes replace the
        // locale.
        if (!AppConfig.language.equals("en")) {
            LocaleHolder.setLocale(new Locale(AppConfig.language));
            LocaleHolder.updateConfiguration(getApplication(), getBaseContext().getResources().getConfiguration());
        }

        // Start the Main Activity; like the splash, this screen leaves the back stack
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_launch_preference);

        languageSpinner = (Spinner)findViewById(R.id.language_selector_spinner);
        String[] languageNames = getResources().getStringArray(R.array.pref_language_list_titles);
        String[] languageCodes = getResources().getStringArray(R.array.pref_language_list_values);

        ArrayAdapter<String> languageAdapter = new ArrayAdapter<>(this, R.layout.language_spinner_item, languageNames);
        languageSpinner.setAdapter(languageAdapter);

        // Retrieve the default language setting from the Locale and set it on the Spinner
        String defaultLanguage = Locale.getDefault().getLanguage();
        // The match must be exact against the values array. With values ["en","fr"] and a device
        // language "fr", the index is 1. A device language missing from the array gives -1.
        int defaultLanguageIndex = Arrays.asList(languageCodes).indexOf(defaultLanguage);

        // If defaultLanguage isn't found, use the first entry
        if (defaultLanguageIndex == -1) {
            defaultLanguageIndex = 0;
        }
        languageSpinner.setSelection(defaultLanguageIndex);

    }
}
