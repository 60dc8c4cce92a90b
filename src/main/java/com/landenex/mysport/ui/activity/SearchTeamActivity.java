/*
 * Lets the user look up teams by name and mark favourites, then sends the followed teams to the
 * server before the screen closes. On open, and whenever the query is shorter than three
 * characters, the list shows the teams saved by FavoriteTeams. From three characters on, each edit
 * calls loadSuggestedTeams, whose reply goes to showTeams, which rebuilds the adapter. The toolbar
 * arrow and the back button both reach onBackPressed, which for a signed-in user with saved
 * favourites uploads them and waits for the server before closing. Each close in onBackPressed
 * goes through finishWithResult, so the caller receives RESULT_OK.
 */
package com.landenex.mysport.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetRecentAllTeam;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SelectedTeam;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import api.SportApi;

import app.ui.FavouriteBaseActivity;
import app.ui.adapters.SearchTeamAdapter;
import app.util.FavoriteTeams;
import app.util.UserSession;

import org.json.JSONObject;

public class SearchTeamActivity extends FavouriteBaseActivity {
    EditText searchInput;
    RecyclerView suggestedList;
    AppCompatImageView clearButton;
    SearchTeamAdapter teamAdapter;
    public List<String> recentTeamNames = new ArrayList<>();
    LinearLayoutCompat adContainer;
    /**
     * Created lazily on the first upload in onBackPressed and reused on later attempts, so
     * repeated back presses share one dialog instead of stacking new ones.
     */
    ProgressDialog progressDialog;
    AdView adHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seach_team);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        clearButton = findViewById(R.id.iv_clear);
        toolbar.setTitle(getString(R.string.txt_search_for_a_team));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        searchInput = (EditText) findViewById(R.id.txt_search);
        suggestedList = (RecyclerView) findViewById(R.id.recyclerViewSuggested);
        suggestedList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recentTeamNames = new ArrayList<>();
        // Favourites are shown before any typing so the list is not blank on open; with none
        // saved, showTeams is skipped and the list keeps the visibility set in its layout.
        List<SelectedTeam> teams = new FavoriteTeams(this).getTeams();
        if (teams != null && teams.size() > 0)
            showTeams(teams);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged with length 0, which brings back the
                // favourites and hides this button.
                searchInput.setText("");
            }
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Three characters is the threshold: typing one or two letters shows favourites,
                // the third letter sends the first search, and every later edit at length three or
                // more sends another. Deleting back to two letters shows the favourites again.
                // Each request's reply replaces the adapter, so the list shows whichever reply
                // arrives last.
                if (s.length() >= 3) {
                    FirebaseCrashlytics.getInstance().log("TeamSearch: " + s.toString());
                    loadSuggestedTeams(s.toString());
                } else {
                    List<SelectedTeam> teams = new FavoriteTeams(SearchTeamActivity.this).getTeams();
                    if (teams != null && teams.size() > 0)
                        showTeams(teams);
                }
                // INVISIBLE rather than GONE keeps the button's space in the layout while it
                // toggles.
                clearButton.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adContainer = findViewById(R.id.adView);
        loadBannerAd(adContainer);

    }

    /**
     * Sends the query through SportApi.searchTeams and turns the reply into a list for showTeams.
     * A server-side failure falls back to the saved favourites, a success uses the decoded teams,
     * and a network failure only logs and leaves the current list as it is.
     */
    private void loadSuggestedTeams(String teamName) {
        SportApi.searchTeams(R.string.connection_error, this, teamName, new JsonHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result result = ResultParser.parseNewResponse(response);
                List<SelectedTeam> selectedTeams = new ArrayList<>();
                // Any status other than the two handled leaves selectedTeams empty, so showTeams
                // hides the list.
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        List<SelectedTeam> teams = new FavoriteTeams(SearchTeamActivity.this).getTeams();
                        if (teams != null && teams.size() > 0)
                            selectedTeams = teams;
                        break;
                    case ResultParser.SUCCESS:
                        Gson gson = new Gson();
                        // The raw response is decoded again with Gson to get the team list. A
                        // missing or empty data array leaves selectedTeams empty, so showTeams
                        // hides the list as well.
                        GetRecentAllTeam recentAllTeam = gson.fromJson(response.toString(), GetRecentAllTeam.class);
                        if (recentAllTeam != null && recentAllTeam.getData() != null && recentAllTeam.getData().size() > 0) {
                            selectedTeams = recentAllTeam.getData();
                            suggestedList.setVisibility(View.VISIBLE);
                        } else
                            suggestedList.setVisibility(View.GONE);
                        break;
                }
                showTeams(selectedTeams);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                super.onFailure(statusCode, headers, res, t);
                Log.w("****RESPONSE****", t != null ? t.getMessage() : "Error in getMatchCommentryDataById GetSuggestedTeam");
            }
        });
    }

    /**
     * Builds a fresh SearchTeamAdapter for each list rather than updating the old one, and calls
     * reloadFavorites before attaching it. An empty list hides the RecyclerView instead of showing
     * an empty one. The argument must not be null, since size() is called on it.
     */
    private void showTeams(List<SelectedTeam> selectedTeams) {
        if (selectedTeams.size() > 0) {
            suggestedList.setVisibility(View.VISIBLE);
            teamAdapter = new SearchTeamAdapter(this, selectedTeams);
            teamAdapter.reloadFavorites();
            suggestedList.setAdapter(teamAdapter);
        } else
            suggestedList.setVisibility(View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar arrow takes the same path as the system back button, so the favourites
        // upload also runs from it.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // A guest has nothing to send, so the screen closes at once with the same result.
        if (!UserSession.isLoggedIn()) {
            finishWithResult();
            return;
        }
        if (UserSession.isLoggedIn()) {
            // The string stored under "favouriteTeams" in the FavoriteTeams preference file is
            // sent as is, with no parsing here. When offline, only a toast is shown and the screen
            // stays open, so the user can try again.
            String pref = activity.getSharedPreferences(FavoriteTeams.FAVORITE_PREFS_NAME, 0).getString("favouriteTeams", "");
            // Nothing followed yet: there is nothing to send, so the screen closes as for a guest.
            if (TextUtils.isEmpty(pref)) {
                finishWithResult();
                return;
            }
            // The request needs a network, because the screen only closes once the server has
            // replied.
            if (SportApi.isNetworkAvailable(activity) && !TextUtils.isEmpty(pref)) {

                // The screen stays open until a reply arrives. The dialog set up in onStart is not
                // cancelable, so the user cannot back out while the request runs.
                SportApi.updateFavTeams(R.string.connection_error, activity, pref, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        if (progressDialog == null)
                            progressDialog = new ProgressDialog(SearchTeamActivity.this);
                        progressDialog.setMessage(getString(R.string.txt_please_wait));
                        progressDialog.setCancelable(false);
                        if (!isFinishing() && progressDialog != null && !progressDialog.isShowing())
                            progressDialog.show();
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        Log.w("****RESPONSE****", response.toString());
                        Result result = ResultParser.parseNewResponse(response);
                        // Both known statuses dismiss the dialog and close the screen the same
                        // way, so a rejected update still returns RESULT_OK to the caller.
                        switch (result.getSuccess()) {
                            case ResultParser.FAILURE:
                                if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                break;
                            case ResultParser.SUCCESS:
                                if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing())
                                    progressDialog.dismiss();
                                break;
                            default:
                                return;
                        }
                        finishWithResult();
                    }

                    // A network or HTTP error also dismisses the dialog and closes the screen, so
                    // a failed upload does not keep the user on it.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                        super.onFailure(statusCode, headers, res, t);
                        Log.w("****RESPONSE****", t != null ? t.getMessage() : "Error in getting getAllGroupsBySeasonId");
                        if (!activity.isFinishing() && progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        finishWithResult();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                        // Errors that come with a JSON body are routed to the string overload, so
                        // both kinds of failure dismiss the dialog and close the screen the same
                        // way.
                        onFailure(statusCode, headers, (String) null, t);
                    }
                });

            } else
                Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sets RESULT_OK with an empty Intent, so the caller learns only that the screen closed, not
     * what changed or whether the upload succeeded.
     */
    private void finishWithResult() {
        Intent i = new Intent();
        setResult(RESULT_OK, i);
        finish();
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
}
