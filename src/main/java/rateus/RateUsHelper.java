/*
 * Re-enables the in-list rating prompt for users who have not rated the app.
 */
package rateus;

import android.content.Context;

import app.util.AppPreferences;

/**
 * Rating prompt state kept in AppPreferences: "isRatted" is 1 once the user went to the store
 * from the prompt, "isShowRateDialog" is 1 while the in-list prompt may show.
 */
public class RateUsHelper {

    /**
     * Called as a rate-us push is posted. The server is asking again, so the in-list prompt is
     * allowed back unless the user has already rated the app.
     */
    public static void onRateUsNotification(Context context) {
        // A stored 1 in "isRatted" leaves the prompt switched off, and a missing key counts as not
        // rated.
        if (AppPreferences.getInstance().getInt("isRatted", 0) == 0) {
            AppPreferences.getInstance().putInt("isShowRateDialog", 1);
        }
    }
}
