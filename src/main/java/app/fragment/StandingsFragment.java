/*
 * Shows the standings table for the season chosen in the host CompetitionDetailActivity.
 * loadStandings checks the network and calls fetchStandings, which requests standings by season
 * id. The response is parsed again with Gson, and every group's rows are flattened into one list
 * for StandingsAdapter. Which of the scroll view, progress bar, no-internet and no-records panels
 * is visible is controlled only through showState. loadForActivity skips a second load when the
 * season name is unchanged, while forceReload always reloads.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.ApiParentModel.GetStandingsBySeasonId;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.StandingsData;
import com.landenex.mysport.api.models.StandingsDataList;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;

import app.ui.adapters.StandingsAdapter;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class StandingsFragment extends BaseFragment {

    LinearLayout noRecordsLayout;
    LinearLayout noInternetLayout;
    NestedScrollView scrollView;
    RecyclerView recyclerView;
    MyTextView seasonText;
    SwipeRefreshLayout swipeRefreshLayout;
    ProgressBar progressBar;

    /**
     * Flat list of rows from every standings group. loadStandings replaces it with an empty list
     * before each fetch, so showStandings appends to a fresh list.
     */
    List<StandingsDataList> standings = new ArrayList<>();

    boolean initialized = false;
    String seasonName = "";


    /**
     * Appends each group's detail rows in order. For example, groups of 10 and 8 rows give 18
     * rows. The adapter receives the season id of the first group only.
     */
    private void showStandings(List<StandingsData> standingsList) {
        if (standingsList != null && standingsList.size() > 0) {
            for (int i = 0; i < standingsList.size(); i++) {
                standings.addAll(standingsList.get(i).getStandingDetails().getData());
            }
            StandingsAdapter adapter = new StandingsAdapter(activity, standings,""+standingsList.get(0).getSeason_id());
            recyclerView.setAdapter(adapter);
            showState("visibleData");
        } else {
            showState("visibleNoDataFound");
        }
    }

    private void fetchStandings(final Activity activity) {
        // Stays empty when the host is not a CompetitionDetailActivity. An empty id is still sent
        // with the request.
        String seasonid = "";
        if (activity != null && activity instanceof CompetitionDetailActivity) {
            seasonid = ((CompetitionDetailActivity) activity).getSeasonId();
        }
        // The title is set before the request and again after a successful load, so the season
        // label shows while loading.
        updateSeasonTitle();
        SportApi.getStandings(R.string.connection_error, activity, seasonid, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getStandingsBySeasonId");
                if (activity != null && isFragmentActive()) {
                    // Any HTTP or transport failure shows the no-internet panel, not only a lost
                    // connection.
                    showState("visibleNoInternet");
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result output = ResultParser.parseNewResponse(response);
                // This check runs after parsing but before any view is touched, because the
                // response can arrive after the fragment is detached.
                if (activity == null || !isFragmentActive()) { //indicates fragment is yet not attached or fragment has been changed
                    return;
                }

                // A success value of 1 with no data shows the no-records view.
                // Values other than 0 and 1 are ignored.
                switch (output.getSuccess()) {
                    case ResultParser.SUCCESS: {
                        // The full response is parsed again into the typed model. The earlier
                        // Result is used only for its success code and message.
                        GetStandingsBySeasonId standingsList = new Gson().fromJson(response.toString(), GetStandingsBySeasonId.class);
                        if (standingsList != null && standingsList.getData() != null && standingsList.getData().size() > 0) {
                            showStandings(standingsList.getData());
                            updateSeasonTitle();
                        } else {
                            showState("visibleNoDataFound");
                        }
                    }
                    break;

                    case ResultParser.FAILURE: {
                        showState("visibleNoDataFound");
                        // The server's message is shown as a toast on top of the no-records panel.
                        Toast.makeText(activity, output.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
            }

        });
    }

    private void loadStandings(final Activity activity) {
        // A new list is used on each load, so rows from the previous season are dropped even when
        // the adapter is rebuilt later.
        standings = new ArrayList<>();
        if (SportApi.isNetworkAvailable(activity)) {
            fetchStandings(activity);
        } else {
            showState("visibleNoInternet");
        }
    }

    private void initViews(View view) {
        swipeRefreshLayout = view.findViewById(R.id.swipe_container);
        progressBar = view.findViewById(R.id.progressBarCenter);
        scrollView = view.findViewById(R.id.nScrollview);
        recyclerView = view.findViewById(R.id.recyclerGroup);

        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        // Nested scrolling is turned off so the list scrolls together with the enclosing
        // NestedScrollView and not on its own.
        recyclerView.setNestedScrollingEnabled(false);

        noInternetLayout = view.findViewById(R.id.layoutNoInternet);
        noRecordsLayout = view.findViewById(R.id.layoutNoRecords);

        seasonText = view.findViewById(R.id.tvSeason);

        // Every content panel starts hidden, and nothing appears until showState picks one.
        scrollView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefreshLayout.setRefreshing(true);
                // A pull reloads without the centre progress bar, and showState stops the spinner
                // once the response arrives.
                loadStandings(activity);
            }
        });
        swipeRefreshLayout.setColorSchemeResources(R.color.color_primary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    private void updateSeasonTitle() {
        String season = "";
        if (activity != null && activity instanceof CompetitionDetailActivity) {
            season = ((CompetitionDetailActivity) activity).getSeasonName();
        }

        if (seasonText != null) {
            // Shows the season-label resource string, a space and the host's season name. With a
            // host of another type, the name part is empty.
            seasonText.setText(this.activity.getString(R.string.txt_season) + " " + season);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_competition_table, container, false);
        initViews(view);

        return view;
    }

    /**
     * The first call always loads. Later calls return early when seasonName matches the host's
     * current season name. Otherwise they show the centre progress bar before loading. The host
     * must be a CompetitionDetailActivity for the later-call cast.
     */
    public void loadForActivity(final Activity activity) {
        if (!initialized) {
            initialized = true;
        } else {
            if (seasonName.equalsIgnoreCase(((CompetitionDetailActivity) activity).getSeasonName())) {
                return;
            }
            showState("visibleProgress");
        }
        loadStandings(activity);
    }

    public void forceReload(final Activity activity) {
        showState("visibleProgress");
        loadStandings(activity);
    }

    /**
     * Every call first stops the refresh spinner and hides all four panels, then shows the one
     * matching the state string, ignoring case. An unknown string leaves all of them hidden.
     */
    public void showState(String setState) {
        swipeRefreshLayout.setRefreshing(false);
        scrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);

        if (setState.equalsIgnoreCase("visibleData")) {
            scrollView.setVisibility(View.VISIBLE);

        } else if (setState.equalsIgnoreCase("visibleNoInternet")) {
            noInternetLayout.setVisibility(View.VISIBLE);
        } else if (setState.equalsIgnoreCase("visibleNoDataFound")) {
            noRecordsLayout.setVisibility(View.VISIBLE);
        } else if (setState.equalsIgnoreCase("visibleProgress")) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
