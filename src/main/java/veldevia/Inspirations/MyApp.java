/*
 * Runs once when the process starts and loads saved preferences into shared static settings before
 * any screen is shown: the chosen language, the ad-free flag and the font size. It then applies
 * that language as the app locale. Later configuration changes are passed to the locale holder as
 * well.
 */
package veldevia.Inspirations;

import android.app.Application;
import android.content.res.Configuration;

import java.util.Locale;

import app.feed.AppConfig;
import app.feed.ShareUtils;
import app.feed.StoriesData;

import locale.LocaleHolder;
import messaging.Analytics;

public class MyApp extends Application {
    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        LocaleHolder.updateConfiguration(this, newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AppConfig.language = ShareUtils.getString(this, "language_list",
                "en");
        // The saved language is the one whose push topic is subscribed, so a later language
        // change moves the topic from it.
        Analytics.language = AppConfig.language;
        StoriesData.adFree = ShareUtils.getBoolean(this,
                "InspirationsInAppAdFree", false);
        // The font size is stored as a string and parsed here at start-up, with "26" when nothing
        // is saved. A stored value that is not a whole number makes parseInt throw.
        AppConfig.fontSize = Integer.parseInt(ShareUtils.getString(this,
                "font_size_list", "26"));
        // The saved language code, for example "en", becomes the Locale that the holder keeps.
        LocaleHolder.setLocale(new Locale(AppConfig.language));
        LocaleHolder.updateConfiguration(this, getBaseContext().getResources()
                .getConfiguration());
    }
}
