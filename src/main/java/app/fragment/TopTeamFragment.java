/*
 * Fetches top-team statistics for the league and season of the host competition screen, turns the
 * response into one flat list and shows it in a recycler. showState switches among the content,
 * progress, no-internet and no-records views. Loading is lazy: refreshIfNeeded triggers the first
 * fetch once a connection exists, and afterwards only when the host's league id differs from
 * lastLeagueId, while forceReload and swipe-to-refresh always fetch. A response goes through
 * ResultParser for its status and through Gson for its data, and the categories are then reordered
 * and flattened before the adapter is built.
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

import app.ui.adapters.TopTeamAdapter;
import api.SportApi;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetCompetitionTopTeam;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.TopTeamCategory;
import com.landenex.mysport.api.models.TopTeamDetail;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopTeamFragment extends BaseFragment {

    LinearLayout noInternetLayout, noRecordsLayout;
    ProgressBar progressBar;
    NestedScrollView contentScrollView;
    RecyclerView playersRecycler;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set only once a first fetch has started with a connection available. refreshIfNeeded uses it
     * to tell the first visit from later ones.
     */
    boolean loaded = false;
    /**
     * Holds the league id of the last request. It starts empty and is compared with the host's
     * current league to decide whether a reload is needed.
     */
    String lastLeagueId = "";

    public TopTeamFragment() {
    }


    private void loadTopTeams(final Activity activity) {
        // The season stays empty when the host is not a competition detail screen.
        String seasonId = "";
        if (activity instanceof CompetitionDetailActivity) {
            seasonId = ((CompetitionDetailActivity) activity).getSeasonId();
        }

        // Keeps the previous league id when the host is not a competition screen
        if (activity instanceof CompetitionDetailActivity) {
            lastLeagueId = ((CompetitionDetailActivity) activity).getLeagueId();
        }

        SportApi.getTopTeams(R.string.connection_error, activity, lastLeagueId, seasonId, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in GetV2TopTeamByLeagueSeasonId");
                showState("visibleNoInternet");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Routes the JSON-body failure into the string variant with a null body, so both
                // failure paths log and show the no-internet view.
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
                Result result = ResultParser.parseNewResponse(response);
                // Status values other than FAILURE and SUCCESS match no case and leave the current
                // view as it is, but they still reach the spinner hiding below.
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE: {
                        showState("visibleNoDataFound");
                        // The toast shows the server's message alongside the no-records view.
                        Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    case ResultParser.SUCCESS: {
                        Gson gson = new Gson();
                        GetCompetitionTopTeam temp = gson.fromJson(response.toString(), GetCompetitionTopTeam.class);
                        // A missing body, null data or an empty category list all count as no
                        // records.
                        if (temp == null || temp.getData() == null || temp.getData().size() <= 0) {
                            showState("visibleNoDataFound");
                        } else {
                            List<TopTeamDetail> data = buildTeamDetails(temp.getData());

                            // The adapter also receives the league id used for this request.
                            TopTeamAdapter adapter = new TopTeamAdapter(activity, data, lastLeagueId);
                            playersRecycler.setAdapter(adapter);
                            showState("visibleData");
                        }
                        break;
                    }
                }
                // Runs after every parsed response, so the centre spinner and the pull-to-refresh
                // indicator stop whatever the outcome.
                progressBar.setVisibility(View.GONE);
                swipeRefresh.setRefreshing(false);
            }
        });
    }

    private List<TopTeamDetail> buildTeamDetails(List<TopTeamCategory> data) {

        // Each call moves the first category of that type, matched ignoring case, to the end. The
        // listed types therefore end up last in this order, and the other types keep their
        // relative order in front. Example: [own-goal, assist, goal] is unchanged by the goal
        // call, then the own-goal call moves it last, giving [assist, goal, own-goal].
        moveCategoryToEnd(data, "goal");
        moveCategoryToEnd(data, "penalty");
        moveCategoryToEnd(data, "yellowcard");
        moveCategoryToEnd(data, "redcard");
        moveCategoryToEnd(data, "yellowred");
        moveCategoryToEnd(data, "missed_penalty");
        moveCategoryToEnd(data, "substitution");
        moveCategoryToEnd(data, "own-goal");

        List<TopTeamDetail> categories = new ArrayList<>();
        // Flattens the list category by category and stamps each detail with its category's type.
        // The parsed detail objects themselves are modified, since the same references are added.
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getData().size(); j++) {
                TopTeamDetail details = data.get(i).getData().get(j);
                details.setType(data.get(i).getType());
                categories.add(details);
            }
        }
        return categories;
    }

    private void moveCategoryToEnd(List<TopTeamCategory> data, String key) {
        for (int i = 0; i < data.size(); i++) {
            TopTeamCategory category = data.get(i);
            // The break stops at the first match, so only one category per key is moved even if
            // the list repeats a type.
            if (category.getType().equalsIgnoreCase(key)) {
                data.remove(i);
                data.add(category);
                break;
            }
        }
    }

    private void loadData(final Activity activity) {
        // Without a connection no request is made, and the no-internet view replaces the current
        // content.
        if (SportApi.isNetworkAvailable(activity)) {
            loadTopTeams(activity);
        } else
            showState("visibleNoInternet");
    }

    private void bindViews(View rootView) {
        progressBar = rootView.findViewById(R.id.progressBarCenter);
        contentScrollView = rootView.findViewById(R.id.nScrollview);
        noInternetLayout = rootView.findViewById(R.id.layoutNoInternet);
        noRecordsLayout = rootView.findViewById(R.id.layoutNoRecords);
        playersRecycler = rootView.findViewById(R.id.recyclerPlayers);
        // The recycler sits inside the NestedScrollView, so nested scrolling is turned off and the
        // outer view does the scrolling.
        playersRecycler.setNestedScrollingEnabled(false);
        playersRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        swipeRefresh = rootView.findViewById(R.id.swipe_container);
        // The content and both message panels start hidden. The progress bar keeps its layout
        // visibility until the first showState call.
        contentScrollView.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh always refetches, whatever the values of loaded or lastLeagueId.
                swipeRefresh.setRefreshing(true);
                loadData(activity);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_primary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_competition_top_team, container, false);

        bindViews(rootView);
        return rootView;
    }

    public void refreshIfNeeded(Activity activity) {
        if (!loaded) {
            // Returning before loaded is set means a later call retries once a connection appears.
            if (!SportApi.isNetworkAvailable(activity)) {
                return;
            }
            loaded = true;
        } else {
            // On every call after the first, the cast requires the host to be
            // CompetitionDetailActivity. An unchanged league id skips the reload, so returning to
            // the same league makes no request.
            if (lastLeagueId.equalsIgnoreCase(((CompetitionDetailActivity) activity).getLeagueId()))
                return;
            showState("visibleProgress");
        }
        loadData(activity);
    }

    public void forceReload(Activity activity) {
        // Unlike refreshIfNeeded, this ignores loaded and lastLeagueId and always fetches.
        showState("visibleProgress");
        loadData(activity);
    }

    public void showState(String state) {
        // Everything is cleared first, so at most one view is visible afterwards. An unknown state
        // string leaves all four hidden.
        swipeRefresh.setRefreshing(false);
        contentScrollView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);

        if (state.equalsIgnoreCase("visibleData")) {
            contentScrollView.setVisibility(View.VISIBLE);
        } else if (state.equalsIgnoreCase("visibleNoInternet")) {
            noInternetLayout.setVisibility(View.VISIBLE);
        } else if (state.equalsIgnoreCase("visibleNoDataFound")) {
            noRecordsLayout.setVisibility(View.VISIBLE);
        } else if (state.equalsIgnoreCase("visibleProgress")) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }
}
