/*
 * Shows the signed-in user's name and picture and, once the server's profile arrives, two tabs
 * built on it. onCreate fills the header from the stored session and starts loadProfile only when
 * a network is available. The response handler either stores the profile, hides the spinner and
 * builds the tabs, or ends in showMessage. userProfile and pagerAdapter are the shared state: the
 * tabs are built once, and only after userProfile holds data.
 */
package com.landenex.mysport.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.UserFBLogin;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.helper.MyTextView;

import app.fragment.PredictionHistoryFragment;
import app.fragment.ProfileDetailsFragment;
import app.ui.FavouriteBaseActivity;
import app.ui.adapters.TabPagerAdapter;
import api.SportApi;
import app.util.AppPreferences;
import app.util.MatchUtils;
import app.util.UserSession;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

/**
 * The signed-in user's profile, opened from the drawer for request 591. The profile is fetched
 * first and kept in userProfile; the details and prediction-history tabs are built from it.
 * Leaving always returns RESULT_OK, so the drawer header is redrawn after a rename or a logout.
 */
public class ViewProfileActivity extends FavouriteBaseActivity {

    /**
     * Read by ProfileDetailsFragment when its view is created, so the tabs are built only once
     * this holds data.
     */
    public UserFBLogin userProfile;

    ViewPager viewPager;
    TabLayout tabLayout;
    ProgressBar progressBar;
    MyTextView messageText;
    MyTextView nameText;
    CircleImageView profileImage;
    /**
     * Non-null once the tabs exist; setupViewPager checks it so they are never built twice.
     */
    TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and setContentView, so whatever theme it sets is in force
        // when the layout is inflated.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_profile);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        // Not null here, because setSupportActionBar was called on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        viewPager = (ViewPager) findViewById(R.id.htab_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.htab_tabs);
        progressBar = (ProgressBar) findViewById(R.id.progressBarCenter);
        messageText = (MyTextView) findViewById(R.id.tvProfileMessage);
        nameText = (MyTextView) findViewById(R.id.tvProfileName);
        profileImage = (CircleImageView) findViewById(R.id.ivProfileImage);
        // The night-mode flag reads false when it was never stored.
        MatchUtils.setTabBackground(this, AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false), tabLayout);

        // The stored session fills the header until the server's profile arrives.
        nameText.setText(UserSession.getUserName());
        if (!TextUtils.isEmpty(UserSession.getUserPic())) {
            Glide.with(this).load(UserSession.getUserPic()).into(profileImage);
        }

        // When offline, no request is sent and the tabs are never built; the message takes the
        // spinner's place.
        if (SportApi.isNetworkAvailable(this)) {
            loadProfile();
        } else {
            showMessage(getString(R.string.no_internet_connection));
        }
    }

    private void loadProfile() {
        SportApi.getUserProfile(R.string.connection_error, this, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Every outcome below hides this spinner again, either through showMessage or in
                // the success branch.
                progressBar.setVisibility(View.VISIBLE);
            }

            // This overload handles a failure whose body is not JSON; the one below handles a JSON
            // error body. Both end the same way.
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getUserProfile");
                showMessage(getString(R.string.connection_error));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getUserProfile");
                showMessage(getString(R.string.connection_error));
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                // A transport success can still be a refusal; only the parsed success flag
                // decides.
                Result result = ResultParser.parseNewResponse(response);
                if (result.getSuccess() == ResultParser.SUCCESS) {
                    // The whole response is parsed again as the profile model, and it is kept only
                    // when its data part is present.
                    UserFBLogin profile = new Gson().fromJson(response.toString(), UserFBLogin.class);
                    if (profile != null && profile.getData() != null) {
                        // userProfile is assigned before setupViewPager, because the details
                        // fragment reads it when its view is created.
                        userProfile = profile;
                        progressBar.setVisibility(View.GONE);
                        showUserName();
                        setupViewPager();
                        return;
                    }
                } else {
                    // The server refused: its message is toasted, and control falls through to the
                    // error text below. A success with no data reaches that text without a toast.
                    Toast.makeText(ViewProfileActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                }
                showMessage(getString(R.string.connection_error));
            }
        });
    }

    /**
     * Hides the spinner and shows the text; the tab area stays empty.
     */
    private void showMessage(String message) {
        progressBar.setVisibility(View.GONE);
        messageText.setText(message);
        messageText.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the name held in userProfile; ProfileDetailsFragment calls it after a rename.
     */
    public void showUserName() {
        // This is valid only once userProfile holds data, which onSuccess sets before its first
        // call.
        nameText.setText(userProfile.getData().getName());
    }

    private void setupViewPager() {
        // This also stops a response that arrives after the user has left from building fragments
        // on a finishing activity.
        if (pagerAdapter != null || isFinishing()) {
            return;
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new ProfileDetailsFragment(), getString(R.string.txt_profile));
        pagerAdapter.addFragment(new PredictionHistoryFragment(), getString(R.string.txt_prediction_history));
        // The limit equals the page count (two), so both fragments stay alive and are not
        // destroyed when swiped away.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        MatchUtils.setupCustomTabs(this, tabLayout, pagerAdapter.getTitles());
        // The first tab is highlighted here because the listener added below only reports later
        // page changes.
        MatchUtils.highlightSelectedTab(this, tabLayout, 0);
        MatchUtils.applyTabFont(this, tabLayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MatchUtils.highlightSelectedTab(ViewProfileActivity.this, tabLayout, position);
                // The history loads the first time its tab is shown.
                Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, position);
                if (fragment instanceof PredictionHistoryFragment) {
                    ((PredictionHistoryFragment) fragment).loadIfNotStarted(ViewProfileActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed so that the same result is set.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * MainSidebarActivity redraws the drawer header on request 591 with RESULT_OK, and offers the
     * login again when the user logged out here.
     */
    @Override
    public void onBackPressed() {
        // RESULT_OK is sent whatever happened on this screen, even when the profile never loaded.
        setResult(RESULT_OK);
        finish();
    }
}
