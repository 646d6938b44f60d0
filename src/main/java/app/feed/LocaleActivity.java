package app.feed;

import android.content.res.Configuration;

import locale.LocaleHolder;

/**
 * Activity that applies the chosen locale as an override configuration
 */
public class LocaleActivity extends base.BaseActivity {

    public LocaleActivity() {
        super();
        // Runs in the constructor so it comes before any resource access. With no locale set, the
        // system configuration applies.
        if (LocaleHolder.locale != null) {
            Configuration overrideConfiguration = new Configuration();
            overrideConfiguration.setLocale(LocaleHolder.locale);
            applyOverrideConfiguration(overrideConfiguration);
        }
    }
}
