/* Stand-in for Firebase Crashlytics, which is not served here: logs and keys go to android.util.Log. */
package com.google.firebase.crashlytics;

import android.util.Log;

/**
 * Writes breadcrumbs and custom keys to the Android log.
 */
public class FirebaseCrashlytics {

    private static final String TAG = "FirebaseCrashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Log.i(TAG, message);
    }

    public void setCustomKey(String key, String value) {
        Log.i(TAG, key + " = " + value);
    }
}
