/*
 * Shows a two-tab predictor screen that only opens for a signed-in user. On view creation it
 * checks connectivity and the stored session. When signed out it shows a login panel; a successful
 * social login sends the access token to the backend, stores the returned profile in UserSession
 * and loads seasons for a fixed league. When seasons arrive, the current season is recorded and a
 * ViewPager with prediction and leaderboard pages is built. Every screen change goes through
 * showView, so all panel fields must be bound in onViewCreated before any of these calls run.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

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
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import app.ui.adapters.TabPagerAdapter;
import api.SportApi;
import app.ui.FavouriteBaseActivity;
import app.util.MatchUtils;
import app.util.UserSession;

import cz.msebera.android.httpclient.Header;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

public class PredictorFragment extends BaseFragment {

    private LinearLayout progressView;
    private LinearLayout noInternetView;
    private LinearLayout noRecordsView;
    /**
     * Seasons from the last successful season request, held in reverse of the server's order;
     * replaced on each successful load.
     */
    private List<SeasonsData> seasons;
    /**
     * Read by loadSeasons through getLeagueId; checkLoginState overwrites it with a hard-coded
     * value before any request is made.
     */
    private String leagueId = "";
    /**
     * Filled only from a season flagged as current; stays at its previous value, initially empty,
     * when no season is flagged.
     */
    private String seasonName = "";
    private String seasonId = "";

    /**
     * Kept from onCreateView so the login setup can look up the login button inside the inflated
     * layout.
     */
    View rootView;

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout loginView;

    private LoginButton loginButton;
    /**
     * Created only when the login panel is prepared, so it stays null for a user who is already
     * signed in; onActivityResult checks for that.
     */
    private CallbackManager callbackManager;

    /**
     * Null until seasons load and the tabs are built; handleBackPress relies on that to do nothing
     * before then.
     */
    private TabPagerAdapter pagerAdapter;


    /**
     * One value per panel; showView makes only the matching panel visible, or the pager and tab
     * strip together.
     */
    public enum ViewState {
        VISIBLE_PROGRESS,
        VISIBLE_VIEWPAGER_AND_TAB,
        VISIBLE_NO_INTERNET,
        VISIBLE_LOGIN_VIEW,
        VISIBLE_NO_DATA_FOUND,
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sidebar_epl_predictor_main, container, false);
        return rootView;

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes the login activity's result to the SDK's callback manager, which dispatches it to
        // the callback registered with LoginManager; without this forwarding that callback's
        // onSuccess would not run.
        if (callbackManager != null)
            callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Builds the two tabs after seasons load. Returns without changes when isAdded() is false or no
     * activity is attached.
     */
    private void setupViewPager() {
        // The guard matters because this runs from a network callback, which can arrive after the
        // fragment has been detached.
        if (!isAdded() || activity == null) {
            return;
        }
        showView(ViewState.VISIBLE_VIEWPAGER_AND_TAB);
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new EplPredictionFragment(), getString(R.string.txt_epl_prediction));
        pagerAdapter.addFragment(new LeaderboardFragment(), getString(R.string.txt_leaderboard));
        // The offscreen limit equals the page count, here 2, so neither tab's fragment is torn
        // down while the user swipes between them.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

        MatchUtils.setupPrimaryTabs(activity, tabLayout, pagerAdapter.getTitles());
        // Page 0 is highlighted at first, matching the pager's starting page; the listener below
        // re-colours the titles on each page change.
        MatchUtils.colorTabTitles(activity, tabLayout, 0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MatchUtils.colorTabTitles(activity, tabLayout, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Every panel has to be bound before checkLoginState runs, because it calls showView,
        // which touches each of them.
        loginView = view.findViewById(R.id.lin_user_login_view);
        progressView = (LinearLayout) view.findViewById(R.id.progressBarLeaderBoard);
        noInternetView = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noRecordsView = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
        viewPager = (ViewPager) view.findViewById(R.id.htab_viewpager);
        tabLayout = (TabLayout) view.findViewById(R.id.htab_tabs);
        checkLoginState();
    }

    private void loginWithFacebook(String token) {
        // Exchanges the SDK access token for an app session. The progress panel shows when the
        // request starts, and the no-records panel shows on any failure.
        SportApi.authenticateUser(R.string.connection_error, activity, token, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The JSON-error overload delegates to the string overload, so both failure paths
                // end on the same no-records panel.
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                showView(ViewState.VISIBLE_NO_DATA_FOUND);
            }

            @Override
            public void onStart() {
                super.onStart();
                showView(ViewState.VISIBLE_PROGRESS);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result mResult = ResultParser.parseNewResponse(response);
                // ResultParser reads the success flag from the response; any value other than
                // SUCCESS or FAILURE leaves the panels unchanged.
                switch (mResult.getSuccess()) {
                    case ResultParser.SUCCESS:
                        Gson gson = new Gson();
                        UserFBLogin userFBLogin = gson.fromJson(response.toString(), UserFBLogin.class);
                        // Without profile data the session is not stored, and the progress panel
                        // shown at start stays visible.
                        if (userFBLogin.getData() == null) {
                            return;
                        }
                        UserSession.setLoggedIn(true);
                        UserSession.setUserId(userFBLogin.getData().getId());
                        UserSession.setUserName(userFBLogin.getData().getName());
                        UserSession.setUserEmail(userFBLogin.getData().getEmail());
                        // A picture value that is null or already starts with http is stored as it
                        // is. Any other value is treated as a relative path and prefixed with the
                        // backend's base address, so "u/1.jpg" is stored as that address followed
                        // by "u/1.jpg".
                        UserSession.setUserPic(userFBLogin.getData().getPic() == null || userFBLogin.getData().getPic().startsWith("http") ? userFBLogin.getData().getPic() : "https://app.portal.example/" + userFBLogin.getData().getPic());
                        UserSession.setEmailVerified(userFBLogin.getData().getEmailVerified());

                        ((FavouriteBaseActivity) activity).fetchFavouriteData(userFBLogin.getData().getFavComp(), userFBLogin.getData().getFavTeams());
                        // The season request's own callbacks later switch the panels to progress,
                        // then to the tabs or to no-records, replacing the state set below.
                        loadSeasons();
                        if (activity instanceof MainSidebarActivity) {
                            MainSidebarActivity mainActivity = (MainSidebarActivity) activity;
                            mainActivity.updateProfileView();
                        }
                        showView(ViewState.VISIBLE_VIEWPAGER_AND_TAB);
                        break;
                    case ResultParser.FAILURE:
                        showView(ViewState.VISIBLE_NO_DATA_FOUND);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void loadSeasons() {
        // Requests seasons for the stored league id. When the list is non-empty, it reverses the
        // list, records the current season and builds the tabs.
        SportApi.getSeasonsByLeague(R.string.connection_error, activity, getLeagueId(), new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                showView(ViewState.VISIBLE_NO_DATA_FOUND);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getV2SeasonByLeagueId");
            }

            @Override
            public void onStart() {
                super.onStart();
                showView(ViewState.VISIBLE_PROGRESS);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result mResult = ResultParser.parseNewResponse(response);
                switch (mResult.getSuccess()) {
                    case ResultParser.SUCCESS:
                        Gson gson = new Gson();
                        GetSeasonByLeagueId bean = gson.fromJson(response.toString(), GetSeasonByLeagueId.class);
                        // For a missing or empty season list no branch changes the panels, so the
                        // progress panel from onStart stays visible.
                        if(bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            seasons = bean.getData();
                            // Reverses the list in place, so [A, B, C] becomes [C, B, A] before
                            // the current-season scan runs.
                            Collections.reverse(seasons);
                            selectCurrentSeason(seasons);
                            setupViewPager();
                        }
                        break;
                    case ResultParser.FAILURE:
                        showView(ViewState.VISIBLE_NO_DATA_FOUND);
                        break;
                }
            }
        });
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public void checkLoginState() {
        // Fixes the league on every call, replacing any value set earlier through setLeagueId.
        setLeagueId("8");
        if (SportApi.isNetworkAvailable(activity)) {
            // A signed-in user goes straight to the tabs and a season reload; the pager stays
            // empty until setupViewPager runs after the seasons arrive.
            if (UserSession.isLoggedIn()) {
                showView(ViewState.VISIBLE_VIEWPAGER_AND_TAB);
                loadSeasons();
            } else {
                // Each pass through this branch creates a new CallbackManager; onActivityResult
                // forwards to whichever one was created last.
                callbackManager = CallbackManager.Factory.create();
                loginButton = rootView.findViewById(R.id.login_button);
                // Requests the email and public_profile read permissions, the same list that the
                // panel's click handler asks for.
                loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));

                showView(ViewState.VISIBLE_LOGIN_VIEW);

                loginView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Clears any earlier SDK session before starting a new login with the same
                        // permissions and this fragment as the result receiver.
                        LoginManager.getInstance().logOut();
                        LoginManager.getInstance().logInWithReadPermissions(PredictorFragment.this, Arrays.asList("email", "public_profile"));
                    }
                });

                // Error and cancel results only log and leave the login panel visible; success
                // passes the current access token to loginWithFacebook.
                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

                    @Override
                    public void onError(FacebookException e) {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onError()");
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onSuccess()");
                        AccessToken userAccessToken = AccessToken.getCurrentAccessToken();
                        // This flag is only written to the log; the token is passed on in every
                        // case.
                        boolean isLoggedIn = userAccessToken != null && !userAccessToken.isExpired();

                        Log.e("UserFBLogin", "isLoggedIn : " + isLoggedIn);
                        loginWithFacebook(userAccessToken.getToken());
                    }

                    @Override
                    public void onCancel() {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onCancel()");
                    }
                });
            }
        } else {
            showView(ViewState.VISIBLE_NO_INTERNET);
        }
    }

    /**
     * Returns true only when the prediction tab is showing and its bottom sheet is expanded, and
     * in that case collapses the sheet. On false the caller handles the back press itself.
     */
    public boolean handleBackPress() {
        boolean consumed = false;
        if(viewPager != null && pagerAdapter != null) {
            Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
            // Page 0 is the prediction page because it is added first in setupViewPager.
            if(viewPager.getCurrentItem() == 0 && fragment != null && fragment instanceof EplPredictionFragment) {
                EplPredictionFragment predictionFragment = (EplPredictionFragment)fragment;
                if(predictionFragment.bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    predictionFragment.bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
                    consumed = true;
                }
            }
        }
        return consumed;
    }

    /**
     * Repeats the signed-out setup from checkLoginState, but it neither fixes the league id nor
     * loads seasons; it does nothing when the user is online and already signed in.
     */
    public void startFacebookLogin() {
        if (SportApi.isNetworkAvailable(activity)) {
            if (!UserSession.isLoggedIn()) {
                callbackManager = CallbackManager.Factory.create();
                loginButton = rootView.findViewById(R.id.login_button);
                loginButton.setReadPermissions(Arrays.asList("email", "public_profile"));

                showView(ViewState.VISIBLE_LOGIN_VIEW);

                loginView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        LoginManager.getInstance().logOut();
                        LoginManager.getInstance().logInWithReadPermissions(PredictorFragment.this, Arrays.asList("email", "public_profile"));
                    }
                });

                LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

                    @Override
                    public void onError(FacebookException e) {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onError()");
                    }

                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onSuccess()");
                        AccessToken userAccessToken = AccessToken.getCurrentAccessToken();
                        boolean isLoggedIn = userAccessToken != null && !userAccessToken.isExpired();

                        Log.e("UserFBLogin", "isLoggedIn : " + isLoggedIn);
                        loginWithFacebook(userAccessToken.getToken());
                    }

                    @Override
                    public void onCancel() {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onCancel()");
                    }
                });
            }
        } else {
            showView(ViewState.VISIBLE_NO_INTERNET);
        }
    }

    // Stores the flagged current season and returns its index, or the last index when none is flagged.
    private int selectCurrentSeason(List<SeasonsData> seasons) {
        int difference = 0;
        // Scans in list order, so after the reversal in loadSeasons the flagged season nearest the
        // end of the server's list wins. For flags [false, true, false] it stores entry 1's name
        // and id and returns 1.
        for (difference = 0; difference < seasons.size(); difference++) {
            if (seasons.get(difference).getIs_current_season()) {
                setSeasonName(seasons.get(difference).getName());
                // String concatenation turns the id into its text form before it is stored.
                setSeasonId("" + seasons.get(difference).getId());
                return difference;
            }
        }
        // When no season is flagged, nothing is stored and the previous seasonId stays; an empty
        // list returns -1.
        difference = seasons.size() - 1;
        return difference;
    }

    /**
     * Hides all six views first, so at most one panel, or the pager with its tabs, is visible
     * afterwards; a state that matches no branch leaves everything hidden.
     */
    public void showView(ViewState state) {
        viewPager.setVisibility(View.GONE);
        tabLayout.setVisibility(View.GONE);
        loginView.setVisibility(View.GONE);
        noRecordsView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.GONE);
        progressView.setVisibility(View.GONE);

        if (state == ViewState.VISIBLE_LOGIN_VIEW) {
            loginView.setVisibility(View.VISIBLE);
        } else if (state == ViewState.VISIBLE_NO_INTERNET) {
            noInternetView.setVisibility(View.VISIBLE);
        } else if (state == ViewState.VISIBLE_PROGRESS) {
            progressView.setVisibility(View.VISIBLE);
        } else if (state == ViewState.VISIBLE_VIEWPAGER_AND_TAB) {
            viewPager.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.VISIBLE);
        } else if (state == ViewState.VISIBLE_NO_DATA_FOUND) {
            noRecordsView.setVisibility(View.VISIBLE);
        }
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonName(String seasonName) {
        this.seasonName = seasonName;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }
}
