/*
 * Shows the list of leagues in a sidebar, with favourite leagues marked and sorted by selection. A
 * background task first loads the cached leagues and picks one of three paths: show the cache,
 * call the leagues API, or show the no-internet view. A successful API call replaces the list,
 * saves it back to the cache in the background and clears the updateLeagues flag. Whether the call
 * succeeds or fails, the leagues held at that point are then shown. Favourites come from a
 * comma-separated preference and are reapplied each time the list is shown.
 */
package app.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetAllCompetition;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;

import api.SportApi;
import app.ui.adapters.LeagueSidebarAdapter;
import app.util.AppPreferences;
import app.util.LeagueCache;
import app.util.LeagueSaveTask;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class LeagueListFragment extends BaseFragment{
    /*. this enum states will be used when set which type of call should be made */
    public enum LeagueLoadState{SET_ADAPT, CALL_API, INTERNET_NOT_AVAIL}
    RecyclerView recyclerView;
    ProgressBar progressBar;
    LinearLayout noInternetLayout, noRecordsLayout;
    /**
     * Filled from the cache by the background task and replaced by a successful API callback;
     * showLeagues renders whatever it holds.
     */
    List<LeagueData> leagues = new ArrayList<>();
    LeagueSidebarAdapter leagueAdapter;
    /**
     * Reloaded from preferences on every showLeagues call.
     */
    ArrayList<String> favouriteLeagueIds;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sidebar_competition, container, false);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarCenter);
        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);

        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);


        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewCompetion);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        // Runs on the thread pool executor, so loading does not queue behind other AsyncTasks on
        // the serial executor.
        new LoadLeaguesTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return view;
    }

    /**
     *  <p>
     *      call leagues API and render data on UI
     *   <p/>
     */
    private void fetchLeagues(){
        SportApi.getAllLeagues(R.string.connection_error, activity, new JsonHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", (throwable != null? throwable.getMessage() : "Error in getting getV2AllLeague"));
                showLeaguesAfterFailure();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.w("****RESPONSE****", (throwable != null? throwable.getMessage() : "Error in getting getV2AllLeague"));
                showLeaguesAfterFailure();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result result = ResultParser.parseNewResponse(response);
                switch (result.getSuccess()){
                    case ResultParser.FAILURE:
                        // A failure result only shows its message; showLeagues below still renders
                        // any cached leagues.
                        Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case ResultParser.SUCCESS:
                        GetAllCompetition getEplModel = new Gson().fromJson(response.toString(), GetAllCompetition.class);
                        // An empty or missing data list keeps the current leagues and leaves the
                        // updateLeagues flag unchanged.
                        if (getEplModel != null && getEplModel.getData() != null && getEplModel.getData().size() > 0) {
                            leagues = getEplModel.getData();
                            MatchUtils.sortLeaguesByPriority(leagues);
                            // Saving runs on a worker thread, and the flag is cleared so later
                            // starts use the cache unless the flag is set again.
                            new LeagueSaveTask(activity, leagues).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            AppPreferences.getInstance().putBoolean("updateLeagues", false);
                        }
                        break;
                }
                // render leagues
                showLeagues();
            }
        });
    }

    /**
     * Shows whatever leagues are already held, or the no-internet view when there are none.
     */
    private void showLeaguesAfterFailure(){
        showLeagues();
        // showLeagues already hides the progress bar when leagues exist, so only an empty list
        // reaches the no-internet view.
        if (leagues == null || leagues.size() == 0) {
            progressBar.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * <p>
     * Load favourite league ids saved in app preferences
     * as a comma separated list
     * <p/>
     */
    private ArrayList<String> loadFavouriteLeagueIds(){
        String fav = AppPreferences.getInstance().getString("favouriteLeague", "");
        // Splits on commas with any whitespace around them, so "12, 7" gives ["12", "7"]; an empty
        // preference gives a list holding one empty string.
        ArrayList<String> items = new ArrayList<String>(Arrays.asList(fav.split("\\s*,\\s*")));
        if (items.size() > 0){
            return items;
        }
        return new ArrayList<String>();
    }

    /**
     *  <p>
     *      Show leagues data
     *  </p>
     */
    private void showLeagues(){
        markFavouriteLeagues();
        // With no leagues nothing is rendered, and the progress bar keeps its current visibility.
        if (leagues != null && leagues.size() > 0) {
            progressBar.setVisibility(View.GONE);
            leagueAdapter = new LeagueSidebarAdapter(activity, leagues);
            recyclerView.setAdapter(leagueAdapter);
        }
    }

    /**
     *  <p>
     *      Check model and saved favourite ids to
     *      mark favourite leagues as selected
     *  <p/>
     */
    private void  markFavouriteLeagues(){
        favouriteLeagueIds = loadFavouriteLeagueIds();
        if (favouriteLeagueIds != null && favouriteLeagueIds.size() > 0){
            for (int i = 0; i < leagues.size(); i++){
                // Ids are compared as strings, and a league without an id is checked as "-1".
                String leagueId = (leagues.get(i).getId() != null ? String.valueOf(leagues.get(i).getId()) : "-1");
                // Every league's flag is overwritten, so a league removed from the favourites is
                // cleared as well as new ones being set.
                leagues.get(i).setSelected(favouriteLeagueIds.contains(leagueId));
            }
        }
        // Sorting by selection runs after the flags are set, on top of the priority sort done when
        // the leagues were loaded.
        MatchUtils.sortLeaguesBySelected(leagues);
    }

    /**
     *  Loads cached leagues and decides whether to show them
     *  or to call the API.
     */
    private class LoadLeaguesTask extends AsyncTask<String, String, LeagueLoadState>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected LeagueLoadState doInBackground(String... strings) {
            // Runs off the main thread and reads and sorts the cache before any view is touched;
            // the main thread reads leagues only in onPostExecute.
            LeagueCache leagueCache = new LeagueCache(activity);
            leagues = leagueCache.loadLeagues();
            MatchUtils.sortLeaguesByPriority(leagues);
            // When online, the updateLeagues flag forces a refresh even if the cache has leagues,
            // while offline a set flag still shows the cache. For example, with the flag set and
            // 20 cached leagues, online gives CALL_API and offline gives SET_ADAPT.
            if (AppPreferences.getInstance().getBoolean("updateLeagues", false) &&
                    SportApi.isNetworkAvailable(activity)){
                return LeagueLoadState.CALL_API;
            } else if (leagues != null && leagues.size() > 0) {
                return LeagueLoadState.SET_ADAPT;
            } else {
                if (SportApi.isNetworkAvailable(activity)){
                    return LeagueLoadState.CALL_API;
                } else {
                    return LeagueLoadState.INTERNET_NOT_AVAIL;
                }
            }
        }

        @Override
        protected void onPostExecute(LeagueLoadState leagueLoadState) {
            super.onPostExecute(leagueLoadState);
            if (leagueLoadState == LeagueLoadState.SET_ADAPT){
                showLeagues();
            } else if (leagueLoadState == LeagueLoadState.CALL_API) {
                fetchLeagues();
            } else if (leagueLoadState == LeagueLoadState.INTERNET_NOT_AVAIL){
                progressBar.setVisibility(View.GONE);
                noInternetLayout.setVisibility(View.VISIBLE);
            }

        }
    }


}
