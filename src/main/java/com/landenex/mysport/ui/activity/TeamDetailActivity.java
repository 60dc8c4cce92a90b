/*
 * Shows the detail screen for one team. onCreate reads the team id, season id, name and logo from
 * the launching intent, builds the collapsing header and a three-tab pager, and restores the
 * team's favourite state. Tapping the favourite icon writes the new state to the local
 * FavoriteTeams store first. For a logged-in user it then uploads the stored list while a
 * non-cancelable progress dialog is shown. A one-time tutorial overlay fades in shortly after
 * creation and is recorded as seen in AppPreferences once it has faded out.
 */
package com.landenex.mysport.ui.activity;

import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SelectedTeam;

import app.ui.adapters.TabPagerAdapter;
import api.SportApi;
import app.ui.FavouriteBaseActivity;
import cz.msebera.android.httpclient.Header;
import app.fragment.TeamMatchesFragment;
import app.fragment.TeamPlayersFragment;
import app.fragment.TeamUpcomingFragment;
import app.util.AppPreferences;
import app.util.FavoriteTeams;
import app.util.LeagueCache;
import app.util.MatchUtils;
import app.util.UserSession;

import org.json.JSONObject;

public class TeamDetailActivity extends FavouriteBaseActivity {
    public View showcaseView;
    public RelativeLayout showcaseLayout;
    public String teamLogo;
    /**
     * Stays empty unless onCreate finds a cached team with a news id, so readers must treat an
     * empty string as "no news feed".
     */
    public String newsUrl = "";
    ViewPager viewPager;
    TabLayout tabLayout;
    Toolbar toolbar;
    AppCompatImageView profileImage;
    /**
     * Must hold a numeric id: both onCreate and the favourite click pass it to Long.parseLong,
     * which throws on an empty or non-numeric string.
     */
    String teamId;
    String teamName;
    String teamSeasonId;
    LinearLayoutCompat adView;
    boolean isFavourite;
    TextView showcaseText;
    TextView okShowcaseText;
    TabPagerAdapter pagerAdapter;
    FavoriteTeams favouriteStore;
    /**
     * Created lazily on the first request start and reused by later favourite syncs, so it is
     * shown and dismissed many times over the activity's life.
     */
    ProgressDialog progressDialog;

    /**
     * Wires up the header, tabs, back buttons, tutorial overlay and favourite toggle; it reads
     * teamName, so onCreate calls it only after the intent extras are copied into the fields.
     */
    private void initViews() {
        toolbar = (Toolbar) findViewById(R.id.htab_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(teamName);
        ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setTitle(teamName);

        // The font file name comes from a string resource and is loaded from the assets fonts
        // folder; the same typeface is applied to the collapsed and expanded title.
        Typeface fontTypeFace = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.font_nunitosans_regular));

        ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setCollapsedTitleTypeface(fontTypeFace);
        ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleTypeface(fontTypeFace);
        // A transparent status bar lets the collapsing header's content show behind it.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));

        profileImage = (AppCompatImageView) findViewById(R.id.civ_profile_image);
        viewPager = (ViewPager) findViewById(R.id.htab_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.htab_tabs);
        AppCompatImageView ivBottomLine = (AppCompatImageView) findViewById(R.id.ivBottomLine);

        // Defaults to false when the preference was never written; the one flag selects both the
        // back-arrow style and the tab background.
        boolean isNightModeDarkTheme = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        MatchUtils.setBackArrow(this, isNightModeDarkTheme, (AppCompatImageView) findViewById(R.id.ivHeaderBack));

        ivBottomLine.setColorFilter(ContextCompat.getColor(activity, R.color.secondaryColorLight));
        MatchUtils.setTabBackground(this, isNightModeDarkTheme, tabLayout);

        showcaseView = findViewById(R.id.showcaseTimezone);
        showcaseLayout = (RelativeLayout) findViewById(R.id.showCaseLayout);
        showcaseText = (TextView) findViewById(R.id.tvShowcaseText);
        okShowcaseText = (TextView) findViewById(R.id.tvOkShowcaseText);

        // The OK text and a tap anywhere on the overlay both run the hide animation, and that
        // animation is what marks the tutorial as seen.
        okShowcaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleShowCase(false);
            }
        });

        showcaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleShowCase(false);
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.ivFavorite).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the store call, so the store and the icon both
                // receive the new state rather than the old one.
                isFavourite = !isFavourite;
                favouriteStore.setTeamFavoriteInverse(isFavourite, Long.parseLong(teamId), teamName, teamLogo);
                setFavoriteIcon(isFavourite, (AppCompatImageView) findViewById(R.id.ivFavorite));

                // Must run after the store write, because the sync reads the favourites string
                // from shared preferences instead of from the field.
                syncFavouriteTeams();
            }
        });
    }

    /**
     * Uploads the favourites string kept under "favouriteTeams" in the FavoriteTeams preferences.
     * Logged-out users return silently, with no toast and no request.
     */
    private void syncFavouriteTeams() {
        if (!UserSession.isLoggedIn()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(FavoriteTeams.FAVORITE_PREFS_NAME, MODE_PRIVATE);
        final String teams = prefs.getString("favouriteTeams", "");

        // No network and an empty stored list both end here with the same no-connection toast, and
        // no request is sent.
        if (!SportApi.isNetworkAvailable(activity) || TextUtils.isEmpty(teams)) {
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
            return;
        }

        SportApi.updateFavTeams(R.string.connection_error, activity, teams, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);

                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getAllGroupsBySeasonId");
                if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            // The JSON-error variant forwards to the string variant, so the logging and the dialog
            // dismissal live in one place.
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                // The dialog is non-cancelable, so the user waits for onSuccess or onFailure to
                // close it.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(TeamDetailActivity.this);
                }
                progressDialog.setMessage(getString(R.string.txt_please_wait));
                progressDialog.setCancelable(false);
                // Showing a dialog on a finishing activity fails, hence the isFinishing check; the
                // isShowing check stops a second show call when two syncs overlap.
                if (!TeamDetailActivity.this.isFinishing() && progressDialog != null && !progressDialog.isShowing()) {
                    progressDialog.show();
                }
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject responseObj) {
                super.onSuccess(statusCode, headers, responseObj);

                Log.w("****RESPONSE****", responseObj.toString());
                com.landenex.mysport.api.models.Result results = ResultParser.parseNewResponse(responseObj);
                // The dialog is only closed for result codes 0 and 1
                switch (results.getSuccess()) {
                    case ResultParser.FAILURE:
                    case ResultParser.SUCCESS:
                        if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The insertion order fixes the tab positions: 0 is players, 1 is matches and 2 is upcoming,
     * and onPageSelected depends on these positions.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        pagerAdapter.addFragment(new TeamPlayersFragment(), getString(R.string.txt_squades));
        pagerAdapter.addFragment(new TeamMatchesFragment(), getString(R.string.txt_fixtures));
        pagerAdapter.addFragment(new TeamUpcomingFragment(), getString(R.string.txt_competition));
        // The limit equals the page count (3), so every page stays alive and swiping never
        // destroys a fragment's loaded data.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        MatchUtils.setupCustomTabs(this, tabLayout, pagerAdapter.getTitles());
        // Tab 0 is highlighted by hand because the listener added below only fires on later
        // selections, not for the initial page.
        MatchUtils.highlightSelectedTab(this, tabLayout, 0);
        MatchUtils.applyTabFont(this, tabLayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                MatchUtils.highlightSelectedTab(TeamDetailActivity.this, tabLayout, i);
                if (i == 3 && adView != null)
                    adView.setVisibility(View.GONE);
                else if (adView != null) {
                    adView.setVisibility(View.VISIBLE);
                }

                // instantiateItem returns the fragment already held for that position. Only the
                // matches and upcoming tabs load lazily on first selection; the players tab gets
                // no loadOnce call here.
                final Fragment adapterFragment = (Fragment) pagerAdapter.instantiateItem(viewPager, i);
                if (adapterFragment != null && adapterFragment instanceof TeamMatchesFragment) {
                    ((TeamMatchesFragment) adapterFragment).loadOnce(TeamDetailActivity.this);
                } else if (adapterFragment != null && adapterFragment instanceof TeamUpcomingFragment) {
                    ((TeamUpcomingFragment) adapterFragment).loadOnce(TeamDetailActivity.this);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate and setContentView, so the inflated views
        // pick up the chosen theme.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team_detail);

        // A missing extra becomes an empty string rather than null, so later string calls never
        // see null.
        teamId = getIntent().hasExtra("teamId") ? getIntent().getStringExtra("teamId") : "";
        teamSeasonId = getIntent().hasExtra("teamSeasonId") ? getIntent().getStringExtra("teamSeasonId") : "";
        teamName = getIntent().hasExtra("teamName") ? getIntent().getStringExtra("teamName") : "";
        teamLogo = getIntent().hasExtra("teamLogo") ? getIntent().getStringExtra("teamLogo") : "";
        initViews();

        loadTeamLogo();

        favouriteStore = new FavoriteTeams(this);
        // The initial favourite state is read from the local store, not the server, so it reflects
        // the last local toggle.
        isFavourite = favouriteStore.isFavorite(Long.parseLong(teamId));
        setFavoriteIcon(isFavourite, (AppCompatImageView) findViewById(R.id.ivFavorite));

        adView = (LinearLayoutCompat) findViewById(R.id.adView);
        loadBannerAd(adView);
        showFavouriteShowCase();

        // The news URL is built only when the cached team exists, has a news id other than -1, and
        // its id matches teamId ignoring case. For example, news id 42 gives the stored nURL
        // prefix + "feed/en/team/42?key=" + the stored nKey.
        SelectedTeam selectedTeam = new LeagueCache(activity).getTeamById(teamId);
        if (selectedTeam != null && selectedTeam.getId() != null) {
            if (selectedTeam.getNews_team_id() != -1 && String.valueOf(selectedTeam.getId()).equalsIgnoreCase(teamId)) {
                String key = AppPreferences.getInstance().getString("nKey", "");
                newsUrl = AppPreferences.getInstance().getString("nURL", "") + "feed/en/team/" + selectedTeam.getNews_team_id() + "?key=" + key;
            }
        }

        // The pager is set up last, after the fields and newsUrl are filled.
        setupViewPager(viewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item is treated as back, and the item is still passed to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Posts the tutorial 500 ms after the call, unless the "showTeamFavShowCase" flag is already
     * true.
     */
    protected void showFavouriteShowCase() {
        boolean isShowCaseShown = AppPreferences.getInstance().getBoolean("showTeamFavShowCase", false);
        if (!isShowCaseShown) {
            new Handler().postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            showcaseLayout.setVisibility(View.VISIBLE);
                            toggleShowCase(true);
                        }
                    },
                    500);
        }
    }

    /**
     * With show true, the texts and overlay fade in over 400 ms while the highlight view zooms in
     * from 150 ms to 550 ms. With show false, the highlight zooms out over 400 ms while the
     * overlay fades out from 100 ms to 500 ms.
     */
    public void toggleShowCase(boolean show) {
        Animation inAnim;
        Animation zoomAnim;

        if (show) {
            inAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            zoomAnim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_in);

            inAnim.setDuration(400);
            zoomAnim.setDuration(400);
            zoomAnim.setStartOffset(150);

            okShowcaseText.startAnimation(inAnim);
            // One Animation instance drives three views, so the single end listener fires once for
            // the group, not once per view.
            showcaseText.startAnimation(inAnim);
            showcaseLayout.startAnimation(inAnim);
            showcaseView.startAnimation(zoomAnim);
            showcaseView.setVisibility(View.VISIBLE);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showcaseLayout.setVisibility(View.VISIBLE);
                    showcaseText.setVisibility(View.VISIBLE);
                    okShowcaseText.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            inAnim = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            zoomAnim = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_out);

            inAnim.setDuration(400);
            zoomAnim.setDuration(400);
            inAnim.setStartOffset(100);

            // Only the highlight view and the overlay are animated out; the two texts are hidden
            // in the end listener instead.
            showcaseView.startAnimation(zoomAnim);
            showcaseLayout.startAnimation(inAnim);
            inAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    showcaseLayout.setVisibility(View.GONE);
                    showcaseText.setVisibility(View.GONE);
                    okShowcaseText.setVisibility(View.GONE);
                    // The seen flag is written only when the fade-out finishes, so leaving the
                    // screen before then shows the tutorial again on the next visit.
                    AppPreferences.getInstance().putBoolean("showTeamFavShowCase", true);
                    showcaseLayout.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    /**
     * Public so other code holding this activity can read the id that onCreate copied from the
     * intent; it is empty when the extra was missing.
     */
    public String getTeamId() {
        return teamId;
    }

    public String getTeamSeasonId() {
        return teamSeasonId;
    }

    /**
     * Loads teamLogo into the header image; it must run after onCreate copies the intent extras,
     * or it receives a null logo.
     */
    public void loadTeamLogo() {
        MatchUtils.loadClubLogo(this, teamLogo, (AppCompatImageView) findViewById(R.id.civ_profile_image));
    }
}
