/*
 * Loads the user's prediction history from SportApi one page at a time and shows it in a
 * RecyclerView, switching between the list, progress, no-internet and no-data layouts through
 * showState. loadIfNotStarted runs the first load only once, pull-to-refresh clears the list and
 * restarts at page 1, and a scroll listener asks for further pages. Every request goes through
 * fetchHistory, which advances pageNumber, converts each item's time to a local date and time, and
 * hands the first page to showPredictions and later pages to appendPredictions. These paths share
 * pageNumber, predictions and canLoadMore, and failures step pageNumber back through
 * onHistoryFailure.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.adapters.PredictionHistoryAdapter;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetPredictionHistory;
import com.landenex.mysport.api.models.PredictionDetails;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.helper.MyTextView;
import api.SportApi;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PredictionHistoryFragment extends BaseFragment implements View.OnClickListener {

    RecyclerView historyRecycler;
    PredictionHistoryAdapter historyAdapter;
    LinearLayoutManager layoutManager;
    LinearLayout dataLayout, noInternetLayout, noRecordsLayout;
    ProgressBar progressBar;
    SwipeRefreshLayout swipeRefresh;

    int firstVisibleItem, visibleItemCount, totalItemCount;

    /**
     * Number of the last page requested; 0 means none yet, so the first request asks for page 1.
     */
    int pageNumber = 0;

    /**
     * Set by loadIfNotStarted so that repeated calls load only once per fragment instance.
     */
    boolean started = false;

    /**
     * Items shown so far; its size decides whether a response starts the list or extends it, and
     * which layout a failure shows.
     */
    List<PredictionDetails> predictions = new ArrayList<>();

    /**
     * Gate for scroll loading: cleared when scrolling requests a page, and set again when a
     * non-empty page is appended or a request for a further page fails.
     */
    private boolean canLoadMore = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_view_profile_history, container, false);

        dataLayout = v.findViewById(R.id.linDataParentView);
        progressBar = v.findViewById(R.id.progressBarCenter);
        ((MyTextView) v.findViewById(R.id.tvnodata)).setText(R.string.txt_no_matces_found);
        noInternetLayout = v.findViewById(R.id.layoutNoInternet);
        noRecordsLayout = v.findViewById(R.id.layoutNoRecords);

        historyRecycler = v.findViewById(R.id.recyclerview);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        historyRecycler.setLayoutManager(layoutManager);

        swipeRefresh = v.findViewById(R.id.swipe_container);

        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                swipeRefresh.setRefreshing(true);

                if (SportApi.isNetworkAvailable(activity)) {
                    // Refresh resets the list, the page count and the gate, so the next response
                    // goes through showPredictions and the list starts over from page 1.
                    predictions = new ArrayList<>();
                    pageNumber = 0;
                    canLoadMore = true;
                    fetchHistory(false);

                } else {
                    // showState also stops the refresh indicator started above.
                    showState("visibleNoInternet");
                }

            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_primary, android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        return v;
    }

    public void loadIfNotStarted(Activity activity) {
        if (!started) {
            started = true;
            loadHistory(activity);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void loadHistory(Activity activity) {
        if (SportApi.isNetworkAvailable(activity)) {
            // The first load is the only caller that passes true, so only it shows the center
            // progress bar.
            fetchHistory(true);
        } else {
            showState("visibleNoInternet");
        }
    }

    private void fetchHistory(final boolean showProgress) {
        if (SportApi.isNetworkAvailable(activity)) {
            // pageNumber advances before the request is sent and steps back if the request fails.
            pageNumber++;
            // All three onFailure overloads route to onHistoryFailure, so any error form undoes
            // the page increment.
            SportApi.getPredictionHistory(R.string.connection_error, activity, pageNumber, new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
                    onHistoryFailure(throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onHistoryFailure(throwable);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    onHistoryFailure(throwable);
                }

                @Override
                public void onStart() {
                    super.onStart();

                    if (showProgress) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.w("****RESPONSE****", response.toString());

                    Result result = ResultParser.parseNewResponse(response);
                    switch (result.getSuccess()) {
                        case ResultParser.FAILURE:
                            // A server-reported failure shows the no-data layout and the message
                            // only when nothing is shown yet; with items already listed it changes
                            // nothing, leaving pageNumber advanced and canLoadMore cleared, so
                            // scroll loading stays stopped.
                            if (predictions.size() == 0) {
                                showState("visibleNoDataFound");
                                Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case ResultParser.SUCCESS:
                            GetPredictionHistory historyData = new Gson().fromJson(response.toString(), GetPredictionHistory.class);
                            if (historyData != null && historyData.getData() != null && historyData.getData().getData() != null && historyData.getData().getData().size()>0) {


                                for (int i=0;i<historyData.getData().getData().size();i++){
                                    // Each item's first time value must hold a date and a time
                                    // separated by a space; the two parts go to MatchUtils for the
                                    // local date and time, and a value without a space makes
                                    // separated[1] throw.
                                    String[] separated = historyData.getData().getData().get(i).getTime().get(0).split(" ");
                                    String date = MatchUtils.toLocalDate(separated[0], separated[1]);
                                    String time = MatchUtils.formatLocalTime(separated[0], separated[1]);
                                    historyData.getData().getData().get(i).setTimeLocal(time);
                                    historyData.getData().getData().get(i).setDateLocal(date);
                                }

                                // A non-empty predictions list means this response is a later
                                // page; otherwise it starts the list.
                                if (predictions != null && predictions.size() > 0) {
                                    appendPredictions(historyData.getData().getData());
                                } else {
                                    showPredictions(historyData.getData().getData());
                                }



                            } else {
                                // An empty page leaves canLoadMore false, which is how scroll
                                // loading stops at the end of the history.
                                if (predictions.size() == 0)
                                    showState("visibleNoDataFound");
                            }
                            break;

                    }
                }
            });
        } else {
            // Offline here hides every layout except the no-internet one, including an existing
            // list, and leaves canLoadMore cleared.
            showState("visibleNoInternet");
        }

    }

    private void onHistoryFailure(Throwable throwable) {
        // Undoes the increment made before the request, so the next attempt asks for the same
        // page.
        pageNumber--;
        // With items already shown, the list stays visible and the gate reopens so scrolling can
        // retry; with none, the no-internet layout is shown whatever the cause of the failure.
        if (predictions.size() > 0) {
            canLoadMore = true;
            showState("visibleData");
        } else {
            showState("visibleNoInternet");
        }
        Log.w("****RESPONSE****", (throwable != null) ? throwable.getMessage() : "Error in getting GetUserPredictionHistory");
    }

    private void appendPredictions(List<PredictionDetails> newList) {
        if (newList != null && newList.size() > 0) {
            // start is the old size, so 10 shown plus 10 new inserts 10 rows at position 10.
            int start = predictions.size();
            predictions.addAll(newList);
            historyAdapter.notifyItemRangeInserted(start, newList.size());
            canLoadMore = true;
        }
    }

    private void showPredictions(final List<PredictionDetails> predictions) {
        if (predictions != null && predictions.size() > 0) {
            // The parameter shadows the field; the field takes this list, and the adapter is given
            // the same list object that appendPredictions later adds to.
            this.predictions = predictions;
            historyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0) {
                        firstVisibleItem = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        visibleItemCount = layoutManager.findFirstVisibleItemPosition();

                        // When the child count plus the first visible position reaches the item
                        // count, the last row is in view. The gate is cleared before the request
                        // so further scroll events do not send duplicate requests.
                        if (canLoadMore && (firstVisibleItem + visibleItemCount) >= totalItemCount) {
                            canLoadMore = false;
                            fetchHistory(false);
                        }
                    }
                }
            });

            historyAdapter = new PredictionHistoryAdapter(activity, predictions);
            historyRecycler.setAdapter(historyAdapter);
            showState("visibleData");
        } else {
            // An empty first page shows only the no-records layout, without going through
            // showState.
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }

    public void showState(String vi) {
        // Every call stops the refresh indicator and hides all four layouts first, then shows the
        // one whose key matches, ignoring case; an unrecognized key leaves all of them hidden.
        swipeRefresh.setRefreshing(false);
        dataLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);

        if (vi.equalsIgnoreCase("visibleData"))
            dataLayout.setVisibility(View.VISIBLE);
        else if (vi.equalsIgnoreCase("visibleProgress"))
            progressBar.setVisibility(View.VISIBLE);
        else if (vi.equalsIgnoreCase("visibleNoInternet"))
            noInternetLayout.setVisibility(View.VISIBLE);
        else if (vi.equalsIgnoreCase("visibleNoDataFound"))
            noRecordsLayout.setVisibility(View.VISIBLE);
    }
}
