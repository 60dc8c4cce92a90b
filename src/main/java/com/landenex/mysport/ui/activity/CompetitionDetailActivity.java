/*
 * Shows one league in five tabs, which read the league id, season id and season name back from
 * this activity through its getters. The season is settled before the tabs exist: first from
 * LeagueCache, then from the server's season list when online. Offline, the two failure callbacks
 * and onSuccess all call setupViewPager, which builds the tabs at most once. Tabs after the first
 * are told to load through loadTab when selected, and match results from MatchDetailActivity are
 * forwarded to the first tab.
 */
package com.landenex.mysport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetSeasonByLeagueId;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SeasonsData;
import com.landenex.mysport.helper.MyTextView;

import app.fragment.CompetitionWeekFragment;
import app.fragment.NewsFragment;
import app.fragment.StandingsFragment;
import app.fragment.TopPlayersFragment;
import app.fragment.TopTeamFragment;
import app.ui.FavouriteBaseActivity;
import app.ui.adapters.TabPagerAdapter;
import api.SportApi;
import app.util.AppPreferences;
import app.util.LeagueCache;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * One competition, opened with the league id in "selectedCompetitions" and its name in
 * "selectedCompetitionsName". The league's current season is looked up first; the tabs (matches
 * by week, table, top players, top teams, news) are built after that and read the ids from here.
 */
public class CompetitionDetailActivity extends FavouriteBaseActivity {

    /**
     * Feed of the competition's news, read by NewsFragment when its view is created.
     */
    public String newsUrl = "";

    String competitionId;
    String competitionName;
    String seasonId = "";
    String seasonName = "";

    ViewPager viewPager;
    TabLayout tabLayout;
    ProgressBar progressBar;
    TabPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_detail);

        // A missing extra becomes an empty string, so later string building never sees null; an
        // empty competitionId still reaches the cache lookup and the news path.
        competitionId = getIntent().hasExtra("selectedCompetitions") ? getIntent().getStringExtra("selectedCompetitions") : "";
        competitionName = getIntent().hasExtra("selectedCompetitionsName") ? getIntent().getStringExtra("selectedCompetitionsName") : "";

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        ((MyTextView) findViewById(R.id.txt_title)).setText(competitionName);

        viewPager = (ViewPager) findViewById(R.id.htab_viewpager);
        tabLayout = (TabLayout) findViewById(R.id.htab_tabs);
        progressBar = (ProgressBar) findViewById(R.id.progressBarCenter);
        MatchUtils.setTabBackground(this, AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false), tabLayout);

        // Until the season list answers, the cached league's current season stands in.
        LeagueData league = new LeagueCache(this).getLeague(competitionId);
        // The id is turned into text by string concatenation; when the league is not cached,
        // seasonId stays empty unless the season list supplies one.
        if (league != null && league.getCurrent_season_id() != null) {
            seasonId = "" + league.getCurrent_season_id();
        }

        // The server's JSON news feed of this league (NewsFragment asks for it over https).
        newsUrl = AppPreferences.getInstance().getString("base", "") + "/newsfeed/" + competitionId;

        // Offline the tabs are built straight away with whatever season the cache gave, which may
        // be an empty id.
        if (SportApi.isNetworkAvailable(this)) {
            loadSeasons();
        } else {
            setupViewPager();
        }
    }

    /**
     * Picks the season flagged current, searching the list from its end as PredictorFragment does.
     * The tabs are built whatever the answer, so each tab shows its own empty or offline state.
     */
    private void loadSeasons() {
        SportApi.getSeasonsByLeague(R.string.connection_error, this, competitionId, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getSeasonsByLeague");
                setupViewPager();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getSeasonsByLeague");
                setupViewPager();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                // ResultParser checks the success flag first; only then is the same response text
                // parsed a second time, by Gson, into the season list.
                Result result = ResultParser.parseNewResponse(response);
                if (result.getSuccess() == ResultParser.SUCCESS) {
                    GetSeasonByLeagueId bean = new Gson().fromJson(response.toString(), GetSeasonByLeagueId.class);
                    if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                        List<SeasonsData> seasons = bean.getData();
                        // reverse changes the parsed list in place, so the forward search in
                        // selectCurrentSeason walks the seasons from the last sent to the first.
                        Collections.reverse(seasons);
                        selectCurrentSeason(seasons);
                    }
                }
                // Runs whether or not the body was usable, so a rejected or empty answer still
                // builds the tabs on the cached season.
                setupViewPager();
            }
        });
    }

    /**
     * Without a flagged season the first one searched (the last one sent) is taken.
     */
    private void selectCurrentSeason(List<SeasonsData> seasons) {
        // Example: seasons sent as A, B, C arrive reversed as C, B, A; with none flagged C is
        // taken, and with A and C both flagged C still wins because the loop stops at the first
        // match.
        SeasonsData selected = seasons.get(0);
        for (int i = 0; i < seasons.size(); i++) {
            // Boolean.TRUE.equals treats a null flag as not current instead of failing on
            // unboxing.
            if (Boolean.TRUE.equals(seasons.get(i).getIs_current_season())) {
                selected = seasons.get(i);
                break;
            }
        }
        // A chosen season without an id keeps the cached seasonId rather than blanking it; a
        // missing name does blank seasonName.
        seasonId = selected.getId() != null ? "" + selected.getId() : seasonId;
        seasonName = selected.getName() != null ? selected.getName() : "";
    }

    /**
     * Built once. The matches and news tabs load when their views are created; the other tabs
     * load when they are first selected.
     */
    private void setupViewPager() {
        // The spinner is hidden before the guard, so a repeated call still clears it. The guard
        // stops a second callback from rebuilding the tabs and skips fragment work once the
        // activity is finishing.
        progressBar.setVisibility(View.GONE);
        if (pagerAdapter != null || isFinishing()) {
            return;
        }
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new CompetitionWeekFragment(), getString(R.string.txt_matches));
        pagerAdapter.addFragment(new StandingsFragment(), getString(R.string.txt_table));
        pagerAdapter.addFragment(new TopPlayersFragment(), getString(R.string.txt_top_players));
        pagerAdapter.addFragment(new TopTeamFragment(), getString(R.string.txt_top_teams));
        pagerAdapter.addFragment(new NewsFragment(), getString(R.string.txt_news));
        // Every tab stays alive, so a tab's loaded state survives swiping away from it.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setupWithViewPager(viewPager);
        MatchUtils.setupCustomTabs(this, tabLayout, pagerAdapter.getTitles());
        // onPageSelected does not fire for the starting page, so tab 0 is highlighted by hand
        // here.
        MatchUtils.highlightSelectedTab(this, tabLayout, 0);
        MatchUtils.applyTabFont(this, tabLayout);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                MatchUtils.highlightSelectedTab(CompetitionDetailActivity.this, tabLayout, position);
                loadTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void loadTab(int position) {
        // instantiateItem is how this code reaches the fragment at a position;
        // CompetitionWeekFragment has no branch, so selecting the first tab only changes the
        // highlight.
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(viewPager, position);
        if (fragment instanceof StandingsFragment) {
            ((StandingsFragment) fragment).loadForActivity(this);
        } else if (fragment instanceof TopPlayersFragment) {
            ((TopPlayersFragment) fragment).refreshIfChanged(this);
        } else if (fragment instanceof TopTeamFragment) {
            ((TopTeamFragment) fragment).refreshIfNeeded(this);
        } else if (fragment instanceof NewsFragment) {
            ((NewsFragment) fragment).onActivityReady(this);
        }
    }

    /**
     * Match rows in the week tab open MatchDetailActivity from this activity under request 4398;
     * the returned match goes back to that tab.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null pagerAdapter means the tabs were never built, so there is no first tab to hand
        // the result to; other request codes go only to the superclass.
        if (requestCode == 4398 && pagerAdapter != null) {
            ((Fragment) pagerAdapter.instantiateItem(viewPager, 0)).onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen like back; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The league id from the "selectedCompetitions" extra.
     */
    public String getCompetitionId() {
        return competitionId;
    }

    /**
     * Returns the same competitionId as getCompetitionId.
     */
    public String getLeagueId() {
        return competitionId;
    }

    /**
     * Empty when neither the cache nor the server supplied a season id.
     */
    public String getSeasonId() {
        return seasonId;
    }

    /**
     * Same value as getSeasonId.
     */
    public String getSelectedSeasonId() {
        return seasonId;
    }

    /**
     * Empty unless the server's season list named the chosen season.
     */
    public String getSeasonName() {
        return seasonName;
    }
}
