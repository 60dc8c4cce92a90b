/*
 * Fetches the past meetings between the two teams of a match and shows them in a vertical list. A
 * caller starts the fetch with fetchOnce or checkNetworkAndFetch. With no network the no-internet
 * panel appears. Otherwise loadHeadToHead calls SportApi, and its response handler stores the
 * parsed matches and calls refreshView, which either shows the no-records panel or attaches a
 * RecentMatchesAdapter. The view fields are only set in onCreateView, so these calls need the view
 * to exist first.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.RecentMatchesAdapter;
import api.SportApi;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetHeadToHead;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class HeadToHeadFragment extends BaseFragment {

    RecentMatchesAdapter adapter;

    /**
     * Last non-empty list of head-to-head matches; stays null until a successful response carries
     * data, and a later empty response does not clear it.
     */
    List<SMMatch> matches;

    LinearLayout noInternetLayout;

    LinearLayout noRecordsLayout;

    ProgressBar progressBar;

    RecyclerView recyclerView;

    private void loadHeadToHead(Activity activity, SMMatch match) {
        // Runs only when hosted by MatchDetailActivity with a match set; otherwise no request is
        // made and the spinner and panels are left as they are.
        if ((activity instanceof MatchDetailActivity) && ((MatchDetailActivity) activity).getMatch() != null) {
            String localTeamId = "" + match.getLocalteam_id();
            // Both team ids are turned into strings by concatenating them with an empty string
            // before they go to the request.
            SportApi.getHeadToHead(R.string.connection_error, activity, localTeamId, "" + match.getVisitorteam_id(), new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                    super.onFailure(statusCode, headers, res, t);
                    Log.w("****RESPONSE****", t != null ? t.getMessage() : "Error in getting getV2MatchHead2Head");
                    // A failed request ends the spinner and shows the no-records panel, not the
                    // no-internet panel, which only the network check shows.
                    HeadToHeadFragment.this.progressBar.setVisibility(View.GONE);
                    HeadToHeadFragment.this.noRecordsLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject errorResponse) {
                    // Error responses that arrive as JSON are routed to the string variant, so
                    // both kinds of failure update the views the same way.
                    onFailure(statusCode, headers, (String) null, t);
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.w("****RESPONSE****", response.toString());
                    // Data is only stored when the result parser reports success and the decoded
                    // list has at least one match; in every case refreshView still runs and shows
                    // the no-records panel if nothing was stored before.
                    if (ResultParser.parseNewResponse(response).getSuccess() == ResultParser.SUCCESS) {
                        GetHeadToHead h2h = new Gson().fromJson(response.toString(), GetHeadToHead.class);
                        if (!(h2h == null || h2h.getData() == null || h2h.getData().size() <= 0)) {
                            HeadToHeadFragment.this.matches = h2h.getData();
                        }
                    }
                    HeadToHeadFragment.this.refreshView();
                }
            });
        }
    }

    private void refreshView() {
        this.progressBar.setVisibility(View.GONE);
        List<SMMatch> list = this.matches;
        if (list == null || list.size() <= 0) {
            this.noRecordsLayout.setVisibility(View.VISIBLE);
            return;
        }
        this.adapter = new RecentMatchesAdapter(this.activity, this.matches, "" + ((MatchDetailActivity) this.activity).getMatch().getLocalteam_id());
        this.recyclerView.setAdapter(this.adapter);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_head_2_head, container, false);
        ((MyTextView) v.findViewById(R.id.tvnodata)).setText(R.string.txt_no_matces_found);
        this.noRecordsLayout = (LinearLayout) v.findViewById(R.id.layoutNoRecords);
        this.noInternetLayout = (LinearLayout) v.findViewById(R.id.layoutNoInternet);
        this.noRecordsLayout.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.GONE);
        this.progressBar = (ProgressBar) v.findViewById(R.id.progressBarCenter);
        this.recyclerView = (RecyclerView) v.findViewById(R.id.recyclerview);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
        return v;
    }

    /**
     * Checks connectivity first; with no network the spinner is hidden and the no-internet panel
     * is shown, and no request is sent.
     */
    public void checkNetworkAndFetch(Activity activity, SMMatch match) {
        if (SportApi.isNetworkAvailable(activity)) {
            loadHeadToHead(activity, match);
            return;
        }
        this.progressBar.setVisibility(View.GONE);
        this.noInternetLayout.setVisibility(View.VISIBLE);
    }

    boolean requested = false;

    /**
     * The flag is set before the network check, so a call that found no network is not retried by
     * later fetchOnce calls, though checkNetworkAndFetch can still be called directly.
     */
    public void fetchOnce(SMMatch match) {
        if (!requested) {
            requested = true;
            checkNetworkAndFetch(activity, match);
        }
    }
}
