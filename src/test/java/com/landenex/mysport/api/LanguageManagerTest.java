/*
 * Checks when LanguageManager's stored language reaches a context. Storing a code changes only
 * what reads it later, such as getLanguage or a wrapped context, while applyLocale rewrites the
 * activity's and the application's resources and the JVM default locale at once.
 */
package com.landenex.mysport.api;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.util.LanguageManager;

/**
 * LanguageManager: nothing stored reads English; storing a code changes no screen already built,
 * while applying it switches the resources at once; a wrapped context carries the stored code.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguageManagerTest {

    /**
     * The default is captured when the test class is constructed and restored afterwards, because
     * applyLocale changes the JVM-wide default.
     */
    private final Locale before = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(before);
    }

    @Test
    public void aStoredCodeReachesOnlyContextsMadeAfterIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Context app = RuntimeEnvironment.getApplication();
        // With nothing stored yet, the application reads "en".
        assertEquals("en", LanguageManager.getLanguage(app));

        LanguageManager.setLanguageCode(activity, "my");

        assertEquals("my", LanguageManager.getLanguage(app));
        // The activity was built before the code was stored, so its configuration still says "en".
        assertEquals("en", language(activity));
        // A context wrapped after storing carries the stored code.
        assertEquals("my", language(LanguageManager.wrap(app)));
    }

    @Test
    public void applyingACodeSwitchesTheResourcesAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        LanguageManager.applyLocale(activity, "my");

        assertEquals("my", LanguageManager.getCurrentLanguage(activity));
        assertEquals("my", language(activity));
        // The application context is switched along with the activity.
        assertEquals("my", language(activity.getApplicationContext()));
        assertEquals("my", Locale.getDefault().getLanguage());
    }

    private static String language(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }
}
