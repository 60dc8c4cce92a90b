/*
 * Shows a league prediction screen. On start it checks connectivity and the stored session, then
 * shows one of three things: a no-internet view, a Facebook login view, or a two-tab pager of
 * predictions and leaderboard. The Facebook SDK delivers its login result through onActivityResult
 * to the callback manager. The token is then exchanged with the app's server in
 * loginWithFacebookToken, which fills UserSession and continues into loadSeasons. loadSeasons
 * stores the current season's id and name in fields exposed by getters and then calls setupTabs.
 * Every switch of visible content goes through showState, which hides all content views before
 * revealing the requested one.
 */
package com.landenex.mysport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetSeasonByLeagueId;
import com.landenex.mysport.api.models.ApiParentModel.UserFBLogin;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SeasonsData;
import com.landenex.mysport.helper.MyTextView;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import api.SportApi;

import app.fragment.EplPredictionFragment;
import app.fragment.LeaderboardFragment;

import app.ui.FavouriteBaseActivity;

import app.ui.adapters.TabPagerAdapter;

import app.util.MatchUtils;
import app.util.UserSession;

import org.json.JSONObject;

public class EplPredictorActivity extends FavouriteBaseActivity {

    ViewPager pager;
    TabPagerAdapter pagerAdapter;
    TabLayout tabLayout;
    Toolbar toolbar;
    AdView adHelper;
    LinearLayoutCompat adContainer;
    /**
     * League, season name and season id start empty and are filled by the setters; the season
     * stays empty until a season list with a flagged current season has loaded.
     */
    String leagueId = "";
    String seasonName = "";
    String seasonId = "";
    /**
     * Holds the season list in reversed server order once loadSeasons succeeds.
     */
    List<SeasonsData> seasons;

    /**
     * Created only on the logged-out path, so it stays null for users who already have a session.
     */
    private CallbackManager callbackManager;
    private LoginButton loginButton;

    LinearLayout loginView;
    LinearLayout noInternetView;
    LinearLayout noRecordsView;
    LinearLayout progressView;

    /**
     * Each state maps to exactly one content view in showState, except the pager state, which
     * reveals both the tab strip and the pager.
     */
    public enum ScreenState {
        VISIBLE_PROGRESS,
        VISIBLE_VIEWPAGER_AND_TAB,
        VISIBLE_NO_INTERNET,
        VISIBLE_LOGIN_VIEW,
        VISIBLE_NO_DATA_FOUND
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView, so whatever it changes is in place before
        // the layout is inflated.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_epl_predictor);

        findViewById(R.id.txt_help).setOnClickListener(view -> startActivity(new Intent(EplPredictorActivity.this, HelpActivity.class)));

        loginView = findViewById(R.id.lin_user_login_view);
        progressView = findViewById(R.id.progressBarLeaderBoard);
        noInternetView = findViewById(R.id.layoutNoInternet);
        noRecordsView = findViewById(R.id.layoutNoRecords);

        pager = findViewById(R.id.htab_viewpager);
        tabLayout = findViewById(R.id.htab_tabs);

        toolbar = findViewById(R.id.htab_toolbar);


        setSupportActionBar(toolbar);
        MyTextView textTitle = findViewById(R.id.txt_title);
        textTitle.setText(getString(R.string.txt_epl_predictor));
        // The league id is set before any request because loadSeasons reads it through
        // getLeagueId.
        setLeagueId("8");
        // Without a network only the no-internet view is shown, and nothing in this class retries
        // later.
        if (SportApi.isNetworkAvailable(this)) {
            if (UserSession.isLoggedIn()) {
                // The pager state is shown first; the season request's onStart then switches to
                // the progress view until the response arrives.
                showState(ScreenState.VISIBLE_VIEWPAGER_AND_TAB);
                loadSeasons();
            } else {
                callbackManager = CallbackManager.Factory.create();

                // Set the initial permissions to request from the user while logging in
                loginButton = (LoginButton) findViewById(R.id.login_button);
                loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));
                showState(ScreenState.VISIBLE_LOGIN_VIEW);
                // Tapping the login container logs out any earlier Facebook session first, so the
                // login flow starts fresh with the same permissions as the button.
                loginView.setOnClickListener(view -> {
                    LoginManager.getInstance().logOut();
                    LoginManager.getInstance().logInWithReadPermissions(EplPredictorActivity.this, Arrays.asList("email", "public_profile"));
                });

                LoginManager.getInstance().registerCallback(callbackManager,
                        new FacebookCallback<LoginResult>() {
                            @Override
                            public void onSuccess(LoginResult loginResult) {

                                String TAG = "UserFBLogin";
                                Log.e(TAG, "LoginManager.getInstance().registerCallback => onSuccess()");
                                AccessToken accessToken = AccessToken.getCurrentAccessToken();
                                Log.e(TAG, "isLoggedIn : " + (accessToken != null && !accessToken.isExpired()));
                                // The SDK token is sent to the app's server, and the server's
                                // reply decides the session.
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
            }

        } else {
            showState(ScreenState.VISIBLE_NO_INTERNET);
        }

        adContainer = findViewById(R.id.adView);
        loadBannerAd(adContainer);


        findViewById(R.id.ivBack).setOnClickListener(view -> EplPredictorActivity.this.onBackPressed());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void loginWithFacebookToken(String token) {
        // Drives the screen through showState: progress when the request starts, no-data on a
        // transport or server failure, and the pager once the user is stored.
        SportApi.authenticateUser(R.string.connection_error, activity, token, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                showState(ScreenState.VISIBLE_NO_DATA_FOUND);

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The JSON-error variant delegates to the string variant, so both failure shapes
                // end in the same no-data state.
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                showState(ScreenState.VISIBLE_PROGRESS);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result result = ResultParser.parseNewResponse(response);
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        showState(ScreenState.VISIBLE_NO_DATA_FOUND);
                        break;
                    case ResultParser.SUCCESS:
                        UserFBLogin loginData = new Gson().fromJson(response.toString(), UserFBLogin.class);
                        // When the reply has no data object, the method returns without a state
                        // change, so the progress view set in onStart stays on screen.
                        if (loginData.getData() == null) return;
                        UserSession.setLoggedIn(true);
                        UserSession.setUserId(loginData.getData().getId());
                        UserSession.setUserName(loginData.getData().getName());
                        UserSession.setUserEmail(loginData.getData().getEmail());
                        // A null picture or one already starting with "http" is stored unchanged;
                        // a relative path such as "uploads/a.jpg" gets the fixed server base
                        // address prepended.
                        UserSession.setUserPic(loginData.getData().getPic() == null || loginData.getData().getPic().startsWith("http") ? loginData.getData().getPic() : "https://app.matchcenter.example/" + loginData.getData().getPic());
                        UserSession.setEmailVerified(loginData.getData().getEmailVerified());
                        fetchFavouriteData(loginData.getData().getFavComp(), loginData.getData().getFavTeams());
                        // Season loading starts only after the session fields are saved.
                        loadSeasons();
                        showState(ScreenState.VISIBLE_VIEWPAGER_AND_TAB);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        // The ad view is paused before the superclass pause and resumed after the superclass
        // resume, mirroring the lifecycle order.
        if (adHelper != null) {
            adHelper.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adHelper != null) {
            adHelper.resume();
        }
    }

    @Override
    public void onBackPressed() {
        // Back first collapses an expanded bottom sheet on the prediction page (page 0) and
        // returns; in every other case it falls through to the normal back handling.
        if (pager != null && pagerAdapter != null) {
            // Asks the adapter for the fragment at the current position so its bottom sheet state
            // can be checked.
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(pager, pager.getCurrentItem());
            if(pager.getCurrentItem() == 0 && fragment != null && fragment instanceof EplPredictionFragment) {
                if (((EplPredictionFragment) fragment).bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    ((EplPredictionFragment) fragment).bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    return;
                }
            }
        }
        super.onBackPressed();
    }

    /**
     * Fetches the seasons for leagueId. On success the list is reversed, the current season is
     * selected and the tabs are built. A null or empty list returns early with the progress view
     * still showing.
     */
    public void loadSeasons() {
        SportApi.getSeasonsByLeague(R.string.connection_error, this, getLeagueId(), new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                showState(ScreenState.VISIBLE_NO_DATA_FOUND);
                Log.w("****RESPONSE****", (throwable != null) ? throwable.getMessage() : "Error in getting getV2SeasonByLeagueId");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                showState(ScreenState.VISIBLE_PROGRESS);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result result = ResultParser.parseNewResponse(response);
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        showState(ScreenState.VISIBLE_NO_DATA_FOUND);
                        break;
                    case ResultParser.SUCCESS:
                        GetSeasonByLeagueId getSeasonByLeagueId = new Gson().fromJson(response.toString(), GetSeasonByLeagueId.class);
                        if (getSeasonByLeagueId == null || getSeasonByLeagueId.getData() == null || getSeasonByLeagueId.getData().size() <= 0)
                            return;
                        seasons = getSeasonByLeagueId.getData();
                        // Reverses the list in place, so a server order [A, B, C] becomes [C, B,
                        // A] before the current-season scan runs.
                        Collections.reverse(seasons);
                        // The returned index is not used here. If no season is flagged current,
                        // seasonId keeps its previous value, which is "" on first load.
                        selectCurrentSeason(seasons);
                        setupTabs();

                        break;
                    default:
                        break;
                }
            }

        });
    }

    /**
     * Builds a new adapter on every call, with the prediction page at index 0 (which onBackPressed
     * relies on) and the leaderboard at index 1.
     */
    private void setupTabs() {
        showState(ScreenState.VISIBLE_VIEWPAGER_AND_TAB);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new EplPredictionFragment(), getString(R.string.txt_epl_prediction));
        pagerAdapter.addFragment(new LeaderboardFragment(), getString(R.string.txt_leaderboard));

        // An offscreen limit equal to the page count (2) keeps both fragments alive when the user
        // switches tabs.
        pager.setOffscreenPageLimit(pagerAdapter.getCount());
        pager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(pager);

        MatchUtils.setupPrimaryTabs(activity, tabLayout, pagerAdapter.getTitles());
        // Highlights tab 0 to match the page the pager starts on; the page listener keeps the
        // highlight in step afterwards.
        MatchUtils.colorTabTitles(activity, tabLayout, 0);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // highlights the tab of the shown page and shows the ad again
            @Override
            public void onPageSelected(int position) {
                MatchUtils.colorTabTitles(activity, tabLayout, position);
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }
        });

    }

    /**
     * Scans in list order and stores the name and id of the first season flagged current,
     * returning its index. Without a match it returns the last index (seasons.size() - 1) and
     * leaves the fields untouched.
     */
    private int selectCurrentSeason(List<SeasonsData> seasons) {

        for (int i = 0; i < seasons.size(); i++) {
            if (seasons.get(i).getIs_current_season()) {
                setSeasonName(seasons.get(i).getName());
                // The numeric id is turned into a string by concatenating it with "".
                setSeasonId(seasons.get(i).getId() + "");
                return i;
            }
        }
        return seasons.size() - 1;


    }

    public String getLeagueId() {
        return leagueId;
    }


    public String getSeasonId() {
        return seasonId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the Facebook callback manager so the LoginManager callback
        // registered in onCreate fires; without a callback manager the result is ignored.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hides the pager, the tab strip and the four status views, then reveals the one for the given
     * state, so exactly one content area is visible afterwards.
     */
    public void showState(ScreenState state) {
        pager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        loginView.setVisibility(View.GONE);
        noRecordsView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        View view = null;
        if (state == ScreenState.VISIBLE_LOGIN_VIEW) {
            view = loginView;
        } else if (state == ScreenState.VISIBLE_NO_INTERNET) {
            view = noInternetView;
        } else if (state == ScreenState.VISIBLE_PROGRESS) {
            view = progressView;
        } else if (state == ScreenState.VISIBLE_VIEWPAGER_AND_TAB) {
            view = tabLayout;
            // The pager has no entry in the view mapping, so it is made visible here alongside the
            // tab strip.
            pager.setVisibility(View.VISIBLE);
        } else if (state == ScreenState.VISIBLE_NO_DATA_FOUND) {
            view = noRecordsView;
        }
        // A null state matches no branch and leaves every content view hidden.
        if (view == null) return;
        view.setVisibility(View.VISIBLE);
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }
}
