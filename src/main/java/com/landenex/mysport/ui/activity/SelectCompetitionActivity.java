/*
 * Shows the known competitions so the user can tick favourites, and saves the ticked set when
 * leaving. onCreate starts CompetitionLoadTask, which reads cached leagues off the main thread and
 * chooses between showing them and fetching a fresh list. fetchCompetitions writes a fresh list
 * back to the cache and clears the "updateLeagues" flag. setupAdapter pairs the leagues with the
 * saved favourites, and onBackPressed saves the adapter's favourites before closing with
 * RESULT_OK. The leagues field is written from the background task and read later on the main
 * thread.
 */
package com.landenex.mysport.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.ApiParentModel.GetAllCompetition;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import api.SportApi;

import app.ui.FavouriteBaseActivity;
import app.ui.adapters.LeagueAdapter;
import app.util.AppPreferences;
import app.util.FavoriteLeaguesStore;
import app.util.LeagueCache;
import app.util.LeagueSaveTask;
import app.util.MatchUtils;

import org.json.JSONObject;

public class SelectCompetitionActivity extends FavouriteBaseActivity {
    private RecyclerView competitionList;
    private LeagueAdapter competitionAdapter;
    /**
     * Favourites read from FavoriteLeaguesStore each time the adapter is built, and passed to
     * LeagueAdapter alongside the full list.
     */
    private List<LeagueData> selectedLeagues;
    /**
     * Full league list. It is filled first from the cache in the background task and then replaced
     * by a successful fetch, and it is sorted by priority each time it is set.
     */
    private List<LeagueData> leagues = new ArrayList<>();
    LinearLayoutCompat adContainer;
    private AdView adHelper;
    private FavoriteLeaguesStore preferencesHelper;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legue_select);
        adContainer = findViewById(R.id.adView);
        loadBannerAd(adContainer);

        preferencesHelper = new FavoriteLeaguesStore(this);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.txt_choose_competition));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        competitionList = (RecyclerView) findViewById(R.id.recyclerviewCompetion);
        competitionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // THREAD_POOL_EXECUTOR lets this task run alongside other AsyncTasks instead of queuing
        // behind them on the default serial executor.
        new CompetitionLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Closes the screen with an OK result.
     */
    public void finishWithResult() {
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
    }


    private class CompetitionLoadTask extends AsyncTask<String, String, LoadResult> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * The flag forces a refresh only when online. With the flag set and a network, the result
         * is CALL_API even with 30 cached leagues. With the flag set but offline, it falls through
         * to the cache and gives SET_ADAPT. With the flag clear and a non-empty cache, the network
         * is never used. With an empty cache, the result depends on the network alone.
         */
        @Override
        protected LoadResult doInBackground(String... params) {
            LeagueCache leagueCache = new LeagueCache(SelectCompetitionActivity.this);
            leagues = leagueCache.getCachedLeagues();
            MatchUtils.sortLeaguesByPriority(leagues);
            if (AppPreferences.getInstance().getBoolean("updateLeagues", false) && SportApi.isNetworkAvailable(activity))
                return LoadResult.CALL_API;
            else if (leagues != null && leagues.size() > 0)
                return LoadResult.SET_ADAPT;
            else if (SportApi.isNetworkAvailable(SelectCompetitionActivity.this))
                return LoadResult.CALL_API;
            else
                return LoadResult.INTERNET_NOT_AVAIL;
        }


        @Override
        protected void onPostExecute(LoadResult loadResult) {
            super.onPostExecute(loadResult);
            // Runs on the main thread, so both branches can touch views. INTERNET_NOT_AVAIL does
            // nothing: the list stays empty and competitionAdapter stays null.
            if (loadResult == LoadResult.SET_ADAPT)
                setupAdapter();
            else if (loadResult == LoadResult.CALL_API)
                fetchCompetitions();

        }
    }

    /**
     * Fetches all leagues. A server failure shows the server's message in a toast. A success with
     * data replaces, sorts and caches the list. In either case setupAdapter then runs with
     * whatever leagues holds. A network failure only logs, and no adapter is built on that path.
     */
    private void fetchCompetitions() {

        SportApi.getAllLeagues(R.string.connection_error, this, new JsonHttpResponseHandler() {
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
                        Toast.makeText(SelectCompetitionActivity.this, result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case ResultParser.SUCCESS:
                        Gson gson = new Gson();
                        GetAllCompetition allCompetition = gson.fromJson(response.toString(), GetAllCompetition.class);
                        if (allCompetition != null && allCompetition.getData() != null && allCompetition.getData().size() > 0) {
                            leagues = allCompetition.getData();
                            MatchUtils.sortLeaguesByPriority(leagues);
                            // The save runs in the background, and the flag is cleared right after
                            // starting it without waiting for it to finish, so the next open reads
                            // the cache.
                            new LeagueSaveTask(SelectCompetitionActivity.this, leagues).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            AppPreferences.getInstance().putBoolean("updateLeagues", false);
                        }
                        break;
                }
                setupAdapter();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                Log.w("****RESPONSE****", t != null ? t.getMessage() : "Error in getAllLeague");
            }
        });
    }

    /**
     * Reloads the saved favourites on every call and builds the adapter only when there are
     * leagues. Otherwise competitionAdapter stays null, which makes onBackPressed close without
     * saving.
     */
    private void setupAdapter() {
        preferencesHelper = new FavoriteLeaguesStore(this);
        selectedLeagues = preferencesHelper.getLeagues();
        if (leagues != null && leagues.size() > 0) {
            competitionAdapter = new LeagueAdapter(this, leagues, selectedLeagues);
            competitionList.setAdapter(competitionAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Without an adapter there was nothing to choose from, so the default back runs. No result
        // is set on that path, so the caller gets Android's default RESULT_CANCELED.
        if (preferencesHelper != null && competitionAdapter != null) {

            if (progressDialog == null)
                progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.txt_please_wait));
            progressDialog.setCancelable(false);
            if (!isFinishing() && progressDialog != null && !progressDialog.isShowing())
                progressDialog.show();

            // The non-cancelable dialog holds the screen until the store reports back. Success and
            // failure both close with RESULT_OK, so the caller cannot tell whether the save went
            // through.
            preferencesHelper.saveLeagues(competitionAdapter.getFavorites(), new PrefrencesSaveListener() {
                @Override
                public void onSuccess() {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    finishWithResult();
                }

                @Override
                public void onFailed() {
                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                    finishWithResult();
                }
            });
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume the ad.
        if (adHelper != null)
            adHelper.resume();
    }

    @Override
    public void onPause() {
        // Pause the ad.
        if (adHelper != null)
            adHelper.pause();
        super.onPause();
    }

    /**
     * Outcome of CompetitionLoadTask's cache and network check, acted on in onPostExecute.
     */
    public enum LoadResult {SET_ADAPT, CALL_API, INTERNET_NOT_AVAIL}
}
