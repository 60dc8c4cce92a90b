/*
 * Shows a season-wide or a per-round leaderboard in two tabs, with a spinner that lists the
 * season's rounds and stages. On creation it reads the season id and league id from the host
 * activity. It requests the season's groups to build the spinner entries and loads the season
 * leaderboard. Groups are flattened so each sub-round becomes its own entry, then sorted, and the
 * first entry whose date has not yet passed is preselected. Tab clicks and spinner selections call
 * loadLeaderboard with a role and an id, and its callbacks switch among the progress, empty,
 * no-internet and list views through showState.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetAllGroupsBySeasonId;
import com.landenex.mysport.api.models.ApiParentModel.GroupsData;
import com.landenex.mysport.api.models.LeaderboardData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.UsersScores;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.EplPredictorActivity;
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import api.SportApi;
import app.ui.adapters.LeaderboardAdapter;
import app.ui.adapters.WeekSpinnerAdapter;
import app.util.AppPreferences;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

public class LeaderboardFragment extends BaseFragment {

    /**
     * Each value names the single content view that showState leaves visible; every other content
     * view is hidden.
     */
    public enum LeaderboardState {
        VISIBLE_PROGRESS, VISIBLE_NO_INTERNET, VISIBLE_NOT_DATA_FOUND,
        VISIBLE_SEASON_DATA, VISIBLE_WEEK_DATA
    }

    /**
     * Season and week results have separate lists, each with its own adapter, and only one list is
     * shown at a time.
     */
    private RecyclerView seasonRecycler, weekRecycler;
    private RelativeLayout progressLayout;
    private LinearLayout noInternetLayout, noRecordsLayout;
    private LinearLayout seasonTab, weekTab;
    private MyTextView seasonTabText, weekTabText;
    private ImageView arrowIcon;
    private Spinner weekSpinner;
    /**
     * True while the week tab is the active tab, not only while the spinner popup is open; the
     * season tab sets it back to false.
     */
    private boolean dropdownOpen = false;
    /**
     * Spinner labels, one per entry of groups and in the same order, so a spinner position indexes
     * both arrays.
     */
    private String[] weekNames;

    /**
     * Sent with the group request and with the season leaderboard request; it stays empty if the
     * host is neither of the two supported activities.
     */
    private String seasonId = "";
    /**
     * Filled from the host's getLeagueId and sent with the group request.
     */
    private String seasonName = "";
    /**
     * Rounds and stages after filtering and sub-round flattening, in sorted order; selectedWeek is
     * an index into this list.
     */
    private List<GroupsData> groups = new ArrayList<>();
    /**
     * Spinner position of the chosen entry; it stays 0 until the spinner reports a selection.
     */
    private int selectedWeek = 0;

    /**
     * Replaced by a new adapter on every successful load, for whichever list received the data.
     */
    LeaderboardAdapter leaderboardAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epl_leaderboard, container, false);
        // Both hosts supply the season id and league id; the sidebar host supplies them through
        // its PredictorFragment.
        if (activity != null && activity instanceof EplPredictorActivity) {
            seasonId = ((EplPredictorActivity) activity).getSeasonId();
            seasonName = ((EplPredictorActivity) activity).getLeagueId();
        } else if (activity != null && activity instanceof MainSidebarActivity) {
            PredictorFragment predictorFragment = (PredictorFragment) ((MainSidebarActivity) activity).getEplFragment();
            seasonId = predictorFragment.getSeasonId();
            seasonName =predictorFragment.getLeagueId();
        }

        progressLayout = (RelativeLayout) view.findViewById(R.id.progressBarLeaderBoard);
        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
        weekSpinner = (Spinner) view.findViewById(R.id.spinnerWeek);
        seasonTab = (LinearLayout) view.findViewById(R.id.linSeason);
        weekTab = (LinearLayout) view.findViewById(R.id.linWeek);
        seasonTabText = (MyTextView) view.findViewById(R.id.tvSeasonWise);
        weekTabText = (MyTextView) view.findViewById(R.id.tvWeekWise);
        arrowIcon = (ImageView) view.findViewById(R.id.ivDownArrow);

        seasonRecycler = (RecyclerView) view.findViewById(R.id.recyclerViewSeason);
        seasonRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        weekRecycler = (RecyclerView) view.findViewById(R.id.recyclerViewWeek);
        weekRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

        // Started before the listeners are set; the spinner is filled only when the response
        // arrives, and the spinner then reports a selection for the preselected entry.
        fetchSeasonGroups();

        weekSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The week tab's text shows the chosen entry's name.
                weekTabText.setText(weekNames[i]);
                selectedWeek = i;
                // The first selection (the current week) comes while the season tab is shown; the
                // week tab loads it when opened.
                if (dropdownOpen)
                    loadWeekLeaderboard();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        seasonTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdownOpen = false;
                updateTabSelection(true);
            }
        });

        weekTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A first tap switches to the week tab, and a tap while that tab is already active
                // opens the spinner's dropdown.
                if (dropdownOpen) {
                    weekSpinner.performClick();
                } else {
                    dropdownOpen = true;
                    updateTabSelection(false);
                }
            }
        });

        // The season tab is the default, so its leaderboard is requested right away, alongside the
        // group request.
        updateTabSelection(true);
        return view;
    }

    private void updateTabSelection(boolean isSeason) {
        // The active tab is drawn white in dark mode and in the primary color otherwise; both tabs
        // and the arrow are reset to the deselected color first so only one tab stays highlighted.
        boolean isDarkMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        // Reset colors
        seasonTabText.setTextColor(ContextCompat.getColor(activity, R.color.themeDeselected));
        weekTabText.setTextColor(ContextCompat.getColor(activity, R.color.themeDeselected));

        arrowIcon.setColorFilter(ContextCompat.getColor(activity, R.color.themeDeselected));

        if (isSeason) {
            // These visibility changes are provisional: the load's onStart switches to the
            // progress view, and its success switches to the matching list through showState.
            seasonRecycler.setVisibility(View.VISIBLE);
            weekRecycler.setVisibility(View.GONE);
            seasonTabText.setTextColor(ContextCompat.getColor(activity, isDarkMode ? R.color.color_white : R.color.color_primary));

            loadSeasonLeaderboard(); // Call API for season-wise
        } else {
            seasonRecycler.setVisibility(View.GONE);
            weekRecycler.setVisibility(View.VISIBLE);
            weekTabText.setTextColor(ContextCompat.getColor(activity, isDarkMode ? R.color.color_white : R.color.color_primary));
            arrowIcon.setColorFilter(ContextCompat.getColor(activity,isDarkMode ? R.color.color_white : R.color.color_primary));
            loadWeekLeaderboard(); // Call API for week-wise
        }
    }

    /**
     *  Call api to get list of groups by season id
     */
    private void fetchSeasonGroups(){
        // Without a network no request is made and the no-internet view is shown, and groups stays
        // empty.
        if (SportApi.isNetworkAvailable(activity)){
            SportApi.getAllGroups(R.string.connection_error, activity, seasonId, seasonName, new JsonHttpResponseHandler(){
                // A failed group request only goes to the base handler, so no view state changes
                // and the spinner stays empty.
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseString, throwable);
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
                            Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                            break;
                        case ResultParser.SUCCESS:
                            // Gson parses the whole response a second time, this time into the
                            // groups model.
                            GetAllGroupsBySeasonId getAllSeasons = new Gson().fromJson(response.toString(), GetAllGroupsBySeasonId.class);
                            if (getAllSeasons != null && getAllSeasons.getData() != null &&
                                    getAllSeasons.getData().size() > 0) {
                                List<GroupsData> data = getAllSeasons.getData();
                                groups.clear();
                                for (int i = 0; i < data.size(); i++) {
                                    // Keeps only the entries that have a round id or a stage id,
                                    // the two keys loadWeekLeaderboard can load by.
                                    if (data.get(i).getRound_id() != null || data.get(i).getStage_id() != null) {
                                        groups.add(data.get(i));
                                    }
                                }
                                List<Integer> postIndex = new ArrayList<>();
                                List<GroupsData> groupsDataList = new ArrayList<>();
                                // Each entry that has sub-rounds is replaced by one new entry per
                                // sub-round, and the parent's index is recorded so the parent can
                                // be removed.
                                for (int i = 0; i < groups.size(); i++) {
                                    if (groups.get(i).getSub_round() != null && groups.get(i).getSub_round().size() > 0) {
                                        for (int j = 0; j < groups.get(i).getSub_round().size(); j++) {
                                            // each sub round becomes a group of its own
                                            GroupsData data1 = new GroupsData();
                                            data1.setRound(groups.get(i).getSub_round().get(j));
                                            // The sub-round id is also set as round_id, and round
                                            // is set too, so loadWeekLeaderboard requests this
                                            // entry by round (role 2).
                                            data1.set_id(groups.get(i).getSub_round().get(j).getData().getId());
                                            data1.setRound_id(groups.get(i).getSub_round().get(j).getData().getId());
                                            groupsDataList.add(data1);
                                        }
                                        postIndex.add(i);
                                    }
                                }
                                // Removal copies the entries whose index is not in postIndex, so
                                // indexes stay valid during the scan. For example, [A, B with two
                                // sub-rounds, C] gives postIndex [1], then [A, C], then [A, C, B1,
                                // B2] before sorting.
                                if (postIndex.size() > 0) {
                                    List<GroupsData> list = new ArrayList<>();
                                    for (int k = 0; k < groups.size(); k++){
                                        if (!postIndex.contains(k)){
                                            list.add(groups.get(k));
                                        }
                                    }
                                    groups.clear();
                                    groups.addAll(list);
                                }
                                if (groupsDataList.size() > 0) {
                                    groups.addAll(groupsDataList);
                                }
                                new StringBuilder().append(groups).append("");
                                // Sorting after the append puts sub-round entries in their proper
                                // place, and weekNames, the spinner positions and selectedWeek all
                                // follow this order.
                                Collections.sort(groups, GroupsData.sortAcendingOrder);
                                // The response can arrive after the fragment is detached, and
                                // populateWeekSpinner calls getString, which needs an attached
                                // fragment.
                                if (activity != null && isAdded()) {
                                    populateWeekSpinner();
                                }
                            }
                            break;
                    }
                }
            });
        } else {
            showState(LeaderboardState.VISIBLE_NO_INTERNET);
        }
    }

    /**
     * Returns the index of the first entry dated today or later, or the last index when none is,
     * or when anything in the scan throws. For entries ending two days ago, today and next week it
     * returns 1; if all three are in the past it returns 2.
     */
    private int findCurrentWeekIndex(List<GroupsData> list) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            // Today comes from a UTC calendar with hour, minute and second cleared. It is
            // formatted and parsed back as yyyy-MM-dd in the default time zone, which gives local
            // midnight of that date and drops the milliseconds.
            Calendar utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            utcCalendar.set(Calendar.HOUR_OF_DAY, 0);
            utcCalendar.set(Calendar.MINUTE, 0);
            utcCalendar.set(Calendar.SECOND, 0);
            long utcTimeInMillis = utcCalendar.getTimeInMillis();
            Date utcDate = simpleDateFormat.parse(simpleDateFormat.format(utcTimeInMillis));

            for (int i = 0; i < list.size(); i++) {
                Date date = null;
                try {
                    Calendar c = Calendar.getInstance();
                    // A round entry is dated by its round's end and any other entry by its start
                    // date; both are cut to midnight so the comparison is by day.
                    Date d = simpleDateFormat.parse((list.get(i).getRound() != null) ? list.get(i).getRound().getData().getEnd() : list.get(i).getTime().getStarting_at().getDate());
                    c.setTimeInMillis(d.getTime());
                    c.set(Calendar.HOUR_OF_DAY, 0);
                    c.set(Calendar.MINUTE, 0);
                    c.set(Calendar.SECOND, 0);
                    date = new Date(c.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (date.getTime() >= utcDate.getTime()) {
                    return i;
                }
            }
        } catch (Exception e) {
            // Return the last index if parsing fails
        }
        return list.size() - 1;
    }

    /**
     * Role 1 asks the leaderboard API for the whole season.
     */
    private void loadSeasonLeaderboard() {
        // pass season id
        loadLeaderboard(1, seasonId);
    }

    private void loadWeekLeaderboard() {
        // No request is made until groups has arrived, or when selectedWeek is outside its range.
        if (groups.size() > selectedWeek) {
            GroupsData selectedGroup = groups.get(selectedWeek);
            // 2 loads by round id
            if (selectedGroup.getRound() != null && selectedGroup.getRound_id() != null) {
                loadLeaderboard(2, selectedGroup.getRound_id() + "");
            } else {
                // 3 loads by stage id
                loadLeaderboard(3, selectedGroup.getStage_id() + "");
            }
        }
    }

    private void populateWeekSpinner() {
        // Builds one label per group, in groups order, so spinner positions match the indexes that
        // loadWeekLeaderboard uses.
        if (groups != null && groups.size() > 0) {
            int currentWeekPos = findCurrentWeekIndex(groups);
            Log.e("TAG", "Current Week Pos = " + currentWeekPos);
            List<String> weekList = new ArrayList<>();
            for (int i = 0; i < groups.size(); i++) {
                String str = "";
                if (groups.get(i).getRound() != null) {
                    if (groups.get(i).getRound() != null && groups.get(i).getRound().getData() != null) {
                        // A numeric name such as 5.0 is truncated to 5 and shown after the week
                        // label as "<week label> 5"; any other name is shown as text.
                        if (groups.get(i).getRound().getData().getName() instanceof Double) {
                            int week = ((int) (Double.valueOf("" + groups.get(i).getRound().getData().getName()).doubleValue()));
                            str = getString(R.string.txt_week) + " " + week;
                        } else {
                            str = groups.get(i).getRound().getData().getName() + "";
                        }
                    }
                    // Round entries without a name get the playoff label.
                    if (TextUtils.isEmpty(str)) {
                        str = getString(R.string.txt_playoff);
                    }
                    weekList.add(str);
                } else {
                    str = "";
                    // Stage entries use the stage name, or the playoff label when the name is
                    // missing or empty.
                    if (groups.get(i).getStage() != null && groups.get(i).getStage().getData() != null) {
                        str = groups.get(i).getStage().getData().getName() + "";
                    }
                    if (!TextUtils.isEmpty(str)) {
                        str = str + "";
                    } else {
                        str = getString(R.string.txt_playoff);
                    }
                    weekList.add(str);
                }
            }
            weekNames = weekList.toArray(new String[weekList.size()]);
            WeekSpinnerAdapter adapter = new WeekSpinnerAdapter(activity, R.layout.item_spinner_dropdown, weekNames);
            weekSpinner.setAdapter(adapter);
            // Preselects the entry from findCurrentWeekIndex; the listener then updates the week
            // tab text and selectedWeek.
            weekSpinner.setSelection(currentWeekPos);
        }
    }

    /**
     * Hides all content views and shows only the one for the given state.
     */
    public void showState(LeaderboardState stateVal) {
        // Everything is hidden first, so at most one view is visible afterwards; a null state
        // leaves them all hidden.
        progressLayout.setVisibility(View.GONE);
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);
        seasonRecycler.setVisibility(View.GONE);
        weekRecycler.setVisibility(View.GONE);
        if (stateVal == LeaderboardState.VISIBLE_PROGRESS) {
            progressLayout.setVisibility(View.VISIBLE);
        } else if (stateVal == LeaderboardState.VISIBLE_NO_INTERNET) {
            noInternetLayout.setVisibility(View.VISIBLE);
        } else if (stateVal == LeaderboardState.VISIBLE_NOT_DATA_FOUND) {
            noRecordsLayout.setVisibility(View.VISIBLE);
        } else if (stateVal == LeaderboardState.VISIBLE_SEASON_DATA) {
            seasonRecycler.setVisibility(View.VISIBLE);
        } else if (stateVal == LeaderboardState.VISIBLE_WEEK_DATA) {
            weekRecycler.setVisibility(View.VISIBLE);
        }
    }

    /**
     * role sets what id means: 1 is a season id, 2 a round id and 3 a stage id. Role 1 results go
     * to the season list and any other role's results go to the week list.
     */
    public void loadLeaderboard(int role, String id) {
        SportApi.getLeaderboard(R.string.connection_error, activity, role, id, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // show no records layout on failure
                showState(LeaderboardState.VISIBLE_NOT_DATA_FOUND);
                Log.w("****RESPONSE****", (throwable != null ? throwable.getMessage() : "Error in getting getAllGroupsBySeasonId"));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Error responses with a JSON body are passed to the string variant, so both kinds
                // of failure end in the no-records view.
                onFailure(statusCode, headers, (String) null, throwable);
            }

            @Override
            public void onStart() {
                super.onStart();
                // show progress while loading
                showState(LeaderboardState.VISIBLE_PROGRESS);

            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                Log.w("****RESPONSE****", response.toString());
                Result result = ResultParser.parseNewResponse(response);
                switch (result.getSuccess()) {
                    case ResultParser.FAILURE:
                        showState(LeaderboardState.VISIBLE_NOT_DATA_FOUND);
                        break;
                    case ResultParser.SUCCESS:
                        // Gson parses the full response again into LeaderboardData, and that
                        // model's own success flag is checked on top of ResultParser's.
                        LeaderboardData responseData = new Gson().fromJson(response.toString(), LeaderboardData.class);
                        if (responseData.isSuccess()) {
                            if (role == 1) {
                                showState(LeaderboardState.VISIBLE_SEASON_DATA);
                                // The empty listener ignores user clicks.
                                leaderboardAdapter = new LeaderboardAdapter(activity, responseData.getData(), new LeaderboardAdapter.UserClickListener() {
                                    @Override
                                    public void onUserClick(UsersScores userScores) {
                                    }
                                });
                                seasonRecycler.setAdapter(leaderboardAdapter);
                            } else {
                                showState(LeaderboardState.VISIBLE_WEEK_DATA);
                                leaderboardAdapter = new LeaderboardAdapter(activity, responseData.getData(), new LeaderboardAdapter.UserClickListener() {
                                    @Override
                                    public void onUserClick(UsersScores userScores) {
                                    }
                                });
                                weekRecycler.setAdapter(leaderboardAdapter);
                            }
                        } else {
                            showState(LeaderboardState.VISIBLE_NOT_DATA_FOUND);
                        }
                        break;
                }
            }
        });
    }


}
