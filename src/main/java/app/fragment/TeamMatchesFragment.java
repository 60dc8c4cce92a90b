/*
 * Shows a team's fixtures from SportApi.getNextFixtures as a list that grows ten items at a time
 * while the user scrolls down. onCreateView must run first, because load and the response handler
 * use its views. loadOnce or load then starts fetchPage, which reads the team id from a
 * TeamDetailActivity host. The first non-empty page goes to showFirstPage, which builds the
 * adapter and attaches the scroll listener, and later pages go to appendMatches. The handler and
 * the listener share pageNumber, matches and hasMorePages to keep page requests one at a time.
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

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.ApiParentModel.GetAllMatch;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import app.ui.adapters.MatchListAdapter;
import app.util.MatchUtils;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class TeamMatchesFragment extends BaseFragment {

    RecyclerView recyclerView;
    LinearLayout noRecordsLayout, noInternetLayout;
    ProgressBar progressBar;

    MatchListAdapter adapter;
    List<SMMatch> matches;

    /**
     * Set by loadOnce, so repeated calls start no second initial request; load itself has no such
     * guard.
     */
    boolean loading = false;

    /**
     * Gate for scroll-triggered loads: cleared when scrolling starts a request and set again only
     * when a non-empty page is appended. As a result one such request is pending at a time, and an
     * empty or failed page ends paging.
     */
    private boolean hasMorePages = true;
    /**
     * fetchPage increments this before requesting, so the first request asks for page 1.
     */
    int pageNumber = 0;

    LinearLayoutManager layoutManager;
    /**
     * Scratch values for the scroll check: firstVisiblePosition receives the child count and
     * lastVisiblePosition the first visible adapter position.
     */
    int firstVisiblePosition, lastVisiblePosition, totalItemCount;

    private void fetchPage(final Activity act) {
        // Incremented even when the request then fails, so any later call asks for the following
        // page rather than the same one.
        pageNumber++;
        // The host must be TeamDetailActivity, which supplies the team id; each page asks for 10
        // items.
        String team_id = ((TeamDetailActivity) act).getTeamId();
        SportApi.getNextFixtures(R.string.connection_error, act, team_id, pageNumber + "", "10", new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", (throwable != null) ? throwable.getMessage() : "Error in getting GetV2NextMatchesTeamById");
                // A failure only hides the spinner; no message or empty-state view is shown.
                if (progressBar != null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // JSON error bodies are routed to the string overload, so both failure kinds share
                // its logging and spinner handling.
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

                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        // A refused response shows its message only when nothing has loaded yet;
                        // on later pages it is dropped and hasMorePages stays false.
                        if (matches == null) {
                            progressBar.setVisibility(View.GONE);
                            noRecordsLayout.setVisibility(View.VISIBLE);
                            Toast.makeText(act, result.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case ResultParser.SUCCESS:
                        Gson gson = new Gson();
                        GetAllMatch responseModel = gson.fromJson(response.toString(), GetAllMatch.class);

                        // A page with items is appended when the list already has entries, and
                        // otherwise becomes the first page.
                        if (responseModel != null && responseModel.getData() != null && responseModel.getData().size() > 0) {
                            if (matches != null && matches.size() > 0)
                                appendMatches(responseModel.getData());
                            else
                                showFirstPage(responseModel.getData());
                        } else {
                            // An empty page after the first leaves the list as it is, and because
                            // hasMorePages stays false, scrolling requests no more.
                            if (matches == null) {
                                noRecordsLayout.setVisibility(View.VISIBLE);
                            }
                        }
                        break;
                }
            }
        });
    }

    private void appendMatches(List<SMMatch> list) {

        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // Each start date and time is converted through MatchUtils and stored back on the
                // match as its local date and time.
                String toDate = MatchUtils.toLocalDate(list.get(i).getTime().getStarting_at().getDate(), list.get(i).getTime().getStarting_at().getTime());
                String toTime = MatchUtils.formatLocalTime(list.get(i).getTime().getStarting_at().getDate(), list.get(i).getTime().getStarting_at().getTime());

                list.get(i).getTime().getStarting_at().setTimeLocal(toTime);
                list.get(i).getTime().getStarting_at().setDateLocal(toDate);
            }

            // start is the old size, so with 10 shown and 10 new the adapter is told items 10 to
            // 19 were inserted.
            int start = matches.size();
            matches.addAll(list);
            adapter.notifyItemRangeInserted(start, list.size());
            // Re-opens the gate only after a page with items arrived.
            hasMorePages = true;
        }
    }

    private void showFirstPage(List<SMMatch> list) {
        // Hides the spinner even when the list is empty, before the no-records view is shown.
        progressBar.setVisibility(View.GONE);
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                String toDate = MatchUtils.toLocalDate(list.get(i).getTime().getStarting_at().getDate(), list.get(i).getTime().getStarting_at().getTime());
                String toTime = MatchUtils.formatLocalTime(list.get(i).getTime().getStarting_at().getDate(), list.get(i).getTime().getStarting_at().getTime());

                list.get(i).getTime().getStarting_at().setTimeLocal(toTime);
                list.get(i).getTime().getStarting_at().setDateLocal(toDate);
            }

            matches = list;
            // Attached only here, and this runs only while matches is null or empty, so the
            // listener is added at most once.
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls are checked. Child count plus first visible position
                    // reaching the item count means the last item is on screen: with 10 items, 5
                    // children and first position 5, 5 + 5 >= 10 requests the next page.
                    if (dy > 0) {
                        firstVisiblePosition = layoutManager.getChildCount();
                        totalItemCount = layoutManager.getItemCount();
                        lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        if (hasMorePages) {
                            if ((firstVisiblePosition + lastVisiblePosition) >= totalItemCount) {
                                //do pagination.. i.e. fetch new data
                                hasMorePages = false;
                                fetchPage(activity);
                            }
                        }
                    }
                }
            });
            adapter = new MatchListAdapter(activity, matches);
            recyclerView.setAdapter(adapter);

        } else {
            // Reached only when the first page is empty.
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View wlView = inflater.inflate(R.layout.fragment_team_match, container, false);
        ((MyTextView) wlView.findViewById(R.id.tvnodata)).setText(R.string.txt_no_matces_found);

        noRecordsLayout = wlView.findViewById(R.id.layoutNoRecords);
        noInternetLayout = wlView.findViewById(R.id.layoutNoInternet);
        noRecordsLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);

        progressBar = wlView.findViewById(R.id.progressBarCenter);

        recyclerView = wlView.findViewById(R.id.recyclerview);

        // Kept in a field because the scroll listener reads its child count and positions.
        layoutManager = new LinearLayoutManager(activity, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        return wlView;
    }

    /**
     * Starts loading at most once per fragment instance; the flag is set even if load then finds
     * no network.
     */
    public void loadOnce(Activity act) {
        if (!loading) {
            loading = true;
            load(act);
        }
    }

    public void load(Activity act) {
        // Without a network it shows the no-internet view instead; progressBar is used unchecked
        // here, so onCreateView must have run.
        if (SportApi.isNetworkAvailable(act)) {
            fetchPage(act);
        } else {
            progressBar.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }
}
