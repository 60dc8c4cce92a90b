/*
 * Shows a season's weeks (rounds or stages) in a spinner, loads the matches of the chosen week
 * into a paged list, and lets the user set predicted scores with two wheel pickers in a bottom
 * sheet. Control runs from onCreateView to loadGroupsBySeason, which builds and sorts the groups
 * list and calls setupWeekSpinner. A spinner selection calls loadWeek, which calls
 * loadMatchesByRound or loadMatchesByStage; a successful response lands in setupMatchList, which
 * builds the adapter and grows displayedMatches 15 matches at a time through appendMatches.
 * openPredictionSheet records the tapped row in matchPosition and activeEditText, which the submit
 * handler then reads. Every response ends in showState, which makes one of the data, no-internet,
 * no-records or progress views visible.
 */
package app.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetAllGroupsBySeasonId;
import com.landenex.mysport.api.models.ApiParentModel.GetAllMatch;
import com.landenex.mysport.api.models.ApiParentModel.GroupsData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.Round;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.CustomLinearLayoutManager;
import com.landenex.mysport.helper.LockableBottomSheetBehavior;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.EplPredictorActivity;
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import app.ui.adapters.EplPredictionAdapter;
import app.ui.adapters.WeekSpinnerAdapter;
import api.SportApi;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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

import org.json.JSONObject;

/**
 * Fields are shared between the network callbacks, the scroll listener and the bottom sheet, so
 * each week load replaces matches, displayedMatches and the adapter together.
 */
public class EplPredictionFragment extends BaseFragment implements View.OnClickListener {
    Spinner weekSpinner;
    AppCompatImageView previousWeekButton;
    AppCompatImageView nextWeekButton;
    /**
     * Public so callers outside the fragment can read or drive the sheet; hideBottomSheet is the
     * only place here that collapses it.
     */
    public BottomSheetBehavior bottomSheet;
    /**
     * Indexed by wheel position and parsed with Integer.parseInt on submit, so every entry of this
     * resource array must be an integer string or submit throws NumberFormatException.
     */
    String[] predictionPoints;
    /**
     * Set by openPredictionSheet and read by the submit handler to decide which score field gets
     * focus next.
     */
    EditText activeEditText;
    int matchPosition;
    LinearLayoutManager layoutManager;
    /**
     * Written only by the scroll listener in setupMatchList to decide when to append the next
     * page.
     */
    int firstVisiblePosition, lastVisiblePosition, itemCount;
    MyTextView team1Name, team2Name, cancelButton, submitButton;
    ImageView team1Logo, team2Logo;

    LinearLayout dataLayout;
    LinearLayout noInternetLayout;
    LinearLayout noRecordsLayout;
    ProgressBar progressBar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeRefresh;
    private LinearLayout bottomSheetView;
    private WheelPicker team1Wheel, team2Wheel;
    private RecyclerView.OnScrollListener scrollListener;
    EplPredictionAdapter matchAdapter;
    /**
     * Full match list of the selected week as returned by the server; replaced by each load.
     */
    List<SMMatch> matches = new ArrayList<>();
    /**
     * Prefix of matches currently handed to the adapter, grown by appendMatches.
     */
    List<SMMatch> displayedMatches = new ArrayList<>();
    /**
     * Selectable weeks in spinner order; index i here is spinner position i.
     */
    List<GroupsData> groups = new ArrayList<>();
    /**
     * Refreshed from the hosting activity before each request; if the host is neither expected
     * activity type, the previous values are reused.
     */
    String seasonId = "", roundId = "";
    /**
     * Spinner position of the week last loaded, used by swipe-to-refresh to reload the same week.
     */
    int selectedWeekIndex = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_epl_prediction, container, false);
        bottomSheetView = (LinearLayout) view.findViewById(R.id.bottom_sheet);
        // BottomSheetBehavior.from returns the behavior declared in the layout, which may be the
        // LockableBottomSheetBehavior subclass checked in the callback below.
        bottomSheet = BottomSheetBehavior.from(bottomSheetView);
        predictionPoints = getResources().getStringArray(R.array.prediction_point);
        team1Logo = (ImageView) view.findViewById(R.id.ivTeam1Image);
        team2Logo = (ImageView) view.findViewById(R.id.ivTeam2Image);
        team1Name = (MyTextView) view.findViewById(R.id.tvTeam1);
        team2Name = (MyTextView) view.findViewById(R.id.tvTeam2);
        cancelButton = (MyTextView) view.findViewById(R.id.btnCancel);
        // Cancel only collapses the sheet; the wheel values are not written to the adapter.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBottomSheet();
            }
        });
        submitButton = (MyTextView) view.findViewById(R.id.btnSubmit);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each wheel position indexes predictionPoints and the parsed value is stored for
                // the row at matchPosition; the rest of the handler moves focus to the next score
                // field so the user can continue entering predictions.
                matchAdapter.setPredictionScores(matchPosition, Integer.parseInt(predictionPoints[team1Wheel.getCurrentItemPosition()]),
                        Integer.parseInt(predictionPoints[team2Wheel.getCurrentItemPosition()])
                );
                View nextView = null;
                // From the second team's field, the next row's field is found by searching down
                // and then left from that result, landing on the field on the left of the row
                // below.
                if (activeEditText.getId() == R.id.etTeam2Score) {
                    View nextDownView = activeEditText.focusSearch(View.FOCUS_DOWN);
                    // No focusable view below means there is nowhere to move, so the sheet stays
                    // open as it is.
                    if (nextDownView == null) return;
                    nextView = nextDownView.focusSearch(View.FOCUS_LEFT);

                    // On the last match there is no next row, so the sheet closes and focus is
                    // dropped instead of moving.
                    if (matchPosition == matches.size() - 1) {
                        hideBottomSheet();
                        activeEditText.clearFocus();
                        return;
                    }

                    if (nextView == null) return;
                    // Focus moves only if the found view is a score EditText; anything else ends
                    // the walk without closing the sheet.
                    if (!(nextView instanceof EditText)) return;
                    nextView.requestFocus();
                } else {
                    // From the first team's field, the next field is straight below it.
                    nextView = activeEditText.focusSearch(View.FOCUS_DOWN);
                    if (matchPosition == matches.size() - 1) {
                        hideBottomSheet();
                        activeEditText.clearFocus();
                        return;
                    }
                    if (!(nextView instanceof EditText)) return;
                    nextView.requestFocus();
                }
            }
        });
        team1Wheel = (WheelPicker) view.findViewById(R.id.team1_wheelpicker);
        team2Wheel = (WheelPicker) view.findViewById(R.id.team2_wheelpicker);

        // Once the sheet is fully expanded it is locked when the behavior supports locking;
        // nothing in this fragment unlocks it.
        bottomSheet.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    if (EplPredictionFragment.this.bottomSheet instanceof LockableBottomSheetBehavior) {
                        ((LockableBottomSheetBehavior) EplPredictionFragment.this.bottomSheet).setLocked(true);
                    }
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        });



        dataLayout = (LinearLayout) view.findViewById(R.id.linDataParentView);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBarCenter);
        weekSpinner = (Spinner) view.findViewById(R.id.spinnerWeek);
        nextWeekButton = (AppCompatImageView) view.findViewById(R.id.ivNextWeek);
        // Both week arrows start hidden and only updateWeekArrows shows them once a week is
        // selected.
        nextWeekButton.setVisibility(View.GONE);
        nextWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBottomSheet();
                // Moving the spinner selection fires its onItemSelected listener, which loads that
                // week; the arrow is hidden on the last position, so the index does not pass the
                // end.
                weekSpinner.setSelection(weekSpinner.getSelectedItemPosition() + 1);
            }
        });
        previousWeekButton = (AppCompatImageView) view.findViewById(R.id.ivPreviousWeek);
        previousWeekButton.setVisibility(View.GONE);
        previousWeekButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideBottomSheet();
                // Same as the next arrow but one position back; hidden on position 0.
                weekSpinner.setSelection(weekSpinner.getSelectedItemPosition() - 1);
            }
        });
        MyTextView noRecordTextView = (MyTextView) view.findViewById(R.id.tvnodata);
        noRecordTextView.setText(R.string.txt_no_matces_found);
        noInternetLayout = (LinearLayout) view.findViewById(R.id.layoutNoInternet);
        noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        // Kept in a field because the scroll listener and openPredictionSheet query and scroll it
        // directly.
        layoutManager = new CustomLinearLayoutManager(activity);
        recyclerView.setLayoutManager(layoutManager);
        swipeRefresh = (SwipeRefreshLayout) view.findViewById(R.id.swipe_container);
        // All content views start hidden until the first showState call picks one.
        noInternetLayout.setVisibility(View.GONE);
        noRecordsLayout.setVisibility(View.GONE);
        dataLayout.setVisibility(View.GONE);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With a week already selected, only that week's matches reload, without the
                // centre progress bar since the refresh spinner is showing; with no groups yet
                // (size 0, so 0 < 0 fails) the whole group list is fetched again.
                if (groups != null && selectedWeekIndex < groups.size()) {
                    swipeRefresh.setRefreshing(true);
                    loadWeek(false, groups.get(selectedWeekIndex));
                    hideBottomSheet();
                } else {
                    loadGroupsBySeason();
                }
            }
        });
        swipeRefresh.setColorSchemeResources(R.color.color_primary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
        // Starts the load chain; the spinner and match list appear only after this request
        // succeeds.
        loadGroupsBySeason();
        return view;
    }

    public void hideBottomSheet() {
        // Only an expanded sheet is collapsed; other states such as dragging or settling are left
        // alone.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }


    /**
     * Fetches the matches of one round; isProgress shows the centre progress bar when the request
     * starts, and liveId is sent as a string, so a null id is sent as "null".
     */
    private void loadMatchesByRound(boolean isProgress, Long liveId) {

        if (SportApi.isNetworkAvailable(activity)) {
            // The season and league ids come from whichever host activity is present; with
            // MainSidebarActivity the fragment returned by getEplFragment must be a
            // PredictorFragment or the cast throws.
            if (activity != null && activity instanceof EplPredictorActivity) {
                this.seasonId = ((EplPredictorActivity) activity).getSeasonId();
                this.roundId = ((EplPredictorActivity) activity).getLeagueId();
            } else if (activity != null && activity instanceof MainSidebarActivity) {
                PredictorFragment eplFragment = (PredictorFragment) ((MainSidebarActivity) activity).getEplFragment();
                this.seasonId = eplFragment.getSeasonId();
                this.roundId = eplFragment.getLeagueId();
            }
            SportApi.getMatchesByRoundWithPrediction(R.string.connection_error, activity, this.seasonId, liveId + "", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseStr, throwable);
                    // Any request failure shows the no-internet view, whatever the status code.
                    showState("visibleNoInternet");
                    Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting GetV2GetAllMatchesByRoundId");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // The JSON-body failure variant reuses the string variant so both failure
                    // paths show the same state.
                    onFailure(statusCode, headers, (String) null, throwable);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    if (isProgress)
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.w("****RESPONSE****", response.toString());
                    // matches is emptied before parsing, so an unrecognised result code leaves an
                    // empty list and no state change.
                    matches = new ArrayList<>();
                    Result resultParser = ResultParser.parseNewResponse(response);
                    switch (resultParser.getSuccess()) {
                        case ResultParser.SUCCESS:

                            GetAllMatch homeResponse = new Gson().fromJson(response.toString(), GetAllMatch.class);
                            // A success with an empty or missing data list falls through to the
                            // FAILURE case and shows the no-records view.
                            if (homeResponse != null && homeResponse.getData() != null && homeResponse.getData().size() > 0) {
                                matches = new ArrayList<>();
                                matches = homeResponse.getData();
                                setupMatchList(activity);
                                return;
                            }
                            // no matches: falls through to the empty state
                        case ResultParser.FAILURE:
                            showState("visibleNoDataFound");
                            break;

                    }
                }
            });
        } else {
            showState("visibleNoInternet");
        }


    }

    /**
     * Builds the list of selectable weeks for the season and then sets up the spinner. Groups are
     * rebuilt from scratch, replacing the existing list.
     */
    private void loadGroupsBySeason() {

        // Without a network connection no request is made and the no-internet view is shown.
        if (SportApi.isNetworkAvailable(activity)) {

            if (activity != null && activity instanceof EplPredictorActivity) {
                this.seasonId = ((EplPredictorActivity) activity).getSeasonId();
                this.roundId = ((EplPredictorActivity) activity).getLeagueId();

            } else if (activity != null && activity instanceof MainSidebarActivity) {
                PredictorFragment eplFragment = (PredictorFragment) ((MainSidebarActivity) activity).getEplFragment();
                this.seasonId = eplFragment.getSeasonId();
                this.roundId = eplFragment.getLeagueId();
            }
            // Unlike the match requests, both the season id and the league id are sent here.
            SportApi.getAllGroups(R.string.connection_error, activity, this.seasonId, this.roundId, new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseStr, throwable);
                    showState("visibleNoInternet");
                    Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting getAllGroupsBySeasonId");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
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
                    // Clears the current match list, so the old week's list is not reused until a
                    // new week loads.
                    matches = new ArrayList<>();
                    Result resultParser = ResultParser.parseNewResponse(response);
                    switch (resultParser.getSuccess()) {
                        case ResultParser.SUCCESS:

                            GetAllGroupsBySeasonId groupsResponse = new Gson().fromJson(response.toString(), GetAllGroupsBySeasonId.class);
                            if (groupsResponse != null && groupsResponse.getData() != null && groupsResponse.getData().size() > 0) {

                                // groups is refilled in place, so listeners that captured this
                                // list see the new contents.
                                groups.clear();
                                List<GroupsData> grps = groupsResponse.getData();
                                for (int i = 0; i < grps.size(); i++) {
                                    // Entries with neither a round id nor a stage id cannot be
                                    // loaded by loadWeek and are dropped.
                                    if (grps.get(i).getRound_id() != null || grps.get(i).getStage_id() != null) {
                                        groups.add(grps.get(i));
                                    }
                                }
                                // Each group with sub-rounds is replaced by one new entry per
                                // sub-round, whose id and round id both take the sub-round's data
                                // id. Example: [A, B(s1, s2), C] gives indexList [1] and subList
                                // [s1, s2], then [A, C], then [A, C, s1, s2] before sorting.
                                ArrayList<Integer> indexList = new ArrayList<>();
                                ArrayList<GroupsData> subList = new ArrayList<>();
                                for (int i = 0; i < groups.size(); i++) {
                                    if (groups.get(i).getSub_round() != null && groups.get(i).getSub_round().size() > 0) {
                                        for (int j = 0; j < groups.get(i).getSub_round().size(); j++) {
                                            GroupsData group = new GroupsData();
                                            group.setRound(groups.get(i).getSub_round().get(j));
                                            group.set_id(groups.get(i).getSub_round().get(j).getData().getId());
                                            group.setRound_id(groups.get(i).getSub_round().get(j).getData().getId());
                                            subList.add(group);
                                        }
                                        indexList.add(i);
                                    }
                                }

                                // Rebuilds groups without the parents recorded in indexList;
                                // removing by index inside a loop would shift later indexes.
                                if (indexList.size() > 0) {
                                    List<GroupsData> tempGroup = new ArrayList<GroupsData>();
                                    for (int i = 0; i < groups.size(); i++) {
                                        // check if its already in indexList
                                        if (!indexList.contains(i))
                                            tempGroup.add(groups.get(i));
                                    }
                                    groups.clear();
                                    groups.addAll(tempGroup);
                                }
                                if (subList.size() > 0) {
                                    groups.addAll(subList);
                                }

                                new StringBuilder().append(groups).append("");
                                // Sorting after the sub-rounds are appended puts them into their
                                // place among the other weeks according to
                                // GroupsData.sortAcendingOrder.
                                Collections.sort(groups, GroupsData.sortAcendingOrder);


                                showState("visibleData");
                                // setupWeekSpinner uses getString and the activity, so it runs
                                // only while the fragment is attached.
                                if (activity != null) {
                                    if (isAdded()) {
                                        setupWeekSpinner();
                                    }
                                }
                                return;
                            }


                            // no groups: falls through to the empty state
                        case ResultParser.FAILURE:
                            showState("visibleNoDataFound");
                            break;

                    }
                }
            });
        } else {
            showState("visibleNoInternet");
        }




    }

    /**
     * Same flow as loadMatchesByRound, but calls the stage endpoint, used for weeks that have no
     * round.
     */
    private void loadMatchesByStage(boolean isProgress, Long liveId) {

        if (SportApi.isNetworkAvailable(activity)) {
            if (activity != null && activity instanceof EplPredictorActivity) {
                this.seasonId = ((EplPredictorActivity) activity).getSeasonId();
                this.roundId = ((EplPredictorActivity) activity).getLeagueId();
            } else if (activity != null && activity instanceof MainSidebarActivity) {
                PredictorFragment eplFragment = (PredictorFragment) ((MainSidebarActivity) activity).getEplFragment();
                this.seasonId = eplFragment.getSeasonId();
                this.roundId = eplFragment.getLeagueId();
            }
            SportApi.getMatchesByStageWithPrediction(R.string.connection_error, activity, this.seasonId, liveId + "", new JsonHttpResponseHandler() {
                @Override
                public void onFailure(int statusCode, Header[] headers, String responseStr, Throwable throwable) {
                    super.onFailure(statusCode, headers, responseStr, throwable);
                    showState("visibleNoInternet");
                    Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getting GetV2GetAllMatchesByStageId");
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    // Routes the JSON-body failure to the string variant, as in the round loader.
                    onFailure(statusCode, headers, (String) null, throwable);
                }

                @Override
                public void onStart() {
                    super.onStart();
                    if (isProgress)
                    progressBar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    Log.w("****RESPONSE****", response.toString());
                    matches = new ArrayList<>();
                    Result resultParser = ResultParser.parseNewResponse(response);
                    switch (resultParser.getSuccess()) {
                        case ResultParser.SUCCESS:

                            GetAllMatch homeResponse = new Gson().fromJson(response.toString(), GetAllMatch.class);
                            // An empty or missing list on SUCCESS falls through to the no-records
                            // view, as in the round loader.
                            if (homeResponse != null && homeResponse.getData() != null && homeResponse.getData().size() > 0) {
                                matches = new ArrayList<>();
                                matches = homeResponse.getData();
                                setupMatchList(activity);
                                return;
                            }
                            // no matches: falls through to the empty state
                        case ResultParser.FAILURE:
                            showState("visibleNoDataFound");
                            break;

                    }
                }
            });
        } else {
            showState("visibleNoInternet");
        }

    }

    @Override
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Fills the bottom sheet for one match row and expands it; called with the tapped score field,
     * its list position and the match.
     */
    public void openPredictionSheet(EditText editText, int position, SMMatch match) {
        // Scrolls the tapped row to the top so it stays visible above the expanding sheet.
        layoutManager.scrollToPositionWithOffset(position, 0);
        matchPosition = position;
        // The wheel position is set to the stored score itself, while submit reads the score back
        // through predictionPoints, so the two agree only when entry n of that array is n; without
        // a prediction both wheels start at position 0.
        team1Wheel.setSelectedItemPosition(match.getPredictions() == null ? 0 : match.getPredictions().getPredictionLocalteamScore().intValue());
        team2Wheel.setSelectedItemPosition(match.getPredictions() == null ? 0 : match.getPredictions().getPredictionVisitorteamScore().intValue());

        // Glide loads the logo when a path exists and falls back to the default club drawable on
        // error; a missing team or path sets that drawable directly.
        if (match.getLocalTeam() != null && match.getLocalTeam().getTeamData() != null && !TextUtils.isEmpty(match.getLocalTeam().getTeamData().getLogo_path())) {
            com.bumptech.glide.Glide.with(requireContext())
                    .load(match.getLocalTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(team1Logo);
        } else {
            team1Logo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_football_club));
        }

        if (match.getVisitorTeam() != null && match.getVisitorTeam().getTeamData() != null && !TextUtils.isEmpty(match.getVisitorTeam().getTeamData().getLogo_path())) {
            com.bumptech.glide.Glide.with(requireContext())
                    .load(match.getVisitorTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(team2Logo);
        } else {
            team2Logo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_football_club));
        }

        // Missing team data shows an empty name rather than failing.
        team1Name.setText(match.getLocalTeam() != null && match.getLocalTeam().getTeamData() != null ? match.getLocalTeam().getTeamData().getName() : "");
        team2Name.setText(match.getVisitorTeam() != null && match.getVisitorTeam().getTeamData() != null ? match.getVisitorTeam().getTeamData().getName() : "");
        // Stored after the sheet content is filled; the submit handler starts its focus search
        // from this field.
        activeEditText = editText;
        // Expands only from the collapsed state, so a sheet that is already open just shows the
        // new match's values.
        if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Converts the loaded matches into the list shown on screen: fills local start times, decides
     * whether predictions are editable, resets paging, and builds a new adapter.
     */
    public void setupMatchList(Activity activity) {
        String status = "";
        if (matches != null && matches.size() > 0) {
            for (int i = 0; i < matches.size(); i++) {
                // Each match is passed to MatchUtils.fillLocalStartTime before the adapter is
                // built from them.
                MatchUtils.fillLocalStartTime(matches.get(i));
            }
            Log.e("EPL_Eligibility", "Week First match UTC time : " + matches.get(0).getTime().getStarting_at().getDate() + " || " + matches.get(0).getTime().getStarting_at().getTime());
            boolean isEditable = false;

            // Predictions are editable only when the current time lies strictly between midnight
            // UTC fifteen days before the first match's date and one second before midnight UTC of
            // that date. Example: first match on day D gives a window from 00:00:00 of D−15 to
            // 23:59:59 of D−1.
            try {
                SimpleDateFormat inputFormatterUTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                inputFormatterUTC.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Only the date part of the first match is used, with the time forced to midnight,
                // so the kickoff hour does not move the window.
                Date utcDate = inputFormatterUTC.parse(matches.get(0).getTime().getStarting_at().getDate() + " " + "00:00:00");

                Calendar calendarFrom = Calendar.getInstance();
                calendarFrom.setTime(utcDate);
                int days = -15;
                calendarFrom.add(Calendar.DAY_OF_YEAR, days);
                Date dateFrom = calendarFrom.getTime();

                Calendar calendarTo = Calendar.getInstance();
                calendarTo.setTime(utcDate);
                calendarTo.add(Calendar.SECOND, -1);
                Date dateTo = calendarTo.getTime();

                Log.e("EPL_Eligibility", "Start Prediction from " + inputFormatterUTC.format(dateFrom) + " to " + inputFormatterUTC.format(dateTo));

                SimpleDateFormat inputFormatterUTCResponse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                inputFormatterUTCResponse.setTimeZone(TimeZone.getTimeZone("UTC"));
                // Formatting and reparsing the current time drops its milliseconds; the instant
                // compared is otherwise now.
                Date dateUTCCurrent = inputFormatterUTCResponse.parse(inputFormatterUTCResponse.format(new Date()));
                Log.e("EPL_Eligibility", "==============================");
                Log.e("EPL_Eligibility", "Current date is " + inputFormatterUTCResponse.format(dateUTCCurrent));
                Log.e("EPL_Eligibility", "Prediction is Enabled " + (dateUTCCurrent.after(dateFrom) && dateUTCCurrent.before(dateTo)));

                if (dateUTCCurrent.after(dateFrom) && dateUTCCurrent.before(dateTo))
                    isEditable = true;
                else
                    isEditable = false;

            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Removes the listener of the previous load so listeners do not pile up with each week
            // change.
            if (scrollListener != null) {
                recyclerView.removeOnScrollListener(scrollListener);
            }
            scrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Only downward scrolls load more. The visible child count plus the first
                    // visible position is compared with the item count; example: 15 items, 6
                    // children, first visible 4 gives 10 >= 10, so the next page is appended.
                    if (dy > 0) {
                        firstVisiblePosition = layoutManager.getChildCount();
                        itemCount = layoutManager.getItemCount();
                        lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        if (firstVisiblePosition + lastVisiblePosition >= itemCount - 5) {
                            if (matches != null && displayedMatches != null) {
                                if (matches.size() != displayedMatches.size()) {
                                    // The old item count is taken before appending, so the
                                    // inserted range starts right after the previously shown rows.
                                    final int lastIndex = matchAdapter.getItemCount();
                                    appendMatches(false);
                                    final RecyclerView rv = recyclerView;
                                    // Adapter notifications are posted to run after the scroll
                                    // callback, since RecyclerView does not allow adapter changes
                                    // while it is dispatching a scroll.
                                    rv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            matchAdapter.notifyItemRangeInserted(lastIndex, displayedMatches.size() - lastIndex);
                                            // The previously last row is also rebound so it can
                                            // update now that it is no longer last.
                                            matchAdapter.notifyItemChanged(lastIndex - 1);
                                        }
                                    });
                                }
                            }
                        }
                    }
                }
            };
            recyclerView.addOnScrollListener(scrollListener);
            // A fresh list is started for each load; the adapter below is built with it after the
            // first page is added.
            displayedMatches = new ArrayList<>();
            // isRemoveAll forces offset 0, because matchAdapter still refers to the previous
            // week's adapter at this point.
            appendMatches(true);
            recyclerView.smoothScrollToPosition(0);
            matchAdapter = new EplPredictionAdapter(activity, displayedMatches, this, isEditable);
            recyclerView.setAdapter(matchAdapter);
            status = "visibleData";
        } else {
            status = "visibleNoDataFound";
        }
        // Called in both branches, so the progress bar and refresh spinner are always cleared
        // after a load.
        showState(status);
    }

    /**
     * Adds the next page of up to 15 matches; the offset is the adapter's current item count, or 0
     * on a reset or before any adapter exists. Example: with 40 matches, calls add 0–14, then
     * 15–29, then 30–39, and after that add nothing.
     */
    public void appendMatches(boolean isRemoveAll) {
        int offset = matchAdapter != null && !isRemoveAll ? matchAdapter.getItemCount() : 0;
        int end = offset + 15;
        if (end >= matches.size()) end = matches.size();
        for (int i = offset; i < end; i++) {
            displayedMatches.add(matches.get(i));
        }
    }

    /**
     * Stops the refresh spinner and hides all four views, then shows only the one named, compared
     * ignoring case; an unknown name leaves every view hidden.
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


    /**
     * Returns the index of the first week whose end date (round end, or the group's match start
     * date when it has no round) is today or later; if none qualifies, or any step throws, it
     * returns the last index.
     */
    private int findCurrentWeekIndex(List<GroupsData> groups) {
        try {
            DateFormat inputFormatterUTC = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = null;
            cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            // Formatting and reparsing with a date-only pattern leaves just the day, so the
            // comparison below is by day.
            Date dateUTCCurrent = inputFormatterUTC.parse(inputFormatterUTC.format(cal.getTime()));

            for (int i = 0; i < groups.size(); i++) {
                Date dateUTCNext = null;
                try {
                    Calendar nextWeekCal = Calendar.getInstance();
                    // A parse failure leaves dateUTCNext null, the comparison below then throws,
                    // and the outer catch falls back to the last week.
                    nextWeekCal.setTimeInMillis(inputFormatterUTC.parse(groups.get(i).getRound() != null ? groups.get(i).getRound().getData().getEnd() : groups.get(i).getTime().getStarting_at().getDate()).getTime());
                    nextWeekCal.set(Calendar.HOUR_OF_DAY, 0);
                    nextWeekCal.set(Calendar.MINUTE, 0);
                    nextWeekCal.set(Calendar.SECOND, 0);
                    dateUTCNext = new Date(nextWeekCal.getTimeInMillis());
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Example: week end days [d1, d5, d12] with today d6 gives index 2.
                if ((dateUTCNext.getTime() >= dateUTCCurrent.getTime())) {
                    return i;
                }
            }
        } catch (Exception e) {
        }
        // Callers check for an empty list first, since an empty list would yield -1.
        return groups.size() - 1;
    }


    private void loadWeek(boolean showProgress, GroupsData week) {
        // Entries with both a round and a round id, including the flattened sub-rounds, load by
        // round; all others load by stage id.
        if (week.getRound() != null && week.getRound_id() != null) {
            loadMatchesByRound(showProgress,week.getRound_id());
        } else {
            loadMatchesByStage(showProgress,week.getStage_id());
        }
    }

    /**
     * Builds the week labels, wires the selection listener, and selects the week picked by
     * findCurrentWeekIndex, which starts the first match load.
     */
    private void setupWeekSpinner() {
        if (groups != null && groups.size() > 0) {
            int pos = findCurrentWeekIndex(groups);
            Log.e("TAG", "Current Week Pos = " + pos);
            ArrayList<String> weekNameList = new ArrayList<>();

            for (int i = 0; i < groups.size(); i++) {
                Round round = groups.get(i).getRound();
                if (round != null) {
                    String weekName = "";
                    if (groups.get(i).getRound() != null && groups.get(i).getRound().getData() != null) {
                        Object value = groups.get(i).getRound().getData().getName();
                        // Gson maps JSON numbers in an Object field to Double, so a numeric name
                        // like 7.0 becomes the week prefix plus 7; any other value is used as
                        // text.
                        if (value instanceof Double) {
                            weekName = getString(R.string.txt_week) + " " + ((Double) value).intValue();
                        } else
                            weekName = value + "";
                    }
                    // A round without a usable name is labelled as a playoff.
                    if (TextUtils.isEmpty(weekName))
                        weekName = getString(R.string.txt_playoff);
                    weekNameList.add(weekName);
                } else {
                    String stageName = "";
                    if (groups.get(i).getStage() != null && groups.get(i).getStage().getData() != null)
                        stageName = groups.get(i).getStage().getData().getName() + "";
                    // Stages without a name also fall back to the playoff label, so every group
                    // gets exactly one label and positions stay aligned with groups.
                    if (!TextUtils.isEmpty(stageName))
                        weekNameList.add("" + stageName);
                    else
                        weekNameList.add(getString(R.string.txt_playoff));
                }
            }
            String[] weeks = weekNameList.toArray(new String[weekNameList.size()]);
            /*
             * Week Spinner ItemSelectedListener
             */
            weekSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                    updateWeekArrows(position);
                    selectedWeekIndex = position;
                    // Loads the week with the centre progress bar and closes any open prediction
                    // sheet from the previous week.
                    loadWeek(true, groups.get(position));
                    hideBottomSheet();
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });

            WeekSpinnerAdapter adpater = new WeekSpinnerAdapter(activity,
                    R.layout.item_spinner_dropdown, weeks);
            weekSpinner.setAdapter(adpater);
            // pos comes from findCurrentWeekIndex, so the spinner opens on the current or next
            // upcoming week.
            weekSpinner.setSelection(pos);

        } else {
            showState("visibleNoDataFound");
        }
    }

    /**
     * Shows an arrow only where a neighbouring week exists; with three weeks, position 1 shows
     * both, 0 shows only next, 2 shows only previous, and a single week shows neither.
     */
    private void updateWeekArrows(int position) {
        if (groups.size()==1) {
            nextWeekButton.setVisibility(View.GONE);
            previousWeekButton.setVisibility(View.GONE);
        } else if (position == 0) {
            previousWeekButton.setVisibility(View.GONE);
            nextWeekButton.setVisibility(View.VISIBLE);
        } else if (position == groups.size() - 1) {
            previousWeekButton.setVisibility(View.VISIBLE);
            nextWeekButton.setVisibility(View.GONE);
        } else {
            previousWeekButton.setVisibility(View.VISIBLE);
            nextWeekButton.setVisibility(View.VISIBLE);
        }
    }


}
