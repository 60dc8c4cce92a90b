/*
 * Fetches a team's fixtures from SportApi.getPreviousFixtures in a single request and lists them
 * with CompetitionMatchAdapter. loadOnce guards load with the fetched flag, load checks for a
 * network, and a SUCCESS response stores the parsed list in matches and hands it to showMatches.
 * showMatches returns early when the fragment is no longer attached, so a late response changes no
 * views. Otherwise it hides the spinner and shows either the list or the no-records view.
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
import com.landenex.mysport.api.models.ApiParentModel.GetMatchesByIdModel;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import app.ui.adapters.CompetitionMatchAdapter;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

public class TeamUpcomingFragment extends BaseFragment {

    RecyclerView recyclerView;
    LinearLayout noRecordsLayout,noInternetLayout;
    /**
     * Public, so code outside this class can reach the spinner directly.
     */
    public ProgressBar progressBar;

    CompetitionMatchAdapter adapter;
    List<SMMatch> matches;

    /**
     * Set before the request is made, so loadOnce never retries after a failure; calling load
     * directly does.
     */
    boolean fetched = false;

    private void fetchMatches(final Activity act) {
        // The host must be TeamDetailActivity, which supplies the team id.
        String team_id = ((TeamDetailActivity) act).getTeamId();
        SportApi.getPreviousFixtures(R.string.connection_error, act, team_id, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", (throwable!=null)? throwable.getMessage() : "Error in getting getNextFixuresMatch");
                // A failure only hides the spinner; no message or empty-state view is shown.
                if (progressBar!= null) progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // JSON error bodies are routed to the string overload, so both failure kinds share
                // its handling.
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
                        // A refused response shows its message but leaves the spinner and the
                        // empty-state views unchanged.
                        Toast.makeText(act, result.getMessage(), Toast.LENGTH_SHORT).show();
                        break;

                    case ResultParser.SUCCESS:
                        Gson gson = new Gson();
                        GetMatchesByIdModel responseModel = gson.fromJson(response.toString(), GetMatchesByIdModel.class);
                        // An absent data list leaves matches untouched and skips
                        // showMatches.
                        if (responseModel != null && responseModel.getData() != null) {
                            // Replaces the list rather than appending, so a repeated load shows
                            // only the latest response.
                            matches = responseModel.getData();
                            showMatches();
                        }

                        break;
                }
            }
        });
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
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        return wlView;
    }

    public void loadOnce(Activity act) {
        if (!fetched) {
            fetched = true;
            load(act);
        }
    }

    public void load(Activity act) {
        // Without a network it shows the no-internet view; the null checks let this run before
        // onCreateView has built the views.
        if (SportApi.isNetworkAvailable(act)) {
            fetchMatches(act);
        } else {
            if (progressBar!= null) progressBar.setVisibility(View.GONE);
            if (noInternetLayout != null) noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    private void showMatches() {
        // A response can arrive after the fragment has left its activity; returning early keeps it
        // from touching views or building an adapter then.
        if (!isAttached() || activity == null) {
            return;
        }
        if (progressBar!= null) progressBar.setVisibility(View.GONE);

        if (matches != null && matches.size() > 0 && activity != null) {
            // The adapter also receives the team id from the TeamDetailActivity host.
            adapter = new CompetitionMatchAdapter(activity, matches,((TeamDetailActivity) activity).getTeamId());
            recyclerView.setAdapter(adapter);

        } else {
            // An empty list shows the no-records view instead of an adapter.
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }
}
