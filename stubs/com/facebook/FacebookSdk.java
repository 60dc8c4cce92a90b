/* Stand-in for the Facebook SDK, which is not served here: logins succeed for the account that
 * the system property facebook.account names. */
package com.facebook;

import android.content.Context;

/**
 * Holds the application id; there is no SDK to start.
 */
public final class FacebookSdk {

    private static String applicationId;

    private FacebookSdk() {
    }

    public static void setApplicationId(String id) {
        applicationId = id;
    }

    public static String getApplicationId() {
        return applicationId;
    }

    /**
     * Empty here; the real call reads the manifest's application id.
     */
    public static void sdkInitialize(Context context) {
    }
}
