/*
 * Shows a match's team lineups as two tabbed pages, one per team, inside a match detail screen.
 * The first onMatchUpdated call fetches the lineup over the network. buildLineup splits starters
 * and bench players by team, sorts starters by formation position and appends the bench.
 * applyEvents then writes each player's event minutes into comma-separated strings, and setupPager
 * creates and binds the two child pages. Later onMatchUpdated calls reuse the stored lineup,
 * re-applying the match's events and refreshing the pages, and fall back to a reload only when no
 * lineup or event data is held; refreshing also stops the activity's refresh indicator.
 */
package app.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetLineupById;
import com.landenex.mysport.api.models.Bench;
import com.landenex.mysport.api.models.BenchData;
import com.landenex.mysport.api.models.BenchLineup;
import com.landenex.mysport.api.models.EventsData;
import com.landenex.mysport.api.models.MatchLineup;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import app.ui.adapters.TabPagerAdapter;
import api.SportApi;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class LineupFragment2 extends BaseFragment {

    /**
     * Lineup built by the last successful fetch, with event minutes filled in; null until then or
     * when the response lacked lineup or bench entries. applyMatchEvents updates this object in
     * place rather than replacing it.
     */
    MatchLineup lineup;

    LinearLayout noRecordsLayout, noInternetLayout;
    ProgressBar progressBar;

    TabPagerAdapter pagerAdapter;
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Set by the first onMatchUpdated call so that only that call starts a network load; every
     * later call goes to applyMatchEvents instead.
     */
    boolean initialized = false;

    /**
     * Stops the host activity's refresh indicator and is skipped when the fragment has no
     * activity. Assumes the host is a MatchDetailActivity, as the cast requires.
     */
    private void notifyActivity() {
        if (activity != null) {
            ((MatchDetailActivity) activity).stopRefreshing();
        }
    }

    /**
     * Resets every event-minute field of every player of both teams to an empty string.
     * applyEvents calls this first, so the same lineup can be processed again on each match update
     * without minutes from an earlier pass being appended a second time.
     */
    private void clearMinutes(MatchLineup matchLineup) {
        List<BenchData> localteam = matchLineup.getLocalteam();
        for (int i = 0; i < localteam.size(); i++) {
            localteam.get(i).setGoalMinutes("");
            localteam.get(i).setOwnGoalMinutes("");
            localteam.get(i).setPenGoalMinutes("");
            localteam.get(i).setSubsOnMinutes("");
            localteam.get(i).setSubsOffMinutes("");
            localteam.get(i).setYellowMinutes("");
            localteam.get(i).setRedMinutes("");
            localteam.get(i).setYellowRedMinutes("");
            localteam.get(i).setPenMissMinutes("");
        }
        List<BenchData> visitorteam = matchLineup.getVisitorteam();
        for (int i = 0; i < visitorteam.size(); i++) {
            visitorteam.get(i).setGoalMinutes("");
            visitorteam.get(i).setOwnGoalMinutes("");
            visitorteam.get(i).setPenGoalMinutes("");
            visitorteam.get(i).setSubsOnMinutes("");
            visitorteam.get(i).setSubsOffMinutes("");
            visitorteam.get(i).setYellowMinutes("");
            visitorteam.get(i).setRedMinutes("");
            visitorteam.get(i).setYellowRedMinutes("");
            visitorteam.get(i).setPenMissMinutes("");
        }
    }

    /**
     * Writes the minute of each match event into the matching players of the lineup. For each
     * event it picks a team side, scans that side for entries whose player id equals the event's
     * player id as text, and appends the minute to the field for the event type. Example: goals at
     * minutes 23 and 67 by one player leave his goal minutes as "23" after the first event and
     * "23,67" after the second. Events of an unrecognised type, or whose player is not found on
     * the chosen side, change nothing.
     */
    private void applyEvents(List<EventsData> data, MatchLineup matchLineup, Long localteam_id, Long visitorteam_id) {

        clearMinutes(matchLineup);

        Log.e("LineUpBuild", "StartCall");

        for (int i = 0; i < data.size(); i++) {
            EventsData eventData = data.get(i);
            // own goals are looked up in the lineup of the team opposite to the event's team id
            boolean isHomeTeam = false;
            if (eventData.getType().equalsIgnoreCase("own-goal")
                    && eventData.getTeam_id().equalsIgnoreCase(localteam_id + "")) {
                isHomeTeam = false;
            } else if (eventData.getType().equalsIgnoreCase("own-goal")
                    && eventData.getTeam_id().equalsIgnoreCase(visitorteam_id + "")) {
                isHomeTeam = true;
            } else if (eventData.getTeam_id().equalsIgnoreCase(localteam_id + "")) {
                isHomeTeam = true;
            } else {
                isHomeTeam = false;
            }
            if (isHomeTeam) {
                List<BenchData> localteam = matchLineup.getLocalteam();
                for (int j = 0; j < localteam.size(); j++) {
                    // Ids are compared as strings, ignoring case, and the loop does not stop at
                    // the first match, so every entry carrying that id receives the minute.
                    if (((localteam.get(j).getPlayer_id() + "")).equalsIgnoreCase(eventData.getPlayer_id() + "")) {
                        if (eventData.getType().equalsIgnoreCase("own-goal")) {
                            // Each field holds a comma-separated list: the first minute is stored
                            // alone, and later ones are appended after a comma.
                            localteam.get(j).setOwnGoalMinutes((localteam.get(j).getOwnGoalMinutes().length() > 0) ?
                                    localteam.get(j).getOwnGoalMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("penalty")) {
                            localteam.get(j).setPenGoalMinutes((localteam.get(j).getPenGoalMinutes().length() > 0) ?
                                    localteam.get(j).getPenGoalMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("goal")) {
                            localteam.get(j).setGoalMinutes((localteam.get(j).getGoalMinutes().length() > 0) ?
                                    localteam.get(j).getGoalMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("missed_penalty")) {
                            localteam.get(j).setPenMissMinutes((localteam.get(j).getPenMissMinutes().length() > 0) ?
                                    localteam.get(j).getPenMissMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("redcard")) {
                            localteam.get(j).setRedMinutes((localteam.get(j).getRedMinutes().length() > 0) ?
                                    localteam.get(j).getRedMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("yellowcard")) {
                            localteam.get(j).setYellowMinutes((localteam.get(j).getYellowMinutes().length() > 0) ?
                                    localteam.get(j).getYellowMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("yellowred")) {
                            localteam.get(j).setYellowRedMinutes((localteam.get(j).getYellowRedMinutes().length() > 0) ?
                                    localteam.get(j).getYellowRedMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("substitution")) {
                            // A substitution adds the minute to the on-minutes of the event's
                            // player and, through the inner loop, to the off-minutes of the
                            // related player on the same side. Example: player 7 with related
                            // player 9 at minute 60 gives player 7 on-minutes "60" and player 9
                            // off-minutes "60".
                            localteam.get(j).setSubsOnMinutes((localteam.get(j).getSubsOnMinutes().length() > 0) ?
                                    localteam.get(j).getSubsOnMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                            for (int k = 0; k < localteam.size(); k++) {
                                if (((localteam.get(k).getPlayer_id() + "")).equalsIgnoreCase(eventData.getRelated_player_id() + "")) {
                                    localteam.get(k).setSubsOffMinutes((localteam.get(k).getSubsOffMinutes().length() > 0) ?
                                            localteam.get(k).getSubsOffMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                                }
                            }
                        }
                    }
                }
            } else {
                // The visitor side mirrors the local branch field for field, including the
                // substitution handling.
                List<BenchData> visitorteam = matchLineup.getVisitorteam();
                for (int j = 0; j < visitorteam.size(); j++) {
                    if (((visitorteam.get(j).getPlayer_id() + "")).equalsIgnoreCase(eventData.getPlayer_id() + "")) {

                        if (eventData.getType().equalsIgnoreCase("own-goal")) {
                            visitorteam.get(j).setOwnGoalMinutes((visitorteam.get(j).getOwnGoalMinutes().length() > 0) ?
                                    visitorteam.get(j).getOwnGoalMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("penalty")) {
                            visitorteam.get(j).setPenGoalMinutes((visitorteam.get(j).getPenGoalMinutes().length() > 0) ?
                                    visitorteam.get(j).getPenGoalMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("goal")) {
                            visitorteam.get(j).setGoalMinutes((visitorteam.get(j).getGoalMinutes().length() > 0) ?
                                    visitorteam.get(j).getGoalMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("missed_penalty")) {
                            visitorteam.get(j).setPenMissMinutes((visitorteam.get(j).getPenMissMinutes().length() > 0) ?
                                    visitorteam.get(j).getPenMissMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("redcard")) {
                            visitorteam.get(j).setRedMinutes((visitorteam.get(j).getRedMinutes().length() > 0) ?
                                    visitorteam.get(j).getRedMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("yellowcard")) {
                            visitorteam.get(j).setYellowMinutes((visitorteam.get(j).getYellowMinutes().length() > 0) ?
                                    visitorteam.get(j).getYellowMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("yellowred")) {
                            visitorteam.get(j).setYellowRedMinutes((visitorteam.get(j).getYellowRedMinutes().length() > 0) ?
                                    visitorteam.get(j).getYellowRedMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                        } else if (eventData.getType().equalsIgnoreCase("substitution")) {
                            visitorteam.get(j).setSubsOnMinutes((visitorteam.get(j).getSubsOnMinutes().length() > 0) ?
                                    visitorteam.get(j).getSubsOnMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                            for (int k = 0; k < visitorteam.size(); k++) {
                                if (((visitorteam.get(k).getPlayer_id() + "")).equalsIgnoreCase(eventData.getRelated_player_id() + "")) {
                                    visitorteam.get(k).setSubsOffMinutes((visitorteam.get(k).getSubsOffMinutes().length() > 0) ?
                                            visitorteam.get(k).getSubsOffMinutes() + "," + eventData.getMinute() : eventData.getMinute() + "");
                                }
                            }
                        }
                    }
                }
            }
        }
        Log.e("LineUpBuild", "EndCall");
    }

    /**
     * Does nothing when isAdded() is false. Otherwise it creates one page per team, named after that
     * team, and switches from the progress bar to the tabs.
     */
    private void setupPager() {
        if (!isAdded())
            return;

        // A new adapter is made on each call, so pages from an earlier call are replaced. The
        // local team's page comes first and the visitor's second, and refreshLineupViews finds
        // them by their fragment class.
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        pagerAdapter.addFragment(new LineupFragment(), ((MatchDetailActivity) activity).getMatch().getLocalTeam().getTeamData().getName());
        pagerAdapter.addFragment(new VisitorLineupFragment(), ((MatchDetailActivity) activity).getMatch().getVisitorTeam().getTeamData().getName());
        // Keeps both pages alive while off screen, so refreshLineupViews can reach and rebind the
        // page that is not visible.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        MatchUtils.applyTabFont(activity, tabLayout);
        // Binds the newly built lineup into the pages, which also stops the activity's refresh
        // indicator.
        refreshLineupViews(lineup);
    }


    /**
     * Orders entries by ascending formation position, so positions 3, 1, 2 become 1, 2, 3. Any
     * exception from the comparison, such as one raised by a missing position, is caught and
     * printed, so the lineup is still built but its order is then not guaranteed.
     */
    private void sortByFormation(List<BenchData> list) {

        try {
            Collections.sort(list, new Comparator<BenchData>() {
                @Override
                public int compare(BenchData first, BenchData second) {
                    return first.getFormation_position().intValue() - second.getFormation_position().intValue();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout with the no-data text set to the lineup message, then hides both
        // message layouts and the tabs until a load decides what to show; the progress bar keeps
        // the state the layout gives it until a result hides it.
        View view = inflater.inflate(R.layout.fragment_match_player, container, false);
        ((MyTextView) view.findViewById(R.id.tvnodata)).setText(R.string.txt_no_lineups_found);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noRecordsLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);

        viewPager = (ViewPager) view.findViewById(R.id.htab_viewpager);
        viewPager.setVisibility(View.GONE);
        tabLayout = (TabLayout) view.findViewById(R.id.htab_tabs);
        tabLayout.setVisibility(View.GONE);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarCenter);

        return view;
    }

    /**
     * Requests the lineup of the given match id. Results arrive in the handler callbacks, which
     * update the views and, on success, build and store the lineup and set up the pager.
     */
    public void fetchLineup(String matchid) {
        SportApi.getMatchLineup(R.string.connection_error, activity, matchid, new JsonHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getMatchDataById");
                progressBar.setVisibility(View.GONE);
                noRecordsLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // The JSON-error variant routes to the string variant, so both kinds of failure
                // hide the progress bar and show the no-records layout.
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
                // Only SUCCESS and FAILURE change the views; any other result code leaves the
                // progress bar showing.
                switch (ResultParser.parseNewResponse(response).getSuccess()) {
                    case ResultParser.SUCCESS:
                        GetLineupById result = new Gson().fromJson(response.toString(), GetLineupById.class);
                        if (result != null
                                && result.getData() != null
                                && result.getData().size() > 0) {
                            // Only the first data item is used, and its lineup and bench are
                            // merged by buildLineup.
                            MatchLineup newlineup = buildLineup(result.getData().get(0).getLineup(), result.getData().get(0).getBench());
                            // The stored lineup becomes the new one, which is null when
                            // buildLineup found the lineup or bench empty; setupPager still runs
                            // in that case, and refreshLineupViews then skips binding.
                            if (lineup != newlineup)
                                lineup = newlineup;
                            setupPager();
                        } else {
                            progressBar.setVisibility(View.GONE);
                            noRecordsLayout.setVisibility(View.VISIBLE);
                        }
                        break;
                    case ResultParser.FAILURE:
                        progressBar.setVisibility(View.GONE);
                        noRecordsLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Asks each child page to redraw: the local page through bindLineup, the visitor page through
     * refreshLineups. The argument is only checked for completeness and is not passed to the
     * pages. notifyActivity runs whether or not any page was refreshed.
     */
    public void refreshLineupViews(MatchLineup lineup) {
        if (viewPager != null && lineup != null && lineup.getLocalteam() != null && lineup.getVisitorteam() != null)
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) instanceof LineupFragment) {
                    ((LineupFragment) pagerAdapter.instantiateItem(viewPager, i)).bindLineup();
                } else if (pagerAdapter.getItem(i) instanceof VisitorLineupFragment) {
                    ((VisitorLineupFragment) pagerAdapter.instantiateItem(viewPager, i)).refreshLineups();
                }
            }
        notifyActivity();
    }

    /**
     * Loads the lineup when SportApi reports a network connection; otherwise hides the progress
     * bar and shows the no-internet layout.
     */
    public void loadIfConnected(SMMatch match) {
        if (SportApi.isNetworkAvailable(activity)) {
            fetchLineup(match.getMatchId() + "");
        } else {
            progressBar.setVisibility(View.GONE);
            noInternetLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Merges starters and bench into per-team lists, or returns null when either list is missing
     * or empty. Entries whose team id equals the match's local team id go to the local list and
     * all others to the visitor list. Each list ends up as its starters tagged "Line Up" and
     * sorted by formation position, followed by its bench tagged "Bench" in response order. Event
     * minutes are then applied when the match carries any events.
     */
    public MatchLineup buildLineup(BenchLineup lineup, Bench bench) {
        MatchLineup matchLineup = null;
        SMMatch match = ((MatchDetailActivity) activity).getMatch();
        if (lineup != null
                && bench != null && lineup.getData() != null && lineup.getData().size() >= 1
                && bench.getData() != null && bench.getData().size() >= 1) {
            List<BenchData> localTeamLineup = new ArrayList<>();
            List<BenchData> visitorTeamLineup = new ArrayList<>();
            BenchData data = null;
            for (int i = 0; i < lineup.getData().size(); i++) {
                data = lineup.getData().get(i);
                data.setType("Line Up");
                if (match.getLocalteam_id().equals(data.getTeam_id())) {
                    localTeamLineup.add(data);
                } else {
                    visitorTeamLineup.add(data);
                }

            }
            sortByFormation(localTeamLineup);
            sortByFormation(visitorTeamLineup);
            // Bench entries are appended after sorting, so they stay behind the starters and keep
            // the order of the response.
            for (int i = 0; i < bench.getData().size(); i++) {
                data = bench.getData().get(i);
                data.setType("Bench");
                if (match.getLocalteam_id().equals(data.getTeam_id())) {
                    localTeamLineup.add(data);
                } else {
                    visitorTeamLineup.add(data);
                }
            }

            matchLineup = new MatchLineup();
            matchLineup.setLocalteam(localTeamLineup);
            matchLineup.setVisitorteam(visitorTeamLineup);
            if (match != null && match.getEvents() != null && match.getEvents().getData() != null && match.getEvents().getData().size() > 0) {
                applyEvents(match.getEvents().getData(), matchLineup, match.getLocalteam_id(), match.getVisitorteam_id());
            }
        }

        return matchLineup;
    }

    /**
     * Reuses the stored lineup: re-applies all of the match's events, which clears old minutes
     * first, and refreshes the pages without a network call. With no stored lineup or no event
     * data it falls back to a full load.
     */
    public void applyMatchEvents(SMMatch match) {
        if (lineup != null && match != null && match.getEvents() != null && match.getEvents().getData() != null) {
            applyEvents(match.getEvents().getData(), lineup, match.getLocalteam_id(), match.getVisitorteam_id());
            refreshLineupViews(lineup);
        } else {
            loadIfConnected(match);
        }
    }

    /**
     * Entry point for match updates from the host. The first call loads the lineup over the
     * network; later calls only update event minutes on the lineup already held.
     */
    public void onMatchUpdated(SMMatch match) {
        if (!initialized) {
            initialized = true;
            loadIfConnected(match);
        } else {
            applyMatchEvents(match);
        }
    }
}
