/*
 * Reads and writes one preference value and turns it into a Locale in two ways. wrap builds a
 * configuration context for an activity being created, while applyLocale changes the live
 * resources of an activity and of the application. Every getter goes through getLanguage, so they
 * all return the same stored code. Both ways also change the JVM default locale as a side effect.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * The app's chosen language, kept as a code ("en" or "my") under "languageCode" in the MySport2019
 * preference file that AppPreferences uses. Nothing stored reads as "en". Activities wrap their
 * base context so their resources follow the stored code.
 */
public class LanguageManager {
    private static final String PREFS_NAME = "MySport2019";
    private static final String KEY_LANGUAGE = "languageCode";
    private static final String DEFAULT_LANGUAGE = "en";

    /**
     * The stored code. Each context reads the same file, so an application context works too.
     */
    public static String getLanguage(Context context) {
        // Because the default is returned when nothing is stored, this never returns null unless
        // null itself was stored.
        return prefs(context).getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /**
     * The language views should draw in, which is the stored code.
     */
    public static String getCurrentLanguage(Context context) {
        return getLanguage(context);
    }

    public static String getLanguageCode(Activity activity) {
        return getLanguage(activity);
    }

    /**
     * Stores the code only. Screens already built keep their language until they are created
     * again, which is why Settings restarts the app after calling this.
     */
    public static void setLanguageCode(Activity activity, String code) {
        // commit finishes the write before returning, so a restart right after it reads the new
        // code.
        prefs(activity).edit().putString(KEY_LANGUAGE, code).commit();
    }

    /**
     * Stores the code and applies it at once, for flows that go on without a restart.
     */
    public static void setLanguage(Activity activity, String code) {
        applyLocale(activity, code);
    }

    /**
     * Stores the code, makes it the default locale and updates the resources of the activity and
     * of the application, so text loaded from now on is in that language.
     */
    public static void applyLocale(Activity activity, String code) {
        setLanguageCode(activity, code);
        // The code becomes the locale's language with no country: "my" gives language "my" only.
        Locale locale = new Locale(code);
        // Setting the default too makes locale-sensitive formatting, such as String.format and
        // dates, follow the choice.
        Locale.setDefault(locale);
        updateResources(activity.getResources(), locale);
        // The application context has its own Resources object separate from the activity's, so
        // both are updated for text loaded through either one.
        updateResources(activity.getApplicationContext().getResources(), locale);
    }

    /**
     * Returns a context whose configuration carries the stored language, for attachBaseContext.
     */
    public static Context wrap(Context base) {
        Locale locale = new Locale(getLanguage(base));
        Locale.setDefault(locale);
        // The configuration is copied so the base context's own configuration is left unchanged.
        // createConfigurationContext returns a new context that uses the copy.
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.setLocale(locale);
        return base.createConfigurationContext(config);
    }

    private static void updateResources(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        // Unlike wrap, this changes the existing Resources object in place.
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
