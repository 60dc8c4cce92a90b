/*
 * Runs the first launch screen, where the user either logs in with Facebook or skips to
 * onboarding. The Facebook SDK result reaches the callback registered in onCreate through
 * onActivityResult. The token is then exchanged with the app's server in loginWithFacebookToken,
 * which stores the user in UserSession. A returning user whose server-side language and
 * notification preferences exist, on a device not yet set up, has those preferences and favourites
 * restored and goes straight to the main screen. Every other successful login goes to onboarding.
 */
package com.landenex.mysport.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.UserFBLogin;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.helper.MyTextView;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;

import api.SportApi;

import app.ui.FavouriteBaseActivity;

import app.util.AppPreferences;
import app.util.FavoriteLeaguesStore;
import app.util.FavoriteTeams;
import app.util.LanguageManager;
import app.util.UserSession;

import org.json.JSONObject;

public class FirstScreenActivity extends FavouriteBaseActivity {
    private CallbackManager callbackManager;
    private LinearLayout facebookButton;
    MyTextView nextButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        applyTheme();

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_screen);

        // The callback manager must exist before the callback is registered with it and before
        // onActivityResult forwards login results to it.
        callbackManager = CallbackManager.Factory.create();

        setupFacebookButton();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {

                String TAG = "UserFBLogin";
                Log.e(TAG, "LoginManager.getInstance().registerCallback => onSuccess()");
                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                Log.e(TAG, "isLoggedIn : " + (accessToken != null && !accessToken.isExpired()));
                // Hands the SDK token to the app's server; the server's reply decides where the
                // user goes next.
                loginWithFacebookToken(accessToken.getToken());

            }

            @Override
            public void onCancel() {
                String TAG = "UserFBLogin";
                Log.e(TAG, "LoginManager.getInstance().registerCallback => onCancel()");
            }

            @Override
            public void onError(FacebookException exception) {
                String TAG = "UserFBLogin";
                Log.e(TAG, "LoginManager.getInstance().registerCallback => onError()");
            }
        });


        nextButton = findViewById(R.id.tv_next);
        // Skipping login goes straight to onboarding with no session stored.
        nextButton.setOnClickListener(view -> {
            Intent intent = new Intent(FirstScreenActivity.this, OnBoardingPreferenceActivity.class);
            // NEW_TASK with CLEAR_TOP plus finish() removes this screen, so back from onboarding
            // does not return to it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            // finish current activity
            finish();
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void setupFacebookButton() {
        facebookButton = (LinearLayout) findViewById(R.id.btnFB);
        facebookButton.setOnClickListener(view -> {
            // Logs out any earlier Facebook session first, so each tap starts a fresh login with
            // email and public profile permissions.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(FirstScreenActivity.this, Arrays.asList("email", "public_profile"));
        });
    }

    private void loginWithFacebookToken(String token) {
        // On a server failure result the server's message is shown as a toast; transport failures
        // are passed to the default handler with no visible change.
        SportApi.authenticateUser(R.string.connection_error, activity, token, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result result = ResultParser.parseNewResponse(response);
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        Toast.makeText(FirstScreenActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case ResultParser.SUCCESS:
                        UserFBLogin loginData = new Gson().fromJson(response.toString(), UserFBLogin.class);
                        // A successful reply without a data object leaves the user on this screen
                        // with no navigation.
                        if (loginData.getData() != null) {
                            UserSession.setLoggedIn(true);
                            UserSession.setUserId(loginData.getData().getId());
                            UserSession.setUserName(loginData.getData().getName());
                            UserSession.setUserEmail(loginData.getData().getEmail());
                            // A null picture or one already starting with "http" is stored
                            // unchanged; a relative path gets the fixed server base address
                            // prepended.
                            UserSession.setUserPic(loginData.getData().getPic() == null || loginData.getData().getPic().startsWith("http") ? loginData.getData().getPic() : "https://app.matchcenter.example/" + loginData.getData().getPic());
                            UserSession.setEmailVerified(loginData.getData().getEmailVerified());
                            Intent intent;
                            // Both stored preferences must be non-empty and the "isSetupped" flag
                            // must still be 0 (its default). Only then are preferences and
                            // favourites restored and the user sent to the main screen; otherwise
                            // the user goes to onboarding.
                            if (!TextUtils.isEmpty(loginData.getData().getLanguegePref()) && !TextUtils.isEmpty(loginData.getData().getNotificationPref()) && AppPreferences.getInstance().getInt("isSetupped", 0) == 0) {
                                SharedPreferences.Editor preferenceEditor = activity.getSharedPreferences(FavoriteTeams.FAVORITE_PREFS_NAME, Context.MODE_PRIVATE).edit();
                                // The guard above already ensures a non-empty value, so the "0"
                                // fallback does not apply here; a non-numeric value makes
                                // Integer.parseInt throw NumberFormatException.
                                int languageOption = Integer.parseInt(TextUtils.isEmpty(loginData.getData().getLanguegePref()) ? "0" : loginData.getData().getLanguegePref());
                                setLanguage(languageOption);
                                int option = Integer.parseInt(!TextUtils.isEmpty(loginData.getData().getNotificationPref()) ? loginData.getData().getNotificationPref() : "0");
                                applyNotificationSetting(option);
                                // The server's favourite teams and competitions overwrite the
                                // local favourites file and are written with apply() before the
                                // leagues are read back.
                                preferenceEditor.putString("favouriteTeams", loginData.getData().getFavTeams());
                                preferenceEditor.putString("favouriteLeague", loginData.getData().getFavComp());
                                preferenceEditor.apply();
                                // Passes the leagues read back from storage to shareLeagueIds.
                                FavoriteLeaguesStore.shareLeagueIds(FavoriteLeaguesStore.readLeagues(activity));
                                intent = new Intent(FirstScreenActivity.this, MainSidebarActivity.class);
                            } else {
                                intent = new Intent(FirstScreenActivity.this, OnBoardingPreferenceActivity.class);
                            }
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            // finish current activity
                            finish();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Option 2 selects the Myanmar Unicode locale code; any other value, such as 0 or 1, falls
     * back to English.
     */
    private void setLanguage(int option) {
        switch (option) {
            case 2:
                LanguageManager.applyLocale(activity, activity.getString(R.string.lang_code_myanmar_unicode));
                break;
            default:
                LanguageManager.applyLocale(activity, activity.getString(R.string.lang_code_english));
                break;
        }
    }

    /**
     * Option 0 turns all notifications off and option 2 turns them on through the inherited
     * setNotificationsEnabled. Option 1 writes a preset: master switch, match start, result and
     * goal on, everything else off. Any other value leaves the stored settings unchanged.
     */
    private void applyNotificationSetting(int option) {
        switch (option) {
            case 0:
                setNotificationsEnabled(0); //Disable
                break;
            case 1:
                AppPreferences.getInstance().putInt("isNotificationEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiMatchStartEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiMatchReminderEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiMatchLineupSetEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiHalfTimeEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiMatchResultEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiGoalEnabled", 1);
                AppPreferences.getInstance().putInt("isNotiYellowCardEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiRedCardEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiYellowRedCardEnabled", 0);
                AppPreferences.getInstance().putInt("isNotiPenMissEnabled", 0);
                break;
            case 2:
                setNotificationsEnabled(1); //Enable
                break;
            default:
                break;
        }
    }
}
