/*
 * Refreshes the cached competition list before the home screen appears, then hands over to
 * MainSidebarActivity. Offline, the two failure callbacks and onSuccess all end in openMain, which
 * forwards the starting extras and finishes this screen. Only a successful, non-empty answer
 * clears the flag, so any other outcome makes the next launch try again.
 */
package com.landenex.mysport.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetAllCompetition;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.helper.MyTextView;

import app.ui.FavouriteBaseActivity;
import api.SportApi;
import app.util.AppPreferences;
import app.util.LeagueCache;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

/**
 * Opened by SplashAct instead of the home screen while the "updateLeagues" flag is set. It fetches
 * all competitions, caches them sorted by priority, clears the flag and goes on to
 * MainSidebarActivity with the extras it was started with. When the fetch fails the flag stays set
 * and home opens with the old cache.
 */
public class CompetitionUpdateActivity extends FavouriteBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_update);
        ((MyTextView) findViewById(R.id.tvUpdateMessage)).setText(R.string.txt_please_wait);

        // Without a network the fetch is skipped and home opens on the cached leagues; the flag
        // stays set.
        if (SportApi.isNetworkAvailable(this)) {
            fetchLeagues();
        } else {
            openMain();
        }
    }

    private void fetchLeagues() {
        SportApi.getAllLeagues(R.string.connection_error, this, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getAllLeagues");
                openMain();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getAllLeagues");
                openMain();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                // Reads the success flag first, and only then parses the same response text into
                // the competition list with Gson.
                Result result = ResultParser.parseNewResponse(response);
                if (result.getSuccess() == ResultParser.SUCCESS) {
                    GetAllCompetition allCompetition = new Gson().fromJson(response.toString(), GetAllCompetition.class);
                    // Only a non-empty list replaces the cache and clears the flag.
                    if (allCompetition != null && allCompetition.getData() != null && allCompetition.getData().size() > 0) {
                        List<LeagueData> leagues = allCompetition.getData();
                        // Sorting happens before saving, so the cache already holds the leagues in
                        // priority order.
                        MatchUtils.sortLeaguesByPriority(leagues);
                        new LeagueCache(CompetitionUpdateActivity.this).saveLeagues(leagues);
                        AppPreferences.getInstance().putBoolean("updateLeagues", false);
                    }
                }
                // Runs whether or not the response was used, so a rejected or empty answer still
                // moves on to home.
                openMain();
            }
        });
    }

    private void openMain() {
        // If the screen is already closing, for example after back during the fetch, no home
        // screen is started from it.
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainSidebarActivity.class);
        if (getIntent() != null && getIntent().getExtras() != null) {
            // Copies every starting extra, so whatever the launcher passed still reaches
            // MainSidebarActivity.
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // Finishing removes this screen from the back stack, so back from home does not return to
        // it.
        finish();
    }
}
