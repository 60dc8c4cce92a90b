/*
 * Shows a season's matches one week at a time: it fetches the competition's groups (rounds or
 * stages), flattens sub-rounds, sorts them, and builds a week spinner preselected on the current
 * week. Selecting a week, tapping an arrow or swiping to refresh fetches that week's matches by
 * round or by stage. Matches are appended to the list in pages of 15 as the user scrolls. Live
 * match updates arrive as broadcasts carrying socket JSON, are parsed off the main thread and
 * merged into the list; a match returned from a detail screen is merged the same way. The fields
 * groups, selectedWeek, allMatches, shownMatches and matchAdapter are shared by all these paths,
 * and showState makes at most one of the four content panels visible.
 */
package app.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetAllGroupsBySeasonId;
import com.landenex.mysport.api.models.ApiParentModel.GetAllMatch;
import com.landenex.mysport.api.models.ApiParentModel.GroupsData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.CustomLinearLayoutManager;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;

import app.ui.adapters.MatchListAdapter;
import app.ui.adapters.WeekSpinnerAdapter;
import api.SportApi;
import app.util.LeagueCache;
import app.util.MatchUtils;

import cz.msebera.android.httpclient.Header;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class CompetitionWeekFragment extends BaseFragment {

    /**
     * The spinner's position indexes groups directly, so spinner entries and groups must stay in
     * the same order.
     */
    Spinner weekSpinner;
    /**
     * The arrow buttons move the spinner selection by one, and updateWeekArrows hides them at the
     * ends of the list.
     */
    AppCompatImageView previousWeekButton;
    AppCompatImageView nextWeekButton;

    /**
     * Rebuilt in showMatches for each loaded week; a null value makes updateMatch do nothing.
     */
    MatchListAdapter matchAdapter;
    LinearLayoutManager layoutManager;
    LinearLayout noRecordsLayout;
    LinearLayout noInternetLayout;
    LinearLayout dataLayout;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    /**
     * Paging scratch values written by the scroll listener: firstVisiblePos holds the child count
     * and visibleCount the first visible position, so only their sum is meaningful.
     */
    int firstVisiblePos, visibleCount, totalCount;
    /**
     * Every match of the selected week as returned by the server; replaced, not mutated, on each
     * successful response.
     */
    List<SMMatch> allMatches = new ArrayList<>();
    /**
     * The prefix of allMatches given to the adapter, grown by appendMatches, so index i here and
     * in allMatches is the same match.
     */
    List<SMMatch> shownMatches = new ArrayList<>();

    /**
     * Flattened and sorted list of rounds and stages backing the week spinner; selectedWeek is an
     * index into it.
     */
    List<GroupsData> groups = new ArrayList<>();
    String competitionId = "";
    String seasonId = "";
    int selectedWeek = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with request code 4398 that carry a matchData extra are merged; other
        // results are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 4398:
                    if (data != null) {
                        updateMatch((SMMatch) data.getSerializableExtra("matchData"));
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every panel starts hidden and the arrows stay hidden until a week is selected;
        // loadGroups then decides which panel to show.
        View view = inflater.inflate(R.layout.fragment_competition_match_week, container, false);

        dataLayout = (LinearLayout) view.findViewById(R.id.linDataParentView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarCenter);
        weekSpinner = (Spinner) view.findViewById(R.id.spinnerWeek);

        nextWeekButton = (AppCompatImageView) view.findViewById(R.id.ivNextWeek);
        nextWeekButton.setVisibility(View.GONE);
        nextWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds check is needed, because updateWeekArrows hides this button on the
                // last entry.
                weekSpinner.setSelection(weekSpinner.getSelectedItemPosition() + 1);
            }
        });

        previousWeekButton = (AppCompatImageView) view.findViewById(R.id.ivPreviousWeek);
        previousWeekButton.setVisibility(View.GONE);
        previousWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No bounds check is needed, because updateWeekArrows hides this button on the
                // first entry.
                weekSpinner.setSelection(weekSpinner.getSelectedItemPosition() - 1);
            }
        });

        MyTextView noDataTextView = (MyTextView) view.findViewById(R.id.tvnodata);
        noDataTextView.setText(R.string.txt_no_matces_found);

        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        layoutManager = new CustomLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);

        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);

        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);

        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh reloads only the selected week, and only once groups hold that index;
                // otherwise the gesture does nothing and the indicator is not set.
                if (groups != null && groups.size() > selectedWeek) {
                    swipeRefresh.setRefreshing(true);
                    // showProgress is false here because the swipe indicator already shows
                    // activity; showState clears it when the response arrives.
                    loadWeek(false, groups.get(selectedWeek));
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_primary,
                android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);

        // The first network request starts as soon as the views exist; every later state change
        // comes from its callbacks.
        loadGroups();
        return view;
    }

    private void loadGroups() {
        // When there is no network the request is skipped and the no-internet panel is shown right
        // away.
        if (SportApi.isNetworkAvailable(activity)) {
            if (activity != null && activity instanceof CompetitionDetailActivity) {
                // The IDs are re-read from the host activity on every load, so a reload picks up a
                // changed competition or season and refreshIfCompetitionChanged can compare
                // against the stored value.
                competitionId = ((CompetitionDetailActivity) activity).getCompetitionId();
                seasonId = ((CompetitionDetailActivity) activity).getSeasonId();
            }
            SportApi.getAllGroups(R.string.connection_error, activity, seasonId, competitionId, new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String msg, Throwable error) {
                    super.onFailure(statusCode, headers, msg, error);
                    showState("visibleNoInternet");
                    Log.w("****RESPONSE****", error != null ? error.getMessage() : "Error in getting getAllGroupsBySeasonId");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    // The JSON failure variant is routed to the string variant, so both failure
                    // kinds show the no-internet panel.
                    onFailure(statusCode, headers, (String) null, error);
                }

                @Override
                public void onStart() {
                    super.onStart();
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    Log.w("****RESPONSE****", responseString.toString());

                    // Clearing the matches here means a failed or empty groups response leaves no
                    // stale week data behind.
                    allMatches = new ArrayList<>();
                    Result result = ResultParser.parseNewResponse(responseString);
                    switch (result.getSuccess()) {
                        // A server-side failure shows the no-data panel and the server's message
                        // as a toast instead of the network error panel.
                        case ResultParser.FAILURE:
                            showState("visibleNoDataFound");
                            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case ResultParser.SUCCESS:
                            Gson gson = new Gson();
                            GetAllGroupsBySeasonId groupsData = gson.fromJson(responseString.toString(), GetAllGroupsBySeasonId.class);
                            if (groupsData != null &&
                                    groupsData.getData() != null && groupsData.getData().size() > 0) {
                                List<GroupsData> allRounds = groupsData.getData();
                                groups.clear();
                                for (int i = 0; i < allRounds.size(); i++) {
                                    // Only entries with a round ID or a stage ID are kept, since
                                    // loadWeek needs one of them to fetch matches.
                                    if (allRounds.get(i).getRound_id() != null || allRounds.get(i).getStage_id() != null)
                                        groups.add(allRounds.get(i));
                                }

                                // Groups with sub-rounds are replaced by one entry per sub-round
                                List<GroupsData> tempSubRound = new ArrayList<>();
                                List<Integer> itemToRemove = new ArrayList<>();
                                List<GroupsData> tempFinalRounds = new ArrayList<>();
                                // For example, if groups hold A, B, C and B has two sub-rounds,
                                // B's index 1 is recorded and two new entries are queued. Each new
                                // entry has both round and round_id set, so loadWeek later fetches
                                // it by round.
                                for (int i = 0; i < groups.size(); i++) {
                                    if (groups.get(i).getSub_round() != null && groups.get(i).getSub_round().size() > 0) {
                                        for (int j = 0; j < groups.get(i).getSub_round().size(); j++) {
                                            GroupsData subData = new GroupsData();
                                            subData.setRound(groups.get(i).getSub_round().get(j));
                                            subData.set_id(groups.get(i).getSub_round().get(j).getData().getId());
                                            subData.setRound_id(groups.get(i).getSub_round().get(j).getData().getId());

                                            tempSubRound.add(subData);
                                        }
                                        itemToRemove.add(i);
                                    }
                                }

                                // Rebuilds groups without the recorded indexes; in the example
                                // this leaves A and C, and the two sub-round entries are appended
                                // next.
                                if (itemToRemove.size() > 0) {
                                    for (int i = 0; i < groups.size(); i++) {
                                        if (!itemToRemove.contains(i)) {
                                            tempFinalRounds.add(groups.get(i));
                                        }
                                    }
                                    groups.clear();
                                    groups.addAll(tempFinalRounds);
                                }
                                if (tempSubRound.size() > 0) {
                                    groups.addAll(tempSubRound);
                                }

                                // Sorting after the merge places appended sub-round entries among
                                // the other groups according to GroupsData.sortAcendingOrder.
                                Collections.sort(groups, GroupsData.sortAcendingOrder);
                                showState("visibleData");
                                // The spinner is built only when activity is non-null and isAdded()
                                // holds.
                                if (activity != null && isAdded()) {
                                    showWeekSpinner();
                                }
                            } else {
                                showState("visibleNoDataFound");
                            }
                            break;
                    }
                }
            });
        } else {
            showState("visibleNoInternet");
        }
    }

    /**
     * The stored competitionId is the one used by the last load, so a case-insensitive mismatch
     * with the activity's current ID triggers a reload. The activity must be a
     * CompetitionDetailActivity or the cast throws.
     */
    public void refreshIfCompetitionChanged(Activity activity) {
        if (!competitionId.equalsIgnoreCase(((CompetitionDetailActivity) activity).getCompetitionId())) {
            refreshDelayed(activity);
        }
    }

    public void refreshDelayed(Activity activity) {
        // After one second the fragment shows the progress panel and fetches groups again, which
        // rebuilds the spinner and reloads the current week.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showState("visibleProgress");
                loadGroups();
            }
        }, 1000);
    }

    public void showMatches(final Activity activity) {
        if (allMatches != null && allMatches.size() > 0) {
            // Local start times are filled in once for every match before any of them reaches the
            // adapter.
            for (int i = 0; i < allMatches.size(); i++) {
                MatchUtils.fillLocalStartTime(allMatches.get(i));
            }
            // Removing earlier listeners keeps only one paging listener when a new week replaces
            // the list.
            recyclerView.clearOnScrollListeners();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, int dx, int dy) {
                    // Paging runs only on downward scrolls.
                    if (dy > 0) {
                        firstVisiblePos = layoutManager.getChildCount();
                        totalCount = layoutManager.getItemCount();
                        visibleCount = layoutManager.findFirstVisibleItemPosition();

                        // Show the next page once the list is scrolled near its end
                        int pageSize = 5;
                        // For example, 6 children attached, first visible item 9 and 20 items in
                        // total gives 6 + 9 >= 20 - 5, so the next page is appended.
                        if (firstVisiblePos + visibleCount >= totalCount - pageSize) {
                            if (allMatches != null && shownMatches != null) {
                                // Equal sizes mean every match is already shown, so no further
                                // paging happens.
                                if (allMatches.size() != shownMatches.size()) {
                                    // The old item count becomes the insert position of the new
                                    // page.
                                    final int offset = matchAdapter.getItemCount();
                                    appendMatches(false);
                                    // Notifications are posted rather than issued inside
                                    // onScrolled, so the adapter is not changed during the current
                                    // scroll callback.
                                    recyclerView.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            matchAdapter.notifyItemRangeInserted(offset, shownMatches.size() - offset);
                                            // The item that was last before the append is rebound
                                            // as well as the inserted range.
                                            matchAdapter.notifyItemChanged(offset - 1);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            });

            // A fresh list is created before the adapter is built, so the new adapter and
            // appendMatches share the same list object.
            shownMatches = new ArrayList<>();
            // Passing true starts at index 0 whatever the old adapter held, so the first page is
            // matches 0 to 14.
            appendMatches(true);
            recyclerView.smoothScrollToPosition(0);
            matchAdapter = new MatchListAdapter(activity, shownMatches);
            recyclerView.setAdapter(matchAdapter);
            showState("visibleData");
        } else {
            showState("visibleNoDataFound");
        }
    }

    // Moves up to 15 further matches into the shown list
    public void appendMatches(boolean cleanCurrentAdapter) {
        int start = 0;
        if (matchAdapter != null && !cleanCurrentAdapter) {
            start = matchAdapter.getItemCount();
        }
        int end = allMatches.size();
        int pageSize = 15;
        if (start + pageSize < end) {
            end = start + pageSize;
        }
        for (int i = start; i < end; i++) {
            shownMatches.add(allMatches.get(i));
        }
    }

    /**
     * Every state first stops the swipe indicator and hides all four panels, then shows the one
     * named case-insensitively; an unknown name leaves every panel hidden.
     */
    public void showState(String state) {
        swipeRefresh.setRefreshing(false);

        dataLayout.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);
        if (state.equalsIgnoreCase("visibleData")) {
            dataLayout.setVisibility(View.VISIBLE);
        } else if (state.equalsIgnoreCase("visibleNoInternet")) {
            noInternetLayout.setVisibility(View.VISIBLE);
        } else if (state.equalsIgnoreCase("visibleNoDataFound")) {
            noRecordsLayout.setVisibility(View.VISIBLE);
        } else if (state.equalsIgnoreCase("visibleProgress")) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    public void onSocketMessage(String response) {
        // Parsing runs in an AsyncTask so JSON decoding and the cache write stay off the main
        // thread, and the merge happens in onPostExecute on the main thread.
        new ParseSocketTask(response).execute();
    }

    private class ParseSocketTask extends AsyncTask<String, String, SMMatch> {

        /**
         * The payload is passed through the constructor, so execute is called without arguments.
         */
        String rawJson;

        public ParseSocketTask(String rawJson) {
            this.rawJson = rawJson;
        }

        @Override
        protected SMMatch doInBackground(String... args) {
            try {
                Log.e("SOCKET Response Async1 ", "******** DATA ********");
                JSONObject json = null;
                // An empty payload becomes an empty object, which has no data key, so the task
                // returns null and nothing is merged.
                if (!TextUtils.isEmpty(rawJson)) {
                    json = new JSONObject(rawJson);
                } else {
                    json = new JSONObject();
                }
                // The match is expected at data.events, and the events object itself is
                // deserialized as an SMMatch once it has an id; any other shape returns null.
                if (json.has("data")) {
                    json = json.getJSONObject("data");
                    if (json != null && json.has("events")) {
                        json = json.getJSONObject("events");
                        if (json != null && json.has("id")) {
                            Log.e("SOCKET Response :", "mActivity instanceof DrawerBaseActivity is true");
                            Gson gson = new Gson();
                            SMMatch eventModel = gson.fromJson(json.toString(), SMMatch.class);
                            if (eventModel != null) {
                                Log.e("SOCKET Response :", "******** PARSING MATCHES EVENT MODEL != null ********");
                                Log.e("SOCKET Response :", "******** PARSING MATCHES EVENT MODEL ********\nNew Event list size : " + (eventModel.getEvents() != null && eventModel.getEvents().getData() != null ? eventModel.getEvents().getData().size() : 0));
                                Log.e("SOCKET Response :", "******** REFRESH EVENTS DATA ********");

                                // The parsed match is saved to the local cache before it is
                                // returned, while still on the background thread.
                                if (activity != null)
                                    new LeagueCache(activity).saveMatch(eventModel);
                                return eventModel;
                            } else {
                                Log.e("SOCKET Response :", "******** PARSING MATCHES EVENT MODEL == null ********");
                            }
                        }
                    }
                }
            } catch (JSONException je) {
                // A malformed payload is logged and the task falls through to return null, so the
                // list is left unchanged.
                je.printStackTrace();
                Log.e("SOCKET Response :", "******** PARSING EXCEPTION ********\n" + je.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(SMMatch newData) {
            super.onPostExecute(newData);
            // Only a parsed match is merged; null results from any failed step are dropped here.
            if (newData != null) {
                Log.e("SOCKET Response Async2 ", "******** DATA ********");
                updateMatch(newData);
            }
        }
    }

    public void updateMatch(SMMatch match) {
        // Updates that arrive before a week's adapter exists are dropped.
        if (allMatches != null && matchAdapter != null) {
            for (int i = 0; i < allMatches.size(); i++) {
                // IDs are compared as case-insensitive strings, so IDs of different numeric or
                // string types still match.
                if (("" + allMatches.get(i).getMatchId()).equalsIgnoreCase("" + match.getMatchId())) {
                    // The incoming fields are copied onto the existing list object, which is kept,
                    // so fields not in copyMatchFields keep their existing values. The loop stops
                    // at the first match with that ID.
                    match = copyMatchFields(match, allMatches.get(i));
                    allMatches.set(i, match);
                    matchAdapter.updateMatch(i, match);
                    break;
                }
            }
        }
    }

    /**
     * Only scores, events, stats, both teams, time and aggregate are overwritten on destination,
     * and destination is returned. The local start time is filled again because the time field has
     * just changed.
     */
    private SMMatch copyMatchFields(SMMatch source, SMMatch destination) {
        destination.setScores(source.getScores());
        destination.setEvents(source.getEvents());
        destination.setStats(source.getStats());
        destination.setLocalTeam(source.getLocalTeam());
        destination.setVisitorTeam(source.getVisitorTeam());
        destination.setTime(source.getTime());
        MatchUtils.fillLocalStartTime(destination);
        destination.setAggregate(source.getAggregate());
        return destination;
    }

    private void loadMatchesByRound(final boolean showProgress, Long roundId) {
        if (SportApi.isNetworkAvailable(activity)) {
            if (activity != null && activity instanceof CompetitionDetailActivity) {
                competitionId = ((CompetitionDetailActivity) activity).getCompetitionId();
                seasonId = ((CompetitionDetailActivity) activity).getSeasonId();
            }
            SportApi.getMatchesByRound(R.string.connection_error, activity, seasonId, roundId + "", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String msg, Throwable error) {
                    super.onFailure(statusCode, headers, msg, error);
                    showState("visibleNoInternet");
                    Log.w("****RESPONSE****", error != null ? error.getMessage() : "Error in getting GetV2GetAllMatchesByRoundId");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    onFailure(statusCode, headers, (String) null, error);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // With showProgress false, as on a swipe refresh, the progress bar is not
                    // shown because the swipe indicator is already visible.
                    if (showProgress)
                        progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    Log.w("****RESPONSE****", responseString.toString());

                    // Resetting before parsing means a failed or empty response leaves no matches
                    // from the previous week.
                    allMatches = new ArrayList<>();
                    Result result = ResultParser.parseNewResponse(responseString);
                    switch (result.getSuccess()) {
                        case ResultParser.FAILURE:
                            showState("visibleNoDataFound");
                            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case ResultParser.SUCCESS:
                            Gson gson = new Gson();
                            GetAllMatch match = gson.fromJson(responseString.toString(), GetAllMatch.class);
                            if (match != null &&
                                    match.getData() != null && match.getData().size() > 0) {
                                allMatches = new ArrayList<>();
                                // The response's list becomes allMatches directly; showMatches
                                // then rebuilds shownMatches and the adapter from it.
                                allMatches = match.getData();
                                showMatches(activity);
                            } else {
                                showState("visibleNoDataFound");
                            }
                            break;
                    }
                }
            });
        } else {
            showState("visibleNoInternet");
        }
    }

    /**
     * Works like loadMatchesByRound but requests matches by stage ID; failure and empty cases lead
     * to the same panels.
     */
    private void loadMatchesByStage(final boolean showProgress, Long stageId) {
        if (SportApi.isNetworkAvailable(activity)) {
            if (activity != null && activity instanceof CompetitionDetailActivity) {
                competitionId = ((CompetitionDetailActivity) activity).getCompetitionId();
                seasonId = ((CompetitionDetailActivity) activity).getSeasonId();
            }
            SportApi.getMatchesByStage(R.string.connection_error, activity, seasonId, stageId + "", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String msg, Throwable error) {
                    super.onFailure(statusCode, headers, msg, error);
                    showState("visibleNoInternet");
                    Log.w("****RESPONSE****", error != null ? error.getMessage() : "Error in getting GetV2GetAllMatchesByStageId");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable error, JSONObject errorResponse) {
                    onFailure(statusCode, headers, (String) null, error);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    // The progress bar is shown only for spinner and arrow selections, not for
                    // swipe refreshes.
                    if (showProgress)
                        progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject responseString) {
                    super.onSuccess(statusCode, headers, responseString);
                    Log.w("****RESPONSE****", responseString.toString());

                    allMatches = new ArrayList<>();
                    Result result = ResultParser.parseNewResponse(responseString);
                    switch (result.getSuccess()) {
                        case ResultParser.FAILURE:
                            showState("visibleNoDataFound");
                            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case ResultParser.SUCCESS:
                            Gson gson = new Gson();
                            GetAllMatch match = gson.fromJson(responseString.toString(), GetAllMatch.class);
                            if (match != null &&
                                    match.getData() != null && match.getData().size() > 0) {
                                // The server's list replaces allMatches, and showMatches starts
                                // paging from its first entry.
                                allMatches = new ArrayList<>();
                                allMatches = match.getData();
                                showMatches(activity);
                            } else {
                                showState("visibleNoDataFound");
                            }
                            break;
                    }
                }
            });
        } else {
            showState("visibleNoInternet");
        }
    }

    // Index of the first group ending today or later; the last group if none does
    private int findCurrentWeekPosition(List<GroupsData> groups) {
        try {
            // Today is taken as UTC midnight, formatted as a date and parsed back, so it becomes
            // midnight of that date in the default time zone, the same basis as the parsed group
            // dates.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Calendar greenwichCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            greenwichCal.set(Calendar.HOUR_OF_DAY, 0);
            greenwichCal.set(Calendar.MINUTE, 0);
            greenwichCal.set(Calendar.SECOND, 0);
            Date currentDateTime = sdf.parse(sdf.format(greenwichCal.getTime()));
            for (int i = 0; i < groups.size(); i++) {
                Date matchTimeFormatted = null;
                try {

                    Date utc;
                    Calendar matchCal = Calendar.getInstance();
                    // A round uses its end date and a stage uses its start date. For example, if
                    // the groups' dates fall yesterday, tomorrow and next week, index 1 is
                    // returned.
                    if (groups.get(i).getRound() != null) {
                        utc = sdf.parse(groups.get(i).getRound().getData().getEnd());
                    } else {
                        utc = sdf.parse(groups.get(i).getTime().getStarting_at().getDate());
                    }
                    matchCal.setTimeInMillis(utc.getTime());
                    matchCal.set(Calendar.HOUR_OF_DAY, 0);
                    matchCal.set(Calendar.MINUTE, 0);
                    matchCal.set(Calendar.SECOND, 0);
                    matchTimeFormatted = new Date(matchCal.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The first group whose date is today or later wins, so the list is assumed sorted
                // by date, which the sort in loadGroups provides.
                if (matchTimeFormatted.getTime() >= currentDateTime.getTime())
                    return i;
            }
        } catch (Exception e) {
        }
        // When every date is in the past, or any step throws, the last group is chosen.
        return groups.size() - 1;
    }


    private void loadWeek(boolean showProgress, GroupsData g) {
        // Both round and round_id must be set to load by round. Sub-round entries built in
        // loadGroups always have both; every other group is loaded by stage ID.
        if (g.getRound() != null && g.getRound_id() != null) {
            loadMatchesByRound(showProgress, g.getRound_id());
        } else {
            loadMatchesByStage(showProgress, g.getStage_id());
        }
    }

    private void showWeekSpinner() {
        if (groups != null && groups.size() > 0) {
            // The current week is found before the listener and adapter are attached, so the first
            // selection lands on it.
            int playingWeekPos = findCurrentWeekPosition(groups);
            Log.e("TAG", "Current Week Pos = " + playingWeekPos);
            List<String> weekList = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                if (groups.get(i).getRound() != null) {
                    String weekTitle = "";
                    if (groups.get(i).getRound() != null && groups.get(i).getRound().getData() != null) {
                        Object roundName = groups.get(i).getRound().getData().getName();
                        // A numeric round name, which Gson reads as Double when the field is typed
                        // Object, is shown as the week label plus its integer; for example 7.0
                        // gives the week label followed by 7. Any other value is appended as text.
                        if (roundName instanceof Double) {
                            weekTitle += getString(R.string.txt_week) + " " + ((Double) roundName).intValue();
                        } else {
                            weekTitle += roundName;
                        }
                    }
                    // Rounds with no usable name are labelled as playoffs.
                    if (TextUtils.isEmpty(weekTitle)) {
                        weekTitle = getString(R.string.txt_playoff);
                    }
                    weekList.add(weekTitle);
                } else {
                    // Stages are labelled by stage name, and the playoff label is used when the
                    // name is empty.
                    String weekTitle = "";
                    if (groups.get(i).getStage() != null && groups.get(i).getStage().getData() != null) {
                        weekTitle += groups.get(i).getStage().getData().getName();
                    }
                    if (!TextUtils.isEmpty(weekTitle)) {
                        weekList.add(weekTitle);
                    } else {
                        weekList.add(getString(R.string.txt_playoff));
                    }
                }
            }
            // One label is added per group, so spinner positions map one-to-one onto groups.
            String[] weekArr = weekList.toArray(new String[weekList.size()]);
            weekSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View arg1,
                                           int position, long id) {
                    // The arrows are updated and selectedWeek is stored before the load, so a
                    // swipe refresh during the request reloads this same week.
                    updateWeekArrows(position);
                    selectedWeek = position;
                    loadWeek(true, groups.get(position));
                }

                @Override
                public void onNothingSelected(AdapterView<?> arg0) {
                }
            });


            WeekSpinnerAdapter adapter = new WeekSpinnerAdapter(activity,
                    R.layout.item_spinner_dropdown, weekArr);
            weekSpinner.setAdapter(adapter);
            // Setting the selection fires onItemSelected, which loads the current week's matches.
            weekSpinner.setSelection(playingWeekPos);
        } else {
            showState("visibleNoDataFound");
        }
    }

    private void updateWeekArrows(int position) {
        // One group hides both arrows. Otherwise, for example with 5 groups: position 0 shows only
        // next, position 4 shows only previous, and positions 1 to 3 show both.
        if (groups.size() == 1) {
            nextWeekButton.setVisibility(View.GONE);
            previousWeekButton.setVisibility(View.GONE);
        } else if (position == 0) {
            previousWeekButton.setVisibility(View.GONE);
            nextWeekButton.setVisibility(View.VISIBLE);
        } else if (position == groups.size() - 1) {
            nextWeekButton.setVisibility(View.GONE);
            previousWeekButton.setVisibility(View.VISIBLE);
        } else {
            nextWeekButton.setVisibility(View.VISIBLE);
            previousWeekButton.setVisibility(View.VISIBLE);
        }
    }

    public BroadcastReceiver socketReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only intents with a socketResponse extra are passed on for parsing.
            if (intent != null && intent.hasExtra("socketResponse")) {
                onSocketMessage(intent.getStringExtra("socketResponse"));
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The receiver listens only while the fragment is resumed, and RECEIVER_NOT_EXPORTED
            // limits it to broadcasts from within the app. Any registration exception is logged
            // instead of stopping the resume.
            activity.registerReceiver(socketReceiver, new IntentFilter("socketDataRetrive"),
                    Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            // The receiver is unregistered before super.onPause, and an exception from an
            // unregistered receiver is caught, so a pause without an earlier registration does not
            // crash.
            activity.unregisterReceiver(socketReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }
}
