/*
 * Shows a full-screen ad on some visits to a screen, counting each visit per screen in
 * AppPreferences, and keeps at most one preloaded ad in a shared static field. loadInterstitial
 * fills that field when it is empty; showAdIfDue uses the ad, clears the field on dismissal and
 * starts the next load. The caller's callback runs right away when no ad is shown, or only after
 * the shown ad is dismissed.
 */
package app.util;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.landenex.mysport.R;

public class InterstitialAds {
    /**
     * Null until a load succeeds, and null again after an ad is dismissed or a load fails.
     */
    public static InterstitialAd interstitialAd;

    public static void showAdIfDue(Activity activity, FullScreenAdCount adCount, AdCallback callback) {
        // The stored count starts at -1 and is raised before the check, so with frequency 5 the
        // reads go -1, 0, 1, ... and the ad is due on the seventh call (read 5), then on the
        // twelfth (read 10).
        int showCount = AppPreferences.getInstance().getInt(adCount.key, -1);
        AppPreferences.getInstance().putInt(adCount.key, showCount + 1);
        // Zero is excluded even though 0 % frequency is 0. Without a loaded ad the visit is still
        // counted but nothing is shown.
        if (showCount > 0 && showCount % adCount.frequency == 0 && interstitialAd != null) {
            interstitialAd.show(activity);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    interstitialAd = null;
                    // Clearing the field first lets loadInterstitial, which skips work while an ad
                    // is held, request a fresh one.
                    loadInterstitial(activity);
                    if (callback != null)
                        callback.onFinished();
                    super.onAdDismissedFullScreenContent();
                }
            });
        } else {
            if (callback != null)
                callback.onFinished();
        }
    }

    public static void loadInterstitial(Context context) {
        // A request is made only when no ad is held; a second call while a load is still pending
        // starts another request, because the field stays null until onAdLoaded.
        if (interstitialAd == null) {

            AdRequest adRequest = new AdRequest.Builder().build();

            // Load the InterstitialAd and set the adUnit ID (defined in values/strings.xml).
            InterstitialAd.load(context, context.getString(R.string.admob_full_screen_id), adRequest, new InterstitialAdLoadCallback() {
                @Override
                public void onAdLoaded(InterstitialAd interstitialAd) {
                    InterstitialAds.interstitialAd = interstitialAd;
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    loadAdError.getMessage();
                    InterstitialAds.interstitialAd = null;
                }
            });
        }
    }

    public enum FullScreenAdCount {
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_MAIN_ACTIVITY_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_MAIN_ACTIVITY", 8),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_SETTINGS_ACTIVITY_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_SETTINGS_ACTIVITY", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_TEAM_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_TEAM_DETAILS", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_LEAGUE_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_LEAGUE_DETAILS", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_PLAYER_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_PLAYER_DETAILS", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_SETTING_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_SETTING_DETAILS", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_NEWS_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_NEWS_DETAILS", 4),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_ACTIVITY_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_ACTIVITY", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_CHANGES_TEAM_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_CHANGES_TEAM_DETAILS", 5),
        ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_CHANGES_LEAGUE_DETAILS_VIEW("ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_CHANGES_LEAGUE_DETAILS", 5);

        private String key;
        private int frequency;

        FullScreenAdCount(String key, int frequency) {
            this.key = key;
            this.frequency = frequency;
        }
    }

    public interface AdCallback {
        void onFinished();
    }
}
