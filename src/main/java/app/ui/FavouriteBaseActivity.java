/*
 * Base activity for screens that show favourites, banner ads and per-user settings. Each screen
 * gets its context through LanguageManager and the saved light or dark theme before
 * super.onCreate, and an interstitial is requested on every create and resume. Favourite teams and
 * matches are kept as comma-separated id strings: getFavoriteList splits one into a list,
 * toggleFavorite adds or removes an id, saveFavorites joins it back and updateFavoriteIcon redraws
 * the heart. fetchFavouriteData sends stored favourite leagues and teams, the notification flag
 * and a language code to the server, seeding defaults on first use.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import api.SportApi;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ResultParser;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.AppPreferences;
import app.util.FavoriteTeams;
import app.util.InterstitialAds;
import app.util.LanguageManager;
import app.util.MatchUtils;

import org.json.JSONObject;

public abstract class FavouriteBaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; fetchFavouriteData and getLanguageParam use it as their context, so
     * they must not run before onCreate.
     */
    public Activity activity;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so whatever LanguageManager.wrap returns becomes the context this
        // screen's resources come from.
        super.attachBaseContext(LanguageManager.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        activity = this;
        InterstitialAds.loadInterstitial(this);
    }

    @Override
    protected void onResume() {
        // Requesting again here means a load is asked for each time the screen returns to the
        // foreground, not only when it is first created.
        InterstitialAds.loadInterstitial(this);
        super.onResume();
    }

    /**
     * For screens that run setup before super.onCreate: applies the saved theme, which has to be
     * set before the window is built.
     */
    public void onBeforeCreate() {
        applyTheme();
    }

    public void applyTheme() {
        // Reads isNightModeDarkTheme with a default of false, so with no saved setting the light
        // theme is used.
        boolean mode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        setTheme(mode ? R.style.AppTheme_DARK : R.style.AppTheme_LIGHT);
    }

    // Toggle favorite status and update preferences and UI
    public void toggleFavoriteMatch(boolean isFav, String id, String matchName, boolean addFavourite) {

        // isFav picks which list is toggled, not the current state: true works on favourite teams,
        // false on favourite matches.
        ArrayList<String> favList = getFavoriteList(isFav);
        toggleFavorite(isFav,favList,id,matchName);

    }

    /**
     * Membership decides the direction: an id already in the list is removed, any other id is
     * appended, then the whole list is saved and the heart icon redrawn. Exceptions from any step
     * are caught and logged, so a failure after the toast may skip the save or the icon update.
     */
    private void toggleFavorite(boolean isFav ,ArrayList<String> favList,String fav_id,String matchName){
        // Toggle favorite status and update preferences and UI
        try {

            // if favourite teams or matches list contains the id then it is already in favourite list so remove from the list
            if (favList != null && favList.size() > 0 && favList.contains(fav_id)) {
                Toast.makeText(this, matchName+" "+getString(R.string.txt_remove_from_your_favorite_list), Toast.LENGTH_SHORT).show();
                favList.remove(fav_id); // remove from favourite list
                Log.e("TAG", "Favorit match id : " + fav_id);

            } else { // if not present in the list then add to the favourite list
                Toast.makeText(this, matchName+" "+getString(R.string.txt_added_your_favorite_list), Toast.LENGTH_SHORT).show();
                favList.add(fav_id); // add to favourite list
                Log.e("TAG", "UnFavorite match id : " + fav_id);
            }

            saveFavorites(isFav, favList);// save to the shared Preferences
            // Update the Top Heart Icon
            AppCompatImageView ivFav = findViewById(R.id.ivFavorite);
            // The lookup expects an ivFavorite view in the current layout; when it is absent,
            // updateFavoriteIcon skips drawing but the list has still been saved.
            updateFavoriteIcon(favList,fav_id, ivFav); // update the heart icon to show is it is favourite or not

        } catch (Exception e) {
            Log.e("TAG", "Error : " + e.toString());
        }
    }

    public ArrayList<String> getFavoriteList(boolean isTeam) {
        // To get favourite list either teams or Matches from SharedPreferences
        ArrayList<String> list;
        if (isTeam) {// if is team then get favourite team list
            // Team ids come from MatchUtils rather than AppPreferences; both branches split on
            // commas and drop surrounding whitespace, e.g. "12 , 34,56" gives 12, 34 and 56.
            list = new ArrayList<>(Arrays.asList(MatchUtils.getSelectedTeamIds().split("\\s*,\\s*")));
        } else { // if is match then get favourite match list
            AppPreferences sharedPref = AppPreferences.getInstance();
            String arrayList = sharedPref.getString("favouriteMatches", "");
            list = new ArrayList<>(Arrays.asList(arrayList.split("\\s*,\\s*")));
        }
        if (list.size() <= 0) { // if size is 0 then initialize as empty list
            list = new ArrayList<>();
        }

        return list;
    }


    // Save the favourite list to sharedpreferences
    public void saveFavorites(boolean isTeam, ArrayList<String> list) {
        // Joins the ids with ", " and no leading separator, e.g. [12, 34, 56] gives "12, 34, 56",
        // which the split in getFavoriteList reads back as the same ids. The team flag selects the
        // favouriteTeams or favouriteMatches key.
        String value = "";

        for (int i = 0; i < list.size(); i++) {

            if (value.isEmpty()) {
                value = value + "";

            } else {
                value = value + ", ";

            }
            value = value + list.get(i);
        }

        AppPreferences.getInstance().putString(isTeam ? "favouriteTeams" : "favouriteMatches", value);

    }

    /**
     * Returns whether id is in favList so callers can reuse the state; a null view only skips the
     * drawing.
     */
    public boolean updateFavoriteIcon(ArrayList<String> favList, String id, AppCompatImageView ivFav) {
        // To update the icon: filled if the favourite list has the id, else empty
        boolean isFav = favList.contains(id);
        // Calculate List if it contains the matchID then show Filled Icon else show empty Icon
        if (ivFav != null) {
            ivFav.setImageDrawable(ContextCompat.getDrawable(this, isFav ? R.drawable.ic_heart_filled_yellow : R.drawable.ic_heart_empty_gray));
        }
        return isFav;
    }


    // Sets the favorite icon based on the favorite status
    public void setFavoriteIcon(boolean isFavorite, AppCompatImageView icon) {
        // Unlike updateFavoriteIcon, this has no null check, so icon must be non-null.
        icon.setImageDrawable(ContextCompat.getDrawable(this, isFavorite ? R.drawable.ic_heart_filled_yellow : R.drawable.ic_heart_empty_gray));
    }


    // Banner Implementation
    public void loadBannerAd(ViewGroup container) {
        // Hidden until an ad loads, so a failed or slow request leaves no empty space on screen.
        container.setVisibility(View.GONE);
        AdView adView = new AdView(this);
        AdSize adSize = AdSize.BANNER;
        adView.setAdSize(adSize);
        adView.setAdUnitId(getString(R.string.adunit_id));
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {

                super.onAdClosed();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
                // On failure any banner already added is removed and the container hidden again.
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                container.setVisibility(View.VISIBLE);
                // onAdLoaded can fire again when the banner refreshes; adding a view that already
                // has a parent throws, so it is added only once.
                if (adView.getParent() == null) {
                    container.addView(adView);
                }
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });

    }


    public void fetchFavouriteData(String favouriteLeagueDefault, String favouriteTeamDefault) {
        String favoriteLeagues = "", favoriteTeams = "";
        if (SportApi.isNetworkAvailable(activity)) {
            // Reads the FavoriteTeams.FAVORITE_PREFS_NAME file directly rather than going through
            // AppPreferences.
            SharedPreferences sharedPreferences = activity.getSharedPreferences(FavoriteTeams.FAVORITE_PREFS_NAME, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();


            favoriteLeagues = sharedPreferences.getString("favouriteLeague", "");
            // An empty or missing stored value is replaced by the caller's default and saved, so
            // the default is used only the first time or after the value is cleared.
            if (TextUtils.isEmpty(favoriteLeagues)) {
                favoriteLeagues = favouriteLeagueDefault;
                editor.putString("favouriteLeague", favoriteLeagues);
                editor.apply();
            }
            favoriteTeams = sharedPreferences.getString("favouriteTeams", "");
            if (TextUtils.isEmpty(favoriteTeams)) {
                favoriteTeams = favouriteTeamDefault;
                editor.putString("favouriteTeams", favoriteTeams);
                editor.apply();
            }

            int isNotificationEnabled = AppPreferences.getInstance().getInt("isNotificationEnabled", 0);
            // The notification flag, 0 when never set, is sent as its decimal string, e.g. 1
            // becomes "1".
            String notify = "" + isNotificationEnabled;

            String language = getLanguageParam();

            // The request is sent only when a network is available; the other branch just shows a
            // toast, so nothing is retried.
            SportApi.updateUserPreferences(R.string.connection_error, activity, favoriteTeams, favoriteLeagues, notify, language, new JsonHttpResponseHandler() {

                @Override
                public void onStart() {
                    super.onStart();

                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);

                    Log.w("****RESPONSE****", response.toString());
                    // Success and failure both end in a log line; neither updates the screen.
                    ResultParser.parseNewResponse(response).getSuccess();

                }

                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getAllGroupsBySeasonId");

                }

            });
        } else {
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    private String getLanguageParam() {
        String language;

        // The current language is compared, ignoring case, against the Myanmar Unicode code
        // string; any other value sends "0".
        if (LanguageManager.getLanguage(this).equalsIgnoreCase(activity.getString(R.string.lang_code_myanmar_unicode))) {
            language = "2";// myanmar unicode

        } else
            language = "0";// any other language

        return language;
    }


    /**
     * Writes the same value i to each of eleven per-event notification keys; it leaves
     * isNotificationEnabled, the flag fetchFavouriteData sends, unchanged.
     */
    public void setNotificationsEnabled(int i) {
        // To Change Notification settings when user Turn on / Turn off the notification.
        AppPreferences.getInstance().putInt("isNotiNewsEnabled", i);
        AppPreferences.getInstance().putInt("isNotiMatchStartEnabled", i);
        AppPreferences.getInstance().putInt("isNotiMatchReminderEnabled", i);
        AppPreferences.getInstance().putInt("isNotiMatchLineupSetEnabled", i);
        AppPreferences.getInstance().putInt("isNotiHalfTimeEnabled", i);
        AppPreferences.getInstance().putInt("isNotiMatchResultEnabled", i);
        AppPreferences.getInstance().putInt("isNotiGoalEnabled", i);
        AppPreferences.getInstance().putInt("isNotiYellowCardEnabled", i);
        AppPreferences.getInstance().putInt("isNotiRedCardEnabled", i);
        AppPreferences.getInstance().putInt("isNotiYellowRedCardEnabled", i);
        AppPreferences.getInstance().putInt("isNotiPenMissEnabled", i);
    }
}
