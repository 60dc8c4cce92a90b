/* Stand-in for the Facebook SDK, which is not served here: logins succeed for the account that
 * the system property facebook.account names. */
package com.facebook.appevents;

import android.app.Application;

/**
 * App events; nothing is sent anywhere.
 */
public class AppEventsLogger {

    private AppEventsLogger() {
    }

    /**
     * Empty; the real one logs activation.
     */
    public static void activateApp(Application application) {
    }
}
