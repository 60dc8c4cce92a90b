/*
 * Runs the onboarding screen: a two-page ViewPager of login step fragments with a page indicator,
 * a skip button and a Facebook sign-in. Tapping the custom Facebook button logs out any earlier
 * session and starts a login asking for email and public_profile. The result returns through
 * onActivityResult into the CallbackManager, whose registered callback passes the access token to
 * loginWithToken. loginWithToken sends the token to SportApi.authenticateUser and, when the
 * response succeeds with user data, fills UserSession and opens MainSidebarActivity. Skip opens
 * the main screen directly and is hidden when no network is available.
 */
package com.landenex.mysport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.UserFBLogin;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.helper.MyTextView;

import cz.msebera.android.httpclient.Header;

import api.SportApi;

import app.fragment.LoginStep2Fragment;
import app.fragment.LoginStep3Fragment;
import app.ui.FavouriteBaseActivity;
import app.ui.adapters.TabsPagerAdapter;
import app.util.UserSession;

import java.util.ArrayList;
import java.util.Arrays;

import me.relex.circleindicator.CircleIndicator;

import org.json.JSONObject;

public class OnBoardingLoginActivityNew extends FavouriteBaseActivity {

    /**
     * Public and static, so the pager is reached through the class itself rather than through an
     * instance.
     */
    public static ViewPager viewPager;
    public ProgressBar progressBar;
    LoginStep2Fragment firstFragment;
    LoginStep3Fragment secondFragment;
    private TabsPagerAdapter pagerAdapter;

    /**
     * Index 0 holds firstFragment and index 1 holds secondFragment; onActivityResult relies on
     * index 1.
     */
    private ArrayList<Fragment> fragments;
    CircleIndicator pageIndicator;
    private CallbackManager callbackManager;
    private LoginButton facebookLoginButton;
    private LinearLayout facebookButton;
    MyTextView skipButton;


    /**
     * The response counts only when ResultParser reports SUCCESS and the parsed UserFBLogin has
     * non-null data; otherwise nothing is stored and the screen stays open. The failure and start
     * overrides only defer to the superclass.
     */
    private void loginWithToken(String token) {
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
                if (ResultParser.parseNewResponse(response).getSuccess() == ResultParser.SUCCESS) {
                    UserFBLogin data = new Gson().fromJson(response.toString(), UserFBLogin.class);
                    if (data.getData() != null) {
                        UserSession.setLoggedIn(true);
                        UserSession.setUserId(data.getData().getId());
                        UserSession.setUserName(data.getData().getName());
                        UserSession.setUserEmail(data.getData().getEmail());
                        String pic = data.getData().getPic();
                        // A null picture stays null and a value starting with http is kept as it
                        // is; any other value is treated as a path and prefixed with the server
                        // base address.
                        UserSession.setUserPic(pic == null || pic.startsWith("http") ? pic : "https://app.newsfeed.example/" + pic);
                        UserSession.setEmailVerified(data.getData().getEmailVerified());
                        // Navigation happens only after every session field is set, so the main
                        // screen reads a complete session.
                        goToMainActivity();
                    }
                }
            }
        });
    }

    private void setupFacebookLogin() {
        facebookLoginButton = (LoginButton) this.findViewById(R.id.login_button);
        facebookLoginButton.setReadPermissions(Arrays.asList("email", "public_profile"));

        facebookButton = (LinearLayout) this.findViewById(R.id.btnFB);
        facebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logging out first clears the current Facebook access token, so each tap starts a
                // fresh login instead of reusing a cached one.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(OnBoardingLoginActivityNew.this, Arrays.asList("email", "public_profile"));
            }
        });
    }

    private void goToMainActivity() {
        Intent intent = new Intent(this, MainSidebarActivity.class);
        // finish removes this screen, so back from the main screen does not return to onboarding.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result is forwarded first so the Facebook SDK can turn its login result into a
        // callback; callbackManager is null only before onCreate creates it.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Results with request code 666 are also handed to the fragment at index 1.
        if (requestCode == 666) {
            fragments.get(1).onActivityResult(requestCode, resultCode, data);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding_login);

        //facebook login
        callbackManager = CallbackManager.Factory.create();
        setupFacebookLogin();
        // The callback is registered on the shared LoginManager with this activity's
        // callbackManager, so login results forwarded in onActivityResult arrive here.
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onSuccess()");
                        AccessToken accessToken = AccessToken.getCurrentAccessToken();
                        // isLoggedIn only feeds the log line below; the flow continues to
                        // loginWithToken either way.
                        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();
                        Log.e("UserFBLogin", "isLoggedIn : " + isLoggedIn);
                        loginWithToken(accessToken.getToken());
                    }

                    @Override
                    public void onCancel() {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onCancel()");
                    }

                    @Override
                    public void onError(FacebookException exception) {
                        Log.e("UserFBLogin", "LoginManager.getInstance().registerCallback => onError()");
                    }
                });

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        // A limit of 4 is above the two pages, so both fragments stay alive while the user swipes.
        viewPager.setOffscreenPageLimit(4);
        pageIndicator = (CircleIndicator) findViewById(R.id.indicatorSignUpDetail);
        progressBar = (ProgressBar) findViewById(R.id.progressbar);
        skipButton = (MyTextView) findViewById(R.id.tv_skip_all_settings);

        firstFragment = new LoginStep2Fragment();
        secondFragment = new LoginStep3Fragment();

        fragments = new ArrayList<>();
        fragments.add(firstFragment);
        fragments.add(secondFragment);
        // The adapter takes its page count from fragments.size(), so two pages show.
        pagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), fragments.size(), fragments, new String[]{"", "", "", ""});

        viewPager.setAdapter(pagerAdapter);
        pageIndicator.setViewPager(viewPager);

        skipButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goToMainActivity();
            }
        });

        // Offline, only skip is hidden; the pager and the Facebook button stay as set up above.
        if (!SportApi.isNetworkAvailable(this)) {
            skipButton.setVisibility(View.GONE);
        }
    }


}
