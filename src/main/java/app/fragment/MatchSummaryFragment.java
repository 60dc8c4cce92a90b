package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.CommentsData;
import com.landenex.mysport.api.models.EventsData;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.api.models.Stats;
import com.landenex.mysport.api.models.StatsData;
import com.landenex.mysport.api.models.VoteModel;
import app.ui.adapters.CommentsAdapter;
import app.ui.adapters.MatchEventsAdapter;
import app.util.LeagueCache;
import app.util.MatchUtils;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import cz.msebera.android.httpclient.Header;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Shows the summary tab of a match detail screen: a vote card, match info, up to four key events,
 * a short commentary list and shot and possession stats. The screen's data comes from the hosting
 * MatchDetailActivity's match, and later refreshes arrive through updateMatch.
 */
public class MatchSummaryFragment extends BaseFragment {


    ProgressBar drawProgress, team1Progress, team2Progress;
    MyTextView drawResultText;
    MyTextView team2ResultText;
    MyTextView team1ResultText;
    MyTextView team2NameText;
    MyTextView team1NameText;
    LinearLayout team1Layout;
    LinearLayout team2Layout;
    LinearLayout drawLayout, voteCountLayout;
    /**
     * These four card containers are shown or hidden as a whole, depending on whether their
     * section has data or the vote request succeeded.
     */
    LinearLayout keyEventsCard, matchStatsCard, commentaryCard, voteCardLayout;
    /**
     * The match id as text, set in onCreateView only when the activity has a match. It is the key
     * for voteStore and for both vote requests.
     */
    String matchIdText;
    MyTextView totalAttemptsLeftText, totalAttemptsRight,teamOneVoteText,teamTwoVoteText;
    ProgressBar possessionBar, leftAttemptsBar, rightAttemptsBar;
    MyTextView possessionText, possessionLeftText, possessionRightText;

    RecyclerView keyEventsRecycler, commentaryRecycler;
    MatchEventsAdapter keyEventsAdapter;
    CommentsAdapter commentaryAdapter;
    /**
     * voteCard1 holds the vote choices and voteCard2 holds the result percentages; the code always
     * shows exactly one of them when it switches cards.
     */
    CardView voteCard1, voteCard2;
    MyTextView totalVotesText;
    View rootView;
    /**
     * Remembers which match ids this device has voted on, so a reopened upcoming or live match
     * loads the results instead of offering the vote again.
     */
    LeagueCache voteStore;
    /**
     * False until the first updateMatch call. That first call always loads stats and comments;
     * after it, refreshes happen only for live matches.
     */
    boolean commentsLoaded = false;

    public MatchSummaryFragment() {
    }

    /**
     * Posts the chosen outcome for the match. On a response, the id is recorded in voteStore
     * before the result is parsed, so a FAILURE result still marks the match as voted. FAILURE
     * switches to the result card with no counts filled in. SUCCESS fills the percentages without
     * the total-votes line.
     */
    private void voteMatch(String id, String team) {
        SportApi.createFixturePrediction(R.string.connection_error, activity, id, team, new JsonHttpResponseHandler() {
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
                voteStore.addVotedMatch(id);
                Log.w("****RESPONSE****",response.toString());
                // The parsed success flag picks the branch; any other value leaves the cards
                // unchanged.
                switch (ResultParser.parseNewResponse(response).getSuccess()) {
                    case ResultParser.FAILURE:
                        voteCard2.setVisibility(View.VISIBLE);
                        voteCard1.setVisibility(View.GONE);

                        voteCountLayout.setVisibility(View.GONE);
                        break;
                    case ResultParser.SUCCESS:

                        showVoteResult(response, false);
                        break;


                }
            }
        });
    }

    /**
     * Fetches the current prediction counts for the match. showTotal is true only for matches that
     * are neither upcoming nor live, which adds the total-votes line. Any failure, whether from
     * the transport or a FAILURE result, hides the whole vote card.
     */
    private void loadVotes(final String id, boolean showTotal) {
        SportApi.getFixturePrediction(R.string.connection_error, activity, id, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // Views are changed only while activity is non-null and isAdded() holds, because the
                // response can arrive at any later time.
                if (activity != null && isAdded()) {


                    if (voteCardLayout != null) {


                        voteCardLayout.setVisibility(View.GONE);

                    }
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                // Routes JSON error responses through the string overload, so both kinds of
                // failure hide the card the same way.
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

                switch (ResultParser.parseNewResponse(response).getSuccess()) {
                    case ResultParser.FAILURE:

                        // The same attached-fragment guard as in onFailure applies here, because
                        // this callback can run after the fragment is gone.
                        if (activity != null && isAdded()) {


                            if (voteCardLayout != null) {


                                voteCardLayout.setVisibility(View.GONE);

                            }
                        }
                        break;
                    case ResultParser.SUCCESS:
                        if (activity != null && isAdded()) {
                            showVoteResult(response, showTotal);
                        }
                        break;


                }
            }
        });
    }

    /**
     * Passing through Float.toString makes BigDecimal round the printed decimal rather than the
     * float's exact binary value. For example, 66.666664f becomes "66.666664" and then 66.67 at
     * two places, and ROUND_HALF_UP turns 12.345 into 12.35.
     */
    public static float roundFloat(float value, int places) {
        BigDecimal bigDecimal = new BigDecimal(Float.toString(value));
        bigDecimal = bigDecimal.setScale(places, BigDecimal.ROUND_HALF_UP);

        return bigDecimal.floatValue();
    }

    /**
     * Links the "more" label to the commentary tab and starts the list with an empty adapter.
     * updateCommentary later fills this adapter rather than building a new one.
     */
    private void setupCommentary(View v) {
        v.findViewById(R.id.tvMoreCommentry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MatchDetailActivity) activity).selectTabByTitle(getString(R.string.txt_commentry));
            }
        });
        commentaryRecycler = (RecyclerView) v.findViewById(R.id.recyclerCommentry);
        commentaryRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        commentaryAdapter = new CommentsAdapter(activity, new ArrayList<CommentsData>(), true);

        commentaryRecycler.setAdapter(commentaryAdapter);
    }

    /**
     * Builds the key-events list from the activity's match events. Those events are cut to four by
     * filterKeyEvents.
     */
    private void setupKeyEvents(View v) {
        v.findViewById(R.id.tvMoreKeyEvents).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                ((MatchDetailActivity) activity).selectTabByTitle(getString(R.string.txt_key_events));
            }
        });
        // possessionText is looked up here although only updateStats uses it. It must therefore be
        // set before any stats update.
        possessionText = (MyTextView) v.findViewById(R.id.txtPossession);
        keyEventsRecycler = (RecyclerView) v.findViewById(R.id.recyclerKeyEvents);

        // The true argument is reverseLayout, so items are laid out from the bottom of the list
        // upward.
        keyEventsRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, true));
        List<EventsData> eventData;
        try {
            // Every link of the chain is null-checked before the events are read, and a missing
            // link gives an empty list. Note that filterKeyEvents returns null for an empty list.
            eventData = filterKeyEvents(activity != null && ((MatchDetailActivity) activity).getMatch() != null && ((MatchDetailActivity) activity).getMatch().getEvents() != null && ((MatchDetailActivity) activity).getMatch().getEvents().getData() != null ? ((MatchDetailActivity) activity).getMatch().getEvents().getData() : new ArrayList<EventsData>());
        } catch (Exception e) {

            // Any exception from the chain, such as a ClassCastException if the host is not a
            // MatchDetailActivity, falls back to an empty list.
            eventData = new ArrayList<>();
        }


        keyEventsAdapter = new MatchEventsAdapter(activity, eventData, true);

        keyEventsRecycler.setAdapter(keyEventsAdapter);
        // The card stays hidden when filtering produced null or no events.
        keyEventsCard.setVisibility(eventData != null && eventData.size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Wires the stats tab link and looks up the possession and shot views that updateStats writes
     * to. The left attempts bar is tinted with true and the right with false, so the two sides
     * look different.
     */
    private void setupStats(View v) {
        v.findViewById(R.id.tvMoreStates).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MatchDetailActivity) activity).selectTabByTitle(getString(R.string.txt_match_stats));
            }
        });
        possessionBar = (ProgressBar) v.findViewById(R.id.progressBarPossession);
        MatchUtils.tintProgressBars(activity, possessionBar);


        possessionLeftText = (MyTextView) v.findViewById(R.id.txtPossessionLeft);
        possessionRightText = (MyTextView) v.findViewById(R.id.txtPossessionRight);
        totalAttemptsLeftText = (MyTextView) v.findViewById(R.id.txtTotalAttemptsLeft);
        totalAttemptsRight = (MyTextView) v.findViewById(R.id.txtTotalAttemptsRight);
        leftAttemptsBar = (ProgressBar) v.findViewById(R.id.progressBarLeftTotalAttempts);
        rightAttemptsBar = (ProgressBar) v.findViewById(R.id.progressBarRightTotalAttempts);
        MatchUtils.tintProgressBar(activity, leftAttemptsBar, true);
        MatchUtils.tintProgressBar(activity, rightAttemptsBar, false);

    }

    /**
     * Copies the local team name to the first vote label and header, and the visitor team name to
     * the second. Without a match, the labels keep their layout text.
     */
    private void setupTeamNames(View v) {
        teamOneVoteText=v.findViewById(R.id.tvVoteTeam1);
        teamTwoVoteText=v.findViewById(R.id.tvVoteTeam2);

        SMMatch match = ((MatchDetailActivity) activity).getMatch();
        if (match != null) {
            ((MyTextView) v.findViewById(R.id.tvVoteTeam1)).setText(match.getLocalTeam().getTeamData().getName());
            team1NameText.setText(match.getLocalTeam().getTeamData().getName());
            ((MyTextView) v.findViewById(R.id.tvVoteTeam2)).setText(match.getVisitorTeam().getTeamData().getName());
            team2NameText.setText(match.getVisitorTeam().getTeamData().getName());

        }
    }

    /**
     * Shows the league name and the local start date and time. The league name defaults to "-"
     * when the league, its data or its name is missing. With no match at all, it shows a toast and
     * finishes the activity, so the screen closes.
     */
    private void setupMatchDetails(View v) {
        v.findViewById(R.id.tvMoreMatchDetails).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MatchDetailActivity) activity).selectTabByTitle(getString(R.string.txt_match_details));
            }
        });
        SMMatch match = ((MatchDetailActivity) activity).getMatch();
        if (match != null) {
            String leagueName = "-";
            if(match.getLeague()!=null&& match.getLeague().getData()!=null)
            {
                if(!TextUtils.isEmpty(match.getLeague().getData().getName()))
                {
                    leagueName=match.getLeague().getData().getName();
                }
            }


            ((MyTextView) v.findViewById(R.id.tvSeasonType)).setText(leagueName);
            ((MyTextView) v.findViewById(R.id.tvDateTime)).setText(match.getTime().getStarting_at().getDateLocal() + " " + match.getTime().getStarting_at().getTimeLocal());
        } else {
            Toast.makeText(activity, R.string.txt_issue_found, Toast.LENGTH_SHORT).show();
            activity.finish();
        }

    }

    /**
     * Parses the vote counts and, when they parse, shows the result card with a percent text and a
     * bar for draw, visitor and local. A missing count shows "0%" and an empty bar. For example,
     * local 5, visitor 3 and draw 2 give a total of 10, so local reads "50.0%" with its bar at 50.
     */
    public void showVoteResult(final JSONObject jsonObject, boolean showTotal) {


        VoteModel voteModel = ResultParser.parseResponseVoteData(jsonObject);
        if (voteModel != null) {

            // All three cards are null-checked because this method is public and may be called
            // before the views exist.
            if (voteCardLayout != null && voteCard2 != null && voteCard1 != null) {
                voteCardLayout.setVisibility(View.VISIBLE);
                voteCard2.setVisibility(View.VISIBLE);
                voteCard1.setVisibility(View.GONE);
            }
            if (voteModel.getDrawCount() != null) {
                drawResultText.setText(formatPercent(voteModel, voteModel.getDrawCount().intValue()));
                drawProgress.setProgress((int) percentOf(voteModel, voteModel.getDrawCount().intValue()));
            } else {
                drawResultText.setText("0%");
                drawProgress.setProgress(0);
            }

            if (voteModel.getVisitorteamCount() != null) {
                team2ResultText.setText(formatPercent(voteModel, voteModel.getVisitorteamCount().intValue()));
                team2Progress.setProgress((int) percentOf(voteModel, voteModel.getVisitorteamCount().intValue()));
            } else {
                team2ResultText.setText("0%");
                team2Progress.setProgress(0);
            }

            if (voteModel.getLocalteamCount() != null) {
                team1ResultText.setText(formatPercent(voteModel, voteModel.getLocalteamCount().intValue()));
                team1Progress.setProgress((int) percentOf(voteModel, voteModel.getLocalteamCount().intValue()));
            } else {
                team1ResultText.setText("0%");
                team1Progress.setProgress(0);
            }


            // Only the total-showing path returns early and leaves the count row visible. Every
            // other path reaches the final line, which hides the count row.
            if (showTotal) {
                voteCountLayout.setVisibility(View.VISIBLE);
                totalVotesText.setText(formatTotalVotes(voteModel));
                return;
            }


        } else {

            // Unparseable vote data brings back the vote choices, so the user can vote again.
            voteCardLayout.setVisibility(View.VISIBLE);
            voteCard2.setVisibility(View.GONE);
            voteCard1.setVisibility(View.VISIBLE);

        }
        voteCountLayout.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_match_summary, container, false);

        // Created before the vote branch below, which asks it whether this match was already voted
        // on.
        voteStore = new LeagueCache(activity);

        voteCard1 = (CardView) rootView.findViewById(R.id.card_view_vote1);
        voteCard2 = (CardView) rootView.findViewById(R.id.card_view_vote2);
        drawResultText = (MyTextView) rootView.findViewById(R.id.tvResultDraw);
        team2ResultText = (MyTextView) rootView.findViewById(R.id.tvResultTeam2);
        team1ResultText = (MyTextView) rootView.findViewById(R.id.tvResultTeam1);
        team1NameText = (MyTextView) rootView.findViewById(R.id.tvTeam1);
        team2NameText = (MyTextView) rootView.findViewById(R.id.tvTeam2);


        team1Layout = (LinearLayout) rootView.findViewById(R.id.lin_team1);
        team2Layout = (LinearLayout) rootView.findViewById(R.id.lin_team2);
        voteCountLayout = (LinearLayout) rootView.findViewById(R.id.lin_vote_count);
        totalVotesText = (MyTextView) rootView.findViewById(R.id.tvTotalVotes);
        drawLayout = (LinearLayout) rootView.findViewById(R.id.lin_draw);
        drawProgress = (ProgressBar) rootView.findViewById(R.id.ProgressBarDraw);
        team1Progress = (ProgressBar) rootView.findViewById(R.id.ProgressBarTeam1);
        team2Progress = (ProgressBar) rootView.findViewById(R.id.ProgressBarTeam2);

        keyEventsCard = (LinearLayout) rootView.findViewById(R.id.linCardKeyEvents);
        matchStatsCard = (LinearLayout) rootView.findViewById(R.id.linCardMatchStats);
        commentaryCard = (LinearLayout) rootView.findViewById(R.id.linCardCommentry);
        voteCardLayout = (LinearLayout) rootView.findViewById(R.id.linCardMatchVote);
        // Every view field above must be assigned before this point, because the setup methods
        // below write to team1NameText, keyEventsCard and others.
        SMMatch match = ((MatchDetailActivity) activity).getMatch();
        if (match != null) {
            matchIdText = match.getMatchId() + "";
            // For an upcoming or live match, the result is fetched only if this device already
            // voted there; otherwise the vote choices are offered. For a finished match, the
            // results and the total are always loaded.
            if (MatchUtils.isUpcomingOrLive(match.getTime().getStatus())) {
                setupTeamNames(rootView);
                if (voteStore.hasVotedMatch(matchIdText)) {
                    if (activity != null && isAdded())
                        loadVotes(matchIdText, false);
                } else {

                    voteCardLayout.setVisibility(View.VISIBLE);
                    voteCard2.setVisibility(View.GONE);
                    voteCard1.setVisibility(View.VISIBLE);

                }

            } else {
                setupTeamNames(rootView);
                if (activity != null && isAdded())
                    loadVotes(matchIdText, true);
            }
        }

        // setupMatchDetails runs first; when there is no match it finishes the activity, although
        // the remaining setup still runs on this call.
        setupMatchDetails(rootView);
        setupKeyEvents(rootView);
        setupCommentary(rootView);
        setupStats(rootView);
        // Each of the three tap targets sends its own key: local team, visitor team or draw.
        team1Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                voteMatch(matchIdText, "localteam_count");
            }
        });


        team2Layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voteMatch(matchIdText, "visitorteam_count");
            }
        });

        drawLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                voteMatch(matchIdText, "draw_count");
            }
        });
        return rootView;
    }

    public String formatTotalVotes(VoteModel voteModel) {
        // A missing count is taken as 0. The pattern groups
        // digits in threes with the locale's separator, so 1234567 becomes "1,234,567" in an
        // English locale.
        int dTotal = totalVotes(voteModel);
        DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
        return decimalFormat.format(dTotal);


    }

    /**
     * Sums the local, visitor and draw counts, counting a missing one as 0. For example, 5,
     * missing and 2 give 7.
     */
    private static int totalVotes(VoteModel voteModel) {
        return countOf(voteModel.getLocalteamCount()) + countOf(voteModel.getVisitorteamCount()) + countOf(voteModel.getDrawCount());
    }

    private static int countOf(Number count) {
        return count != null ? count.intValue() : 0;
    }

    /**
     * A zero total returns "0%" before any division takes place. Otherwise the share is rounded to
     * two places, so 2 of 3 reads "66.67%" and 5 of 10 reads "50.0%".
     */
    public String formatPercent(VoteModel voteModel, int firstValue) {
        float dTotal = (float) totalVotes(voteModel);
        if (dTotal == 0) {
            return "0%";
        }

        return roundFloat((float) firstValue / dTotal * 100.0f, 2) + "%";


    }

    /**
     * Returns the unrounded share for the progress bars, which the callers cut down to an int. For
     * example, 2 of 3 gives 66.666664, and the bar is set to 66. A null model gives 0.
     */
    public float percentOf(VoteModel voteModel, int firstValue) {


        if (voteModel != null) {
            float total = (float) totalVotes(voteModel);
            float value = (float) firstValue / total * 100.0f;

            return value;
        }

        return 0;
    }

    /**
     * Keeps at most the first four comments in list order and returns null for a null or empty
     * list. Ten comments give indices 0 to 3; two comments are both kept.
     */
    public List<CommentsData> limitComments(List<CommentsData> list) {
        if (!(list != null && list.size() > 0)) {
            return null;
        }
        List<CommentsData> limitedList = new ArrayList<>();
        if (list.size() > 3) {
            limitedList.add(list.get(0));
            limitedList.add(list.get(1));
            limitedList.add(list.get(2));
            limitedList.add(list.get(3));
        } else {
            limitedList.addAll(list);
        }
        return limitedList;
    }

    /**
     * Keeps the first four events, in list order, whose type is neither a penalty-shootout goal
     * nor a penalty-shootout miss. goalCount counts the kept events. For example, goal,
     * pen_shootout_goal, card, sub, goal, goal gives goal, card, sub and goal. A null or empty
     * list returns null.
     */
    public List<EventsData> filterKeyEvents(List<EventsData> list) {
        if (!(list != null && list.size() > 0)) {
            return null;
        }

        List<EventsData> limitedList = new ArrayList<>();
        int goalCount = 0;
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).getType().equalsIgnoreCase("pen_shootout_goal") && !list.get(i).getType().equalsIgnoreCase("pen_shootout_miss")) {
                goalCount++;
                limitedList.add(list.get(i));
            }

            if (goalCount == 4) {
                break;
            }

        }

        return limitedList;
    }

    /**
     * Returns false when the views are not created yet or the list is null; otherwise it returns
     * true, even for an empty list. With an adapter in place, it appends whatever
     * MatchUtils.excludeComment returns for the list and the adapter's latest comment. Only a
     * newly built adapter gets the list cut to four.
     */
    public boolean updateCommentary(List<CommentsData> commentsData) {
        if (commentaryCard == null) {
            return false;
        }
        if (commentsData == null) {
            return false;
        }
        if (commentsData.size() > 0) {

            if (commentaryAdapter != null) {
                List<CommentsData> commentsDataList = MatchUtils.excludeComment(commentsData, commentaryAdapter.getLatestComment());
                if (commentsDataList.size() > 0) {
                    commentaryAdapter.addComments(commentsDataList);
                }
            } else {
                commentaryAdapter = new CommentsAdapter(activity, limitComments(commentsData), true);
                commentaryRecycler.setAdapter(commentaryAdapter);
            }
            commentaryCard.setVisibility(commentsData.size() > 0 ? View.VISIBLE : View.GONE);
        }
        return true;
    }

    /**
     * Replaces the shown events with the filtered list. A null or empty input changes nothing. A
     * non-empty input made only of shootout events filters to an empty list and hides the card.
     */
    public void updateKeyEvents(List<EventsData> eventData) {
        if (eventData != null) {
            if (eventData.size() > 0) {
                eventData = filterKeyEvents(eventData);

                if (keyEventsAdapter == null) {
                    keyEventsAdapter = new MatchEventsAdapter(activity, eventData, true);
                    keyEventsRecycler.setAdapter(keyEventsAdapter);
                } else {
                    if (eventData != null) {
                        keyEventsAdapter.setEvents(eventData);
                    }
                }
                keyEventsCard.setVisibility(eventData != null && eventData.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * match must be non-null, because its stats are read before the view check. Returns false only
     * when the stats card has not been created yet. The first stats entry fills the left side and
     * the second fills the right.
     */
    public boolean updateStats(SMMatch match) {
        Stats stats = match.getStats();
        if (matchStatsCard == null) {
            return false;
        }

        if (stats != null && stats.getData() != null && stats.getData().size() > 1) {
            StatsData localStats = stats.getData().get(0);
            StatsData awayStats = stats.getData().get(1);
            if (localStats != null && awayStats != null) {
                matchStatsCard.setVisibility(View.VISIBLE);

                totalAttemptsRight.setText(awayStats.getShots() != null && awayStats.getShots().getTotal() != null ? awayStats.getShots().getTotal() + "" : "0");
                totalAttemptsLeftText.setText(localStats.getShots() != null && localStats.getShots().getTotal() != null ? localStats.getShots().getTotal() + "" : "0");

                // Possession is hidden entirely when the second entry has no value, even if the
                // first entry has one.
                if (awayStats.getPossessiontime() == null) {
                    possessionBar.setVisibility(View.GONE);
                    possessionRightText.setVisibility(View.GONE);
                    possessionLeftText.setVisibility(View.GONE);
                    possessionText.setVisibility(View.GONE);
                } else {
                    possessionText.setVisibility(View.VISIBLE);
                    if (localStats.getPossessiontime() != null) {
                        possessionLeftText.setText("" + localStats.getPossessiontime());
                    } else {
                        possessionLeftText.setText("0");
                    }
                    if (awayStats.getPossessiontime() != null) {
                        possessionRightText.setText("" + awayStats.getPossessiontime());
                    } else {
                        possessionRightText.setText("0");
                    }
                    possessionBar.setVisibility(View.VISIBLE);
                    possessionRightText.setVisibility(View.VISIBLE);
                    possessionLeftText.setVisibility(View.VISIBLE);

                    // The second entry's possession is written as the bar's secondary progress, by
                    // way of its text form, so that text must parse as an int.
                    possessionBar.setSecondaryProgress(Integer.parseInt("" + awayStats.getPossessiontime()));
                }

                int localTeamShots = localStats.getShots() != null && localStats.getShots().getTotal() != null ? localStats.getShots().getTotal() : 0;
                int awayTeamShots = awayStats.getShots() != null && awayStats.getShots().getTotal() != null ? awayStats.getShots().getTotal() : 0;
                int totalShots = localTeamShots + awayTeamShots;

                // Both bars share the total shots as their maximum. For example, 12 and 8 shots
                // set max to 20, the left bar to 12 and the right bar to 8.
                rightAttemptsBar.setMax(totalShots);
                leftAttemptsBar.setMax(totalShots);
                rightAttemptsBar.setProgress(awayTeamShots);
                leftAttemptsBar.setProgress(localTeamShots);
            } else {
                matchStatsCard.setVisibility(View.GONE);
            }
        } else {
            matchStatsCard.setVisibility(View.GONE);
        }
        // Key events are refreshed even when the stats card was hidden.
        if (match.getEvents() != null) {
            updateKeyEvents(match.getEvents().getData());
        }
        return true;
    }

    /**
     * The first call sets commentsLoaded and always loads stats and comments. Later calls repeat
     * that only while the hosting MatchDetailActivity reports a live match; otherwise they change
     * nothing. All paths return true.
     */
    public boolean updateMatch(SMMatch SMMatch) {
        if (!commentsLoaded) {
            commentsLoaded = true;
            updateStats(SMMatch);
            List<CommentsData> commentsData = null;
            if (SMMatch != null && SMMatch.getComments() != null) {
                if (SMMatch != null && SMMatch.getComments() != null) {
                    commentsData = SMMatch.getComments().getData();
                }
            }
            updateCommentary(commentsData);

        } else {
            if (!commentsLoaded) {
                return true;
            }
            if (activity instanceof MatchDetailActivity) {
                if (((MatchDetailActivity) activity).isLiveMatch()) {
                    updateStats(SMMatch);
                    List<CommentsData> commentsData = null;
                    if (SMMatch.getComments() != null) {
                        commentsData = SMMatch.getComments().getData();
                    }
                    updateCommentary(commentsData);
                }
            }
        }


        return true;
    }
}
