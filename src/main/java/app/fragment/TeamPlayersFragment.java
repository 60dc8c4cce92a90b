/*
 * Lists a team's squad on the team detail screen. When a network is available, onCreateView asks
 * SportApi for the team details, using the team and season ids of the hosting TeamDetailActivity.
 * The JSON response is checked with ResultParser and mapped with Gson. Its first data entry may
 * supply the team logo if the activity has none, and its squad list replaces the empty default.
 * displaySquad sorts players by position name and shows them, or shows the no-records layout, and
 * tapping a player may show an interstitial before the player detail screen opens.
 */
package app.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.landenex.mysport.api.listener.PlayerClickListener;
import com.landenex.mysport.api.models.ApiParentModel.GetTeamDetailsById;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SquadData;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.PlayerDetailActivity;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import cz.msebera.android.httpclient.Header;

import api.SportApi;
import app.ui.adapters.PlayerAdapter;
import app.util.InterstitialAds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class TeamPlayersFragment extends BaseFragment {
    RecyclerView recyclerView;

    PlayerAdapter squadAdapter;
    LinearLayout noRecordsLayout;
    LinearLayout noInternetLayout;
    ProgressBar progressBar;
    /**
     * Starts as an empty list, so displaySquad shows no-records when no squad arrives; on success
     * it is replaced, not appended to.
     */
    List<SquadData> squad = new ArrayList<>();

    /**
     * The activity must be a TeamDetailActivity, since the ids, the logo field and the logo
     * loading all come from it.
     */
    private void loadSquad(final Activity activity) {
        TeamDetailActivity teamDetailActivity=(TeamDetailActivity)activity;
        // get Squads
        SportApi.getTeamDetails(R.string.connection_error, activity, teamDetailActivity.getTeamId(),teamDetailActivity.getTeamSeasonId(),
                new JsonHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting GetV2TeamDeatilsById");
                        progressBar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // JSON error bodies are routed to the string handler above, so both kinds
                        // of failure only log and hide the progress bar; neither empty-state
                        // layout is shown.
                        onFailure(statusCode, headers, (String) null, throwable);
                    }

                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        Log.w("****RESPONSE****", response.toString());
                        Result result = ResultParser.parseNewResponse(response);

                        // A FAILURE result shows the server message as a toast; any other value
                        // leaves squad unchanged. In every case displaySquad runs afterwards, so
                        // the no-records layout appears while squad is still empty.
                        switch (result.getSuccess()) {
                            case ResultParser.FAILURE:
                                Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                                break;
                            case ResultParser.SUCCESS:
                                Gson gson = new Gson();
                                GetTeamDetailsById teamDetails = gson.fromJson(response.toString(), GetTeamDetailsById.class);
                                // The logo is taken from the response only when the activity has
                                // none yet and the first data entry has a non-empty logo path;
                                // loadTeamLogo then shows it.
                                if (TextUtils.isEmpty(((TeamDetailActivity)activity).teamLogo) && teamDetails != null && teamDetails.getData() != null && teamDetails.getData().size() > 0 && teamDetails.getData().get(0) != null
                                        && !TextUtils.isEmpty(teamDetails.getData().get(0).getLogo_path())  ) {
                                    ((TeamDetailActivity)activity).teamLogo=teamDetails.getData().get(0).getLogo_path();
                                    ((TeamDetailActivity)activity).loadTeamLogo();
                                }
                                // Each level down to the squad data is null-checked, so a partial
                                // response keeps the previous squad.
                                if (teamDetails != null && teamDetails.getData() != null && teamDetails.getData().size() > 0 && teamDetails.getData().get(0) != null
                                        && teamDetails.getData().get(0).getSquad()!=null && teamDetails.getData().get(0).getSquad().getData() != null) {
                                    squad = teamDetails.getData().get(0).getSquad().getData();
                                }

                                break;
                        }
                        displaySquad();
                    }
                });
    }

    /**
     * Without a network the spinner stops and the no-internet layout is shown; no request is made.
     */
    private void loadSquadIfConnected(Activity activity) {
        if (SportApi.isNetworkAvailable(activity))
            loadSquad(activity);
        else {
            progressBar.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The player detail screen opens from onFinished, after the interstitial check for player
     * details, with the SquadData passed as the playerInfo extra.
     */
    private void openPlayerDetail(final SquadData squadData) {

        InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_PLAYER_DETAILS_VIEW, new InterstitialAds.AdCallback() {
            @Override
            public void onFinished() {
                Intent i = new Intent(activity, PlayerDetailActivity.class);
                i.putExtra("playerInfo", squadData);
                startActivity(i);
            }
        });
    }

    private void displaySquad() {
        progressBar.setVisibility(View.GONE);
        if (squad != null && squad.size() > 0) {
            try {
                // Only the first player's position is checked. If a later player has no position
                // or name, compare throws; the catch prints it and the adapter is still built.
                if (squad.get(0).getPosition() != null)
                Collections.sort(squad, new Comparator<SquadData>() {
                    @Override
                    public int compare(SquadData lhs, SquadData rhs) {
                        // Orders by position name using case-sensitive String.compareTo, so for
                        // example Defender comes before Goalkeeper, which comes before Midfielder.
                        return lhs.getPosition().getData().getName().compareTo(rhs.getPosition().getData().getName());
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A new adapter is created on each display, bound to the sorted list and sending taps
            // to openPlayerDetail.
            squadAdapter = new PlayerAdapter(activity, squad, new PlayerClickListener() {
                @Override
                public void choosePosition(SquadData info) {
                    openPlayerDetail(info);
                }
            });
            recyclerView.setAdapter(squadAdapter);
        } else {
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_player, container, false);
        MyTextView tvnodata = (MyTextView) view.findViewById(R.id.tvnodata);
        // The no-data text is replaced so that the shared empty layout refers to players.
        tvnodata.setText(R.string.txt_no_players_decided_found);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);

        noRecordsLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);

        progressBar = (ProgressBar) view.findViewById(R.id.progressBarCenter);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // The request starts during view creation; success, both failure paths and the offline
        // branch each hide progressBar when they finish.
        loadSquadIfConnected(activity);

        return view;
    }
}
