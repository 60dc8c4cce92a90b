/*
 * Shows the leagues during onboarding so the user can mark favorites, and saves those marks on
 * request. onCreateView starts LeagueLoadTask, which reads the cached leagues off the main thread
 * and then shows them, fetches fresh ones or shows the no-internet view. fetchLeagues replaces and
 * re-caches the list when the server returns data. showLeagues builds a LeagueAdapter from the
 * current list plus the stored favorites. The leagues field is shared by all of these and holds
 * the list loaded last; saveSelection works only after showLeagues has built an adapter.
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
import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.ApiParentModel.GetAllCompetition;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;

import app.ui.adapters.LeagueAdapter;
import api.SportApi;
import app.util.AppPreferences;
import app.util.FavoriteLeaguesStore;
import app.util.LeagueCache;
import app.util.LeagueSaveTask;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class LeagueFragment extends BaseFragment {

    /**
     * Result of the background decision in LeagueLoadTask; onPostExecute maps each value to one of
     * three UI paths.
     */
    public enum LoadState {
        SET_ADAPT,
        CALL_API,
        INTERNET_NOT_AVAIL
    }

    View rootView;
    RecyclerView recyclerView;
    LinearLayout noRecordsLayout;
    LinearLayout noInternetLayout;
    FavoriteLeaguesStore leagueRepository;

    /**
     * Written in doInBackground and in the network callback, and read by showLeagues; the null
     * checks where it is read cover a cache that returns null.
     */
    List<LeagueData> leagues = new ArrayList<LeagueData>();
    ProgressBar progressBar;
    /**
     * Stays null until showLeagues finds a non-empty list; saveSelection uses this to tell whether
     * any selection exists.
     */
    LeagueAdapter leagueAdapter;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_onboarding_league, container, false);
        leagueRepository = new FavoriteLeaguesStore(activity);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerviewCompetion);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        noRecordsLayout = (LinearLayout) rootView.findViewById(R.id.layoutNoRecords);
        progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        noInternetLayout = (LinearLayout) rootView.findViewById(R.id.layoutNoInternet);
        // Runs on the thread pool executor, so the cache read does not queue behind other
        // AsyncTasks on the default serial executor.
        new LeagueLoadTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return rootView;
    }

    private class LeagueLoadTask extends AsyncTask<String, String, LoadState> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Checks in order. The updateLeagues flag plus a network forces a fetch; otherwise a
         * non-empty cache is shown; otherwise a network allows a fetch; otherwise the offline view
         * is shown. For example, flag set, offline and 5 cached leagues gives SET_ADAPT; flag
         * clear, empty cache and online gives CALL_API.
         */
        @Override
        protected LoadState doInBackground(String... strings) {
            LeagueCache leagueCache = new LeagueCache(activity);
            leagues = leagueCache.loadLeagues();
            // Sorting before the state is chosen means the cached list is already in order when
            // SET_ADAPT shows it or when a failed fetch falls back to it.
            MatchUtils.sortLeaguesByPriority(leagues);
            boolean isUpdateRequired = AppPreferences.getInstance().getBoolean("updateLeagues", false);
            if (isUpdateRequired && SportApi.isNetworkAvailable(activity)) {
                return LoadState.CALL_API;
            } else if (leagues != null && leagues.size() > 0) {
                return LoadState.SET_ADAPT;
            } else if (SportApi.isNetworkAvailable(activity)) {
                return LoadState.CALL_API;
            } else {
                return LoadState.INTERNET_NOT_AVAIL;
            }
        }

        @Override
        protected void onPostExecute(LoadState result) {
            super.onPostExecute(result);

            if (result == LoadState.SET_ADAPT) {
                showLeagues();
            } else if (result == LoadState.CALL_API) {
                fetchLeagues();
            } else if (result == LoadState.INTERNET_NOT_AVAIL) {
                // Offline with nothing cached, so only the no-internet view stays visible.
                noInternetLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                noRecordsLayout.setVisibility(View.GONE);
            }
        }
    }

    private void fetchLeagues() {
        // The progress bar shows in onStart and is hidden on failure and after any success
        // response. A failure shows whatever leagues the cache held.
        SportApi.getAllLeagues(R.string.connection_error, activity, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getV2AllLeague");
                showLeagues();
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Forwards to the string overload with a null body, so a JSON error body still
                // logs, falls back to the cache and hides the progress bar.
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result result = ResultParser.parseNewResponse(response);
                // Code 0 toasts the server message. Code 1 with non-empty data replaces the
                // cached leagues. Every code then shows the current leagues.
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    case ResultParser.SUCCESS:
                        // Parses the whole response again with Gson into GetAllCompetition. Only a
                        // non-empty data list replaces leagues, so an empty success keeps the
                        // cached list on screen.
                        GetAllCompetition compitition = new Gson().fromJson(response.toString(), GetAllCompetition.class);
                        if (compitition != null && compitition.getData() != null && compitition.getData().size() > 0) {
                            leagues = compitition.getData();
                            MatchUtils.sortLeaguesByPriority(leagues);
                            // Saves the new list in the background. The updateLeagues flag is
                            // cleared only here, so an empty or failed fetch leaves it set and the
                            // next load fetches again.
                            new LeagueSaveTask(activity, leagues).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                            AppPreferences.getInstance().putBoolean("updateLeagues", false);
                        }
                        break;
                    default:
                        break;
                }
                showLeagues();
                progressBar.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Reads the stored favorites each time so the adapter can mark them. A non-empty list shows
     * the recycler view and any other case shows the no-records view; the no-internet view is
     * hidden either way.
     */
    private void showLeagues() {
        List<LeagueData> favLeagues = leagueRepository.getLeagues();
        if (favLeagues != null) {
            favLeagues.size();
        }
        if (leagues != null && leagues.size() > 0) {
            leagueAdapter = new LeagueAdapter(activity, leagues, favLeagues);
            recyclerView.setAdapter(leagueAdapter);
            noInternetLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            noRecordsLayout.setVisibility(View.GONE);
        } else {
            noInternetLayout.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Passes the adapter's current favorites and the listener to the store. Before an adapter
     * exists, for example with an empty list or while loading, it reports failure at once.
     */
    public void saveSelection(PrefrencesSaveListener preferenceListener) {
        if(leagueAdapter != null && leagueRepository != null) {
            leagueRepository.saveLeagues(leagueAdapter.getFavorites(), preferenceListener);
        }else
            preferenceListener.onFailed();
    }
}
