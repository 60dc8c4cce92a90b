/*
 * Shows one player's details. The launching intent carries a bench, top-player or squad record
 * under the playerInfo extra, and that record supplies the title and player id. When a network is
 * available, the id goes to the player profile API. A successful response is parsed with Gson into
 * PlayerData, and the career and overview tabs are built. Failure, empty data and offline each
 * switch the content area through showContentState, which hides all four content views and then
 * shows at most one.
 */
package com.landenex.mysport.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.api.models.ApiParentModel.GetPlayerDetailsById;
import com.landenex.mysport.api.models.BenchData;
import com.landenex.mysport.api.models.PlayerData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SquadData;
import com.landenex.mysport.api.models.TopPlayerDetail;

import app.ui.adapters.TabPagerAdapter;
import api.SportApi;
import app.fragment.PlayerCareerFragment;
import app.fragment.PlayerOverviewFragment;
import app.ui.FavouriteBaseActivity;
import app.util.AppPreferences;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONObject;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class PlayerDetailActivity extends FavouriteBaseActivity {

    PlayerData playerData;
    CircleImageView profileImage;
    TabLayout tabLayout;
    ViewPager viewPager;
    LinearLayout noRecordsLayout, noInternetLayout;
    Toolbar toolbar;

    ProgressBar progressBar;

    TabPagerAdapter pagerAdapter;

    AdView lifecycleHelper;
    LinearLayoutCompat adContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(com.landenex.mysport.R.layout.activity_player_detail);

        // Extras must be present because getExtras is used without a check. A missing playerInfo
        // key leaves data null, so no branch below matches and no request is sent.
        Bundle b = getIntent().getExtras();
        Object data = null;

        if (b.containsKey("playerInfo")) {
            data = b.get("playerInfo");
        }

        profileImage = findViewById(com.landenex.mysport.R.id.civ_profile_image);
        progressBar = findViewById(com.landenex.mysport.R.id.progressBarCenter);
        noRecordsLayout = findViewById(com.landenex.mysport.R.id.layoutNoRecords);
        // Both placeholder layouts start hidden; the pager and progress bar keep their layout
        // visibility until showContentState runs.
        noRecordsLayout.setVisibility(View.GONE);
        noInternetLayout = findViewById(com.landenex.mysport.R.id.layoutNoInternet);
        noInternetLayout.setVisibility(View.GONE);
        adContainer = findViewById(com.landenex.mysport.R.id.adView);

        toolbar = findViewById(com.landenex.mysport.R.id.htab_toolbar);
        setSupportActionBar(toolbar);

        // The font file name comes from a string resource under assets/fonts. The same typeface is
        // used for both the collapsed and expanded titles.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(com.landenex.mysport.R.string.font_nunitosans_regular));
        ((CollapsingToolbarLayout) findViewById(com.landenex.mysport.R.id.htab_collapse_toolbar)).setCollapsedTitleTypeface(typeface);
        ((CollapsingToolbarLayout) findViewById(com.landenex.mysport.R.id.htab_collapse_toolbar)).setExpandedTitleTypeface(typeface);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        viewPager = findViewById(com.landenex.mysport.R.id.htab_viewpager);
        tabLayout = findViewById(com.landenex.mysport.R.id.htab_tabs);

        AppCompatImageView bottomLine = findViewById(com.landenex.mysport.R.id.ivBottomLine);

        // Defaults to false when the flag was never stored; it picks the back arrow and tab
        // styling.
        boolean isNightDarkTheme = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        MatchUtils.setBackArrow(this, isNightDarkTheme, (AppCompatImageView) findViewById(com.landenex.mysport.R.id.ivHeaderBack));

        bottomLine.setColorFilter(ContextCompat.getColor(activity, com.landenex.mysport.R.color.secondaryColorLight));
        MatchUtils.setTabBackground(this, isNightDarkTheme, tabLayout);

        findViewById(com.landenex.mysport.R.id.ivBack).setOnClickListener(v -> onBackPressed());

        loadBannerAd(adContainer);

        // Each accepted type gives a name and an id, and appending "" turns an id such as 123 into
        // "123". Any other type leaves the title unset and loads nothing.
        if (data instanceof BenchData) {
            BenchData playerInfo = (BenchData) data;

            getSupportActionBar().setTitle(playerInfo.getPlayer_name());
            ((CollapsingToolbarLayout) findViewById(com.landenex.mysport.R.id.htab_collapse_toolbar)).setTitle(playerInfo.getPlayer_name());

            requestPlayerDetails(playerInfo.getPlayer_id() + "");
        } else if (data instanceof TopPlayerDetail) {
            TopPlayerDetail playerInfo = (TopPlayerDetail) data;

            getSupportActionBar().setTitle(playerInfo.getPlayer_name());
            ((CollapsingToolbarLayout) findViewById(com.landenex.mysport.R.id.htab_collapse_toolbar)).setTitle(playerInfo.getPlayer_name());

            requestPlayerDetails(playerInfo.getPlayer_id() + "");
        } else if (data instanceof SquadData) {
            SquadData playerInfo = (SquadData) data;

            // Squad records take the title from the nested common name, so getPlayer() and
            // getData() must be non-null here.
            getSupportActionBar().setTitle(playerInfo.getPlayer().getData().getCommon_name());
            ((CollapsingToolbarLayout) findViewById(com.landenex.mysport.R.id.htab_collapse_toolbar)).setTitle(playerInfo.getPlayer().getData().getCommon_name());

            requestPlayerDetails(playerInfo.getPlayer_id() + "");
        }


    }

    private void fetchPlayerDetailsFromApi(String playerId) {


        // The connection_error resource id goes along with the request.
        SportApi.getPlayerProfile(com.landenex.mysport.R.string.connection_error, this, playerId, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responses) {
                super.onSuccess(statusCode, headers, responses);

                // Logs the whole raw response at warning level before parsing.
                Log.w("****RESPONSE****", responses.toString());
                Result result = ResultParser.parseNewResponse(responses);
                // A result equal to neither constant matches no case, so the views keep their
                // current state.
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        showContentState("visibleNoDataFound");
                        Toast.makeText(PlayerDetailActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case ResultParser.SUCCESS:
                        GetPlayerDetailsById response = new Gson().fromJson(responses.toString(), GetPlayerDetailsById.class);
                        // A missing or empty data array yields a blank PlayerData, so setupTabs
                        // always gets a non-null record. When the array has several entries, only
                        // the first is used.
                        playerData = response != null && response.getData() != null && response.getData().size() > 0 ? response.getData().get(0) : new PlayerData();
                        setupTabs();
                        break;
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String throwable, Throwable error) {
                super.onFailure(statusCode, headers, throwable, error);
                // Every HTTP failure ends here and shows the no-internet layout, whatever the
                // status code.
                showContentState("visibleNoInternet");
                Log.w("****RESPONSE****", error != null ? error.getMessage() : "Error in getAllLeague");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                // The JSON-body failure overload passes a null string to the overload above, so
                // both paths behave the same.
                onFailure(statusCode, headers, (String) null, error);
            }
        });
    }

    /**
     * When offline, no request is made and the no-internet layout is shown immediately.
     */
    private void requestPlayerDetails(String playerId) {
        if (SportApi.isNetworkAvailable(this)) {
            fetchPlayerDetailsFromApi(playerId);
        } else {
            showContentState("visibleNoInternet");
        }
    }

    /**
     * Must run only after playerData is set, because it reads the image path from it.
     */
    private void setupTabs() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                MatchUtils.highlightSelectedTab(PlayerDetailActivity.this, tabLayout, position);
            }
        });

        if (!TextUtils.isEmpty(playerData.getImage_path()) && profileImage != null && !isFinishing()) {
            // Skipped for an empty image path or a finishing activity; otherwise Glide caches the
            // image on disk with DiskCacheStrategy.ALL.
            RequestBuilder glideRequest = (RequestBuilder) Glide.with(this).load(playerData.getImage_path()).diskCacheStrategy(DiskCacheStrategy.ALL);

            glideRequest.into(profileImage);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new PlayerCareerFragment(), getString(com.landenex.mysport.R.string.txt_league_career));
        pagerAdapter.addFragment(new PlayerOverviewFragment(), getString(com.landenex.mysport.R.string.txt_player_overview));

        // The limit equals the page count (two), so both fragments stay alive when the user
        // switches tabs.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tabs are built from the adapter's pages and titles before
        // the custom tab views replace them.
        tabLayout.setupWithViewPager(viewPager);

        MatchUtils.setupCustomTabs(this, tabLayout, pagerAdapter.getTitles());
        // The page listener fires only on a change, so the first tab is highlighted here directly.
        MatchUtils.highlightSelectedTab(this, tabLayout, 0);

        showContentState("visibleData");

        MatchUtils.applyTabFont(this, tabLayout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Home goes back, but the event still reaches super, and super's return value is what this
        // method returns.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        if (lifecycleHelper != null)
            lifecycleHelper.pause();

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (lifecycleHelper != null)
            lifecycleHelper.resume();
    }

    /**
     * Returns null until the first successful response sets the field.
     */
    public PlayerData getPlayerData() {
        return playerData;
    }

    /**
     * Hides all four views, then shows one. Matching ignores case, so "VisibleData" also shows the
     * pager. An unknown string such as "loading" leaves all four hidden.
     */
    public void showContentState(String state) {
        viewPager.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);

        final View view;

        if (state.equalsIgnoreCase("visibleData")) {
            view = viewPager;
        } else if (state.equalsIgnoreCase("visibleNoInternet")) {
            view = noInternetLayout;
        } else if (state.equalsIgnoreCase("visibleNoDataFound")) {
            view = noRecordsLayout;
        } else if (state.equalsIgnoreCase("visibleProgress")) {
            view = progressBar;
        } else {
            return;
        }

        view.setVisibility(View.VISIBLE);
    }
}
