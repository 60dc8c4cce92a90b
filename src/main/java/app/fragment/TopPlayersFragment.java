/*
 * Lists a competition's top players grouped by category, for the competition and season selected
 * in the hosting CompetitionDetailActivity. refreshIfChanged decides whether to fetch: the first
 * time only when the device is online, and afterwards only when the activity's competition id
 * differs from the one last requested. fetchTopPlayers checks connectivity, and loadTopPlayers
 * sends the request, flattens the categories into one ordered list and hands it to PlayersAdapter.
 * All visibility goes through showState, which stops the swipe spinner, hides every panel and
 * shows the one named by a string key.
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
import com.landenex.mysport.api.models.ApiParentModel.GetCompetitionTopPlayer;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.TopPlayerCategory;
import com.landenex.mysport.api.models.TopPlayerDetail;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;

import app.ui.adapters.PlayersAdapter;
import api.SportApi;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class TopPlayersFragment extends BaseFragment {
    NestedScrollView scrollView;
    RecyclerView playersList;
    ProgressBar progressBar;
    LinearLayout noInternetView;
    LinearLayout noRecordsView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Set when the first fetch starts; after that, refreshIfChanged fetches again only when the
     * competition id changes.
     */
    boolean loaded = false;
    /**
     * Competition id sent with the last request, compared with the activity's current id to detect
     * a change.
     */
    String competitionId = "";

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_competition_top_player, container, false);
        initViews(mView);
        return mView;
    }

    /**
     * If loaded is false and the device is offline, it returns without setting loaded, so a later
     * call tries again. If loaded is true, last id "5" and activity id "7", it shows progress and
     * fetches again. After the first load the host must be a CompetitionDetailActivity because of
     * the cast.
     */
    public void refreshIfChanged(Activity activity) {
        if (!loaded) {
            if (!SportApi.isNetworkAvailable(activity)) {
                return;
            }
            // Set before the request completes, so a failed first request is not retried here;
            // swipe-to-refresh and reload can still fetch.
            loaded = true;
        } else if (!competitionId.equalsIgnoreCase(((CompetitionDetailActivity) activity).getCompetitionId())) {
            showState("visibleProgress");
        } else {
            return;
        }

        fetchTopPlayers(activity);
    }

    private void fetchTopPlayers(Activity activity) {
        if (SportApi.isNetworkAvailable(activity)) {
            loadTopPlayers(activity);
        } else {
            showState("visibleNoInternet");
        }
    }

    private void initViews(View mView) {
        progressBar = mView.findViewById(R.id.progressBarCenter);
        scrollView = (NestedScrollView) mView.findViewById(R.id.nScrollview);
        playersList = (RecyclerView) mView.findViewById(R.id.recyclerPlayers);
        playersList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        noInternetView = mView.findViewById(R.id.layoutNoInternet);
        noRecordsView = mView.findViewById(R.id.layoutNoRecords);

        swipeRefresh = mView.findViewById(R.id.swipe_container);

        // The data, offline and no-records panels start hidden; the progress bar keeps its layout
        // visibility until showState runs.
        scrollView.setVisibility(View.GONE);
        noInternetView.setVisibility(View.GONE);
        noRecordsView.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);
                fetchTopPlayers(activity);
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_primary, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
    }

    private void loadTopPlayers(Activity activity) {
        String seasonId = "";
        // With a host that is not a CompetitionDetailActivity, seasonId stays empty and
        // competitionId keeps its previous value.
        if (activity != null && activity instanceof CompetitionDetailActivity) {
            seasonId = ((CompetitionDetailActivity) activity).getSelectedSeasonId();
        }
        if (activity != null && activity instanceof CompetitionDetailActivity) {
            competitionId = ((CompetitionDetailActivity) activity).getCompetitionId();
        }
        SportApi.getTopPlayers(R.string.connection_error, activity, competitionId, seasonId, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Every request failure shows the offline panel rather than the no-records panel.
                showState("visibleNoInternet");
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Routes JSON error bodies to the string overload so both failure paths behave the
                // same.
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

                Result mResult = ResultParser.parseNewResponse(response);
                switch (mResult.getSuccess()) {
                    case ResultParser.SUCCESS:
                        Gson gson = new Gson();
                        GetCompetitionTopPlayer bean = gson.fromJson(response.toString(), GetCompetitionTopPlayer.class);
                        if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                            List<TopPlayerDetail> tempData = flattenPlayers(bean.getData());
                            PlayersAdapter adapter = new PlayersAdapter(activity, tempData);
                            if (playersList != null)
                                playersList.setAdapter(adapter);
                            showState("visibleData");
                        } else {
                            showState("visibleNoDataFound");
                        }
                        break;
                    case ResultParser.FAILURE:
                        showState("visibleNoDataFound");
                        // On a FAILURE result, the server's message is also shown in a toast.
                        Toast.makeText(activity, mResult.getMessage(), Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }

    // Moves the first category of the given type to the end of the list.
    private void moveCategoryToEnd(List<TopPlayerCategory> categoryList, String categoryName) {
        for (int i = 0; i < categoryList.size(); i++) {
            // The match ignores case and only the first match moves, so later duplicates stay in
            // place. With "goal", [goal, assist, yellowcard] becomes [assist, yellowcard, goal].
            if (categoryList.get(i).getType().equalsIgnoreCase(categoryName)) {
                TopPlayerCategory category = categoryList.get(i);
                categoryList.remove(i);
                categoryList.add(category);
                break;
            }
        }
    }

    /**
     * Reorders the given list in place. Each call pushes its category behind all the earlier ones,
     * so the tail runs goal, yellowcard, redcard, yellowred, missed_penalty, substitution,
     * own-goal, and any other types come first in received order. For example, [own-goal, assist,
     * goal] ends as [assist, goal, own-goal].
     */
    private List<TopPlayerDetail> flattenPlayers(List<TopPlayerCategory> playersList) {
        moveCategoryToEnd(playersList, "goal");
        moveCategoryToEnd(playersList, "yellowcard");
        moveCategoryToEnd(playersList, "redcard");
        moveCategoryToEnd(playersList, "yellowred");
        moveCategoryToEnd(playersList, "missed_penalty");
        moveCategoryToEnd(playersList, "substitution");
        moveCategoryToEnd(playersList, "own-goal");

        List<TopPlayerDetail> tempData = new ArrayList<>();
        for (int i = 0; i < playersList.size(); i++) {
            for (int j = 0; j < playersList.get(i).getData().size(); j++) {
                TopPlayerDetail player = playersList.get(i).getData().get(j);
                // Copies the category type onto each player, since the flat list no longer carries
                // the grouping.
                player.setType(playersList.get(i).getType());
                tempData.add(player);
            }
        }
        return tempData;
    }

    /**
     * Unlike refreshIfChanged, this always fetches, and it shows progress first.
     */
    public void reload(Activity activity) {
        showState("visibleProgress");
        fetchTopPlayers(activity);
    }

    /**
     * The null checks let this run before onCreateView has bound the views. Keys match without
     * regard to case, and an unknown key leaves every panel hidden.
     */
    public void showState(String state) {
        if(swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
        if(scrollView != null) {
            scrollView.setVisibility(View.GONE);
        }
        if(progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if(noInternetView != null) {
            noInternetView.setVisibility(View.GONE);
        }
        if(noRecordsView != null) {
            noRecordsView.setVisibility(View.GONE);
        }
        if (state.equalsIgnoreCase("visibleData")) {
            if(scrollView != null) {
                scrollView.setVisibility(View.VISIBLE);
            }
        } else if (state.equalsIgnoreCase("visibleNoInternet")) {
            if(noInternetView != null) {
                noInternetView.setVisibility(View.VISIBLE);
            }
        } else if (state.equalsIgnoreCase("visibleNoDataFound")) {
            if(noRecordsView != null) {
            noRecordsView.setVisibility(View.VISIBLE);
            }
        } else if (state.equalsIgnoreCase("visibleProgress")) {
            if(progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        }
    }
}
