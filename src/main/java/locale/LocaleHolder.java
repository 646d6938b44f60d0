/*
 * One static locale, set by setLocale, is pushed into the JVM default and into a context's
 * resources only when updateConfiguration is called.
 */
package locale;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Holds the language the user chose and applies it to the app's resources.
 */
public class LocaleHolder {
    /**
     * The chosen locale; null means the system locale.
     */
    public static Locale locale;

    public static void setLocale(Locale newLocale) {
        locale = newLocale;
    }

    /**
     * Puts the held locale into a copy of config and updates the resources with it. Without a held
     * locale nothing changes.
     */
    public static void updateConfiguration(Context context, Configuration config) {
        if (locale == null) {
            return;
        }
        // The JVM default is changed too, so locale-dependent formatting follows the resources.
        Locale.setDefault(locale);
        // Working on a copy leaves the caller's config as it was.
        Configuration newConfig = new Configuration(config);
        newConfig.setLocale(locale);
        Resources resources = context.getResources();
        resources.updateConfiguration(newConfig, resources.getDisplayMetrics());
    }
}
