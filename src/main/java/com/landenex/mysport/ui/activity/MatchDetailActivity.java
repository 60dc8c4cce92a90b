/*
 * Shows one football match: a collapsing header with teams, logos, score, status and venue, and a
 * tab pager of fragments that are fed from the shared match field. The match comes from the launch
 * intent, either as a serialized object or as an id, and fetchMatchById reloads it. When the match
 * has commentaries, fetchCommentary runs next, and both requests end in populateMatch, which binds
 * the header and builds the pager once. While the activity is resumed, socket broadcasts reach
 * handleSocketMessage, which merges live events through applyMatchUpdate or comments through
 * onCommentsUpdated and pushes them into the fragments. A pager built with 3 pre-match tabs grows
 * to 7 when the match turns live.
 */
package com.landenex.mysport.ui.activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;

import app.ui.adapters.TabPagerAdapter;

import app.ui.FavouriteBaseActivity;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.MySportApp;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetAllMatch;
import com.landenex.mysport.api.models.ApiParentModel.GetCommentryData;
import com.landenex.mysport.api.models.Comments;
import com.landenex.mysport.api.models.EventsData;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;

import cz.msebera.android.httpclient.Header;

import app.fragment.HeadToHeadFragment;
import app.fragment.KeyEventsFragment;
import app.fragment.LineupFragment2;
import app.fragment.MatchCommentaryFragment;
import app.fragment.MatchDetailFragment;
import app.fragment.MatchStatsFragment;
import app.fragment.MatchSummaryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import api.SportApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppPreferences;
import app.util.InterstitialAds;
import app.util.LeagueCache;
import app.util.MatchUtils;

/**
 * Header views, tabs and fragments are all refreshed from the single match field, so any code that
 * replaces or edits match must be followed by updateToolbar or refreshFragments to keep the screen
 * in step with it.
 */
public class MatchDetailActivity extends FavouriteBaseActivity{
    ViewPager viewPager;
    TabLayout tabLayout;
    /**
     * Null until the intent's serialized match or the first successful fetch sets it.
     * fetchMatchById replaces the whole object, while applyMatchUpdate edits it in place field by
     * field.
     */
    SMMatch match;
    int screenWidth;
    int screenHeight;
    AdView socketConnection;
    LinearLayoutCompat adView;
    /**
     * Set from match in bindHeaderViews and compared, ignoring case, with the match ids carried by
     * notification and socket broadcasts.
     */
    public String matchId;
    SwipeRefreshLayout swipeRefresh;
    public View timezoneShowcase;
    public RelativeLayout showcaseLayout;
    TextView showcaseText;
    TextView okShowcaseText;
    /**
     * Pixel offsets read from dimensions in onCreate. updateToolbar uses timeStatusMargin when the
     * title shows the kick-off time and currentScoreMargin when it shows a score.
     */
    int timeStatusMargin;
    int currentScoreMargin;
    /**
     * Flips between leagueName and htFtEtText on each tap. showingFtScore is true while htFtEtText
     * is the text on screen.
     */
    TextSwitcher scoreSwitcher;
    boolean showingFtScore;
    TabPagerAdapter pagerAdapter;
    /**
     * Registered in onResume for "matchEventNotification" and removed in onPause. It only cancels
     * the system notification when the event belongs to the match on screen.
     */
    public BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // actionId stays empty when the extra is missing, which sends control to the last else
            // branch.
            String actionId = "";
            if (intent != null && intent.hasExtra("action_id")) {
                actionId = intent.getStringExtra("action_id");
            }
            // When the extra is absent the id stays 0, and a matching match id then cancels
            // notification 0. -1 is returned only when the extra exists but cannot be read as an
            // int, and that value skips the cancel.
            int notificationId = 0;
            if (intent != null && intent.hasExtra("notificationId")) {
                notificationId = intent.getIntExtra("notificationId", -1);
            }

            // TextUtils.isEmpty also covers a null from getStringExtra, so both a missing and a
            // blank id fall through to the log below.
            if (matchId != null && !TextUtils.isEmpty(actionId)) {

                if (matchId.equalsIgnoreCase(actionId)) {

                    if (notificationId != -1) {
                        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
                        notificationManager.cancel(notificationId);
                    }
                    Log.e("InningsDiscAct", "Event Notification Broadcast Current MatchId : " + matchId + " & Event MatchId : " + actionId + " are equal");

                } else {
                    Log.e("InningsDiscAct", "Event Notification Broadcast Current MatchId : " + matchId + " & Event MatchId : " + actionId + " are not equal");
                }
            } else {
                Log.e("InningsDiscAct", "Event Notification Broadcast Current MatchId : " + matchId + " & Event MatchId : " + actionId + " are not equal");
            }
        }
    };
    /**
     * leagueName is filled by bindHeaderViews, with "-" as the fallback, and htFtEtText by
     * updateScoreStatus. Both feed the score switcher.
     */
    String leagueName = "";
    String htFtEtText = "";
    /**
     * Last known score as "local-visitor". checkGoalFirework compares incoming scores with it, so
     * "0-0" is the baseline before any score is known.
     */
    String currentScore = "0-0";
    boolean isFavorite = false;
    /**
     * Registered in onResume for "socketDataRetrive". It forwards the raw JSON in the
     * "socketResponse" extra and ignores intents without it.
     */
    public BroadcastReceiver socketReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            if(intent != null && intent.hasExtra("socketResponse")){
                handleSocketMessage(intent.getStringExtra("socketResponse"));
            }
        }
    };
    /**
     * Set by setupViewPager once the adapter is attached. While it is false, populateMatch and the
     * fetch failure path build the pager, and once it is true they leave it alone.
     */
    boolean dataLoaded = false;
    /**
     * Each time a tab is selected, the current match is pushed into that tab's fragment, with a
     * call chosen by the fragment type.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            MatchUtils.highlightSelectedTab(MatchDetailActivity.this, tabLayout, i);

            // The fragment is taken from instantiateItem for the selected position, the same
            // lookup refreshFragments uses, so the data reaches the instance held by the pager.
            Fragment f = (Fragment) pagerAdapter.instantiateItem(viewPager, i);
            // For KeyEventsFragment, a match whose status is neither finished nor live gets
            // bindMatchInfo. Live and finished matches get onMatchUpdated.
            if (f != null && f instanceof MatchSummaryFragment) {
                // The summary is only updated once stats and event data are present. Before that,
                // the selection leaves the summary as it is.
                if (match != null && match.getStats() != null && match.getEvents() != null && match.getEvents().getData() != null) {
                    ((MatchSummaryFragment) f).updateMatch(match);
                }
            } else if (f != null && f instanceof KeyEventsFragment && match != null && match.getTime() != null && match.getTime().getStatus() != null && !((MatchDetailActivity) activity).isLiveMatch()) {
                ((KeyEventsFragment) f).bindMatchInfo(match);
            } else if (f != null && f instanceof KeyEventsFragment && match != null) {
                ((KeyEventsFragment) f).onMatchUpdated(match);
            } else if (f != null && f instanceof LineupFragment2) {
                ((LineupFragment2) f).onMatchUpdated(match);
            } else if (f != null && f instanceof MatchCommentaryFragment) {
                ((MatchCommentaryFragment) f).refreshComments(match);
            } else if (f != null && f instanceof MatchStatsFragment) {
                ((MatchStatsFragment) f).onMatchUpdated(match);
            } else if (f != null && f instanceof HeadToHeadFragment) {
                ((HeadToHeadFragment) f).fetchOnce(match);
            } else if (f != null && f instanceof MatchDetailFragment) {
                // This branch binds only when match is non-null, unlike the branches above, which
                // forward match as it is.
                if (match != null) {
                    ((MatchDetailFragment) f).bindMatch(match);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };
    /**
     * Lets refreshAfterUpdate skip one fragment refresh. It is cleared the first time that method
     * reaches a live or finished match with an adapter and no tabs to add.
     */
    boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Runs before super.onCreate and setContentView, ahead of any view inflation.
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_detail);
        viewPager = findViewById(R.id.htab_viewpager);
        tabLayout = findViewById(R.id.htab_tabs);
        AppCompatImageView view = findViewById(R.id.ivBottomLine);
        // The night-mode preference picks the back arrow and tab styling.
        boolean isNightMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        MatchUtils.setBackArrow(this, isNightMode ,  findViewById(R.id.ivHeaderBack));
        view.setColorFilter(ContextCompat.getColor(activity, R.color.secondaryColorLight));
        MatchUtils.setTabBackground(this, isNightMode, tabLayout);
        // getDimension returns pixels as a float, and the cast drops the fraction.
        timeStatusMargin = (int) getResources().getDimension(R.dimen.callapsing_toolbar_time_status_margin);
        currentScoreMargin = (int) getResources().getDimension(R.dimen.callapsing_toolbar_curr_score_margin);
        ((CollapsingToolbarLayout) MatchDetailActivity.this.findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleMarginTop(currentScoreMargin);
        ((CollapsingToolbarLayout) MatchDetailActivity.this.findViewById(R.id.htab_collapse_toolbar)).setTitle("-");
        // The banner is loaded into this container by the inherited loadBannerAd.
        adView = (LinearLayoutCompat) findViewById(R.id.adView);
        loadBannerAd(adView);
        // activity is the inherited field that the receivers, socket handling, toasts and
        // LeagueCache below use as their context.
        activity = this;
        timezoneShowcase = findViewById(R.id.showcaseTimezone);
        showcaseLayout = findViewById(R.id.showCaseLayout);
        showcaseText = findViewById(R.id.tvShowcaseText);
        okShowcaseText = findViewById(R.id.tvOkShowcaseText);
        // Both the OK text and the dimmed overlay close the showcase with the hide animation.
        okShowcaseText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateShowcase(false);
            }
        });
        showcaseLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                animateShowcase(false);
            }
        });

        // Shows the favourite hint only while the "showMatchFavShowCase" preference is unset.
        showFavoriteShowcase();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        scoreSwitcher = findViewById(R.id.tvHtFtEtScore);
        // The factory builds both child views of the TextSwitcher, so the outgoing and incoming
        // texts share the white 12sp font loaded from assets.
        scoreSwitcher.setFactory(new ViewSwitcher.ViewFactory() {
            public View makeView() {
                TextView textView = new TextView(MatchDetailActivity.this);
                textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
                textView.setTextColor(ContextCompat.getColor(MatchDetailActivity.this, R.color.color_white));
                textView.setTextSize(12);
                textView.setTypeface(Typeface.createFromAsset(getAssets(),"fonts/" + getString(R.string.font_nunitosans_regular)));
                return textView;
            }
        });
        // New text slides in from the bottom while the old text slides out at the top.
        Animation in = AnimationUtils.loadAnimation(this, R.anim.abc_slide_in_bottom);
        Animation out = AnimationUtils.loadAnimation(this, R.anim.abc_slide_out_top);
        scoreSwitcher.setInAnimation(in);
        scoreSwitcher.setOutAnimation(out);
        scoreSwitcher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the text to switch to is empty, the click returns before the flag flips, so
                // showingFtScore keeps matching what is on screen.
                if (showingFtScore) {
                    if (!TextUtils.isEmpty(leagueName))
                        scoreSwitcher.setText(leagueName);
                    else return;
                } else {
                    if (!TextUtils.isEmpty(htFtEtText))
                        scoreSwitcher.setText(htFtEtText);
                    else return;
                }
                // Example: with htFtEtText "(HT 1-0)" on screen, the flag is true, so a tap shows
                // the league name and sets it to false.
                showingFtScore =  !showingFtScore;
            }
        });
        // What a pull-to-refresh does depends on the visible tab.
        swipeRefresh = findViewById(R.id.swipe_container);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                try {
                    // The visible fragment is looked up by the pager's current position.
                    Fragment f = (Fragment) pagerAdapter.instantiateItem(viewPager, viewPager.getCurrentItem());
                    if (f != null) {
                        // The commentary tab exists only in the full layout, so more than 3 tabs
                        // are required before the comments are fetched again with isUpdate true.
                        if(pagerAdapter.getCount() > 3 && f instanceof MatchCommentaryFragment){
                            // fetch commentary..
                            fetchCommentary(matchId, true);
                        } else if(pagerAdapter.getCount() > 2 && f instanceof LineupFragment2){
                            // The lineup tab reapplies the match already held, without a network
                            // call.
                            if(match != null){
                                ((LineupFragment2) f).applyMatchEvents(match);
                            }
                        } else if( (f instanceof  MatchSummaryFragment) || (f instanceof KeyEventsFragment)){
                            if(match != null) {
                                // Summary and key-event tabs reload the whole match, and
                                // populateMatch then stops the spinner through its update path.
                                fetchMatchById("" + match.getMatchId(), true);
                            }
                        } else {
                            // Tabs with nothing to reload just end the refresh animation.
                            stopRefreshing();
                        }
                    } else {
                        stopRefreshing();
                    }
                } catch ( Exception w ) {
                    // Any exception from the lookup or the calls is only logged to Crashlytics.
                    FirebaseCrashlytics.getInstance().log("error: " + w.getMessage());
                }
            }
        });
        // Screen size in pixels from the display metrics.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        // getExtras() must be non-null, so every launch needs at least one extra. A notification
        // launch passes the match id as "action_id", which doubles as the notification id and must
        // parse as an int.
        if (getIntent().getExtras().containsKey("action_id")) {
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            // Integer.parseInt throws NumberFormatException for a non-numeric id.
            notificationManager.cancel(Integer.parseInt(getIntent().getStringExtra("action_id")));
            MatchUtils.setCrashKey("Match Id", getIntent().getStringExtra("action_id"));
            fetchMatchById(getIntent().getStringExtra("action_id"), false);

        } else if (getIntent().getExtras().containsKey("action_id_fixture")) {
            // A fixture launch fetches by id, and the header stays unbound until that request
            // returns.
            fetchMatchById(getIntent().getStringExtra("action_id_fixture"), false);

        } else {
            // With a serialized match the header is bound at once from it, and the network fetch
            // then refreshes it. A null match leaves the screen without any request.
            match = (SMMatch) getIntent().getSerializableExtra("matchData");
            if (match != null) {
                bindHeaderViews();
                MatchUtils.setCrashKey("Match Id", "" + match.getMatchId());
                fetchMatchById("" + match.getMatchId(), false);
            }
        }
        // Spinner colours for the pull-to-refresh indicator.
        swipeRefresh.setColorSchemeResources(
                R.color.color_primary,
                android.R.color.holo_green_dark,
                android.R.color.holo_orange_dark,
                android.R.color.holo_blue_dark);
    }

    /**
     * Returns true when the match is live or finished.
     */
    public boolean isLiveMatch() {
        // Expects getTime() to be non-null whenever match is set.
        if (match != null) {
            return MatchUtils.isFinishedOrLive(match.getTime().getStatus());
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // A notification launch that is the only activity in its task opens the main screen in a
        // cleared task instead of closing the app.
        if(getIntent().getExtras().containsKey("action_id")) {
            if(isTaskRoot()) {
                Log.e("isTaskRoot()", "true");
                // CLEAR_TOP with NEW_TASK starts MainSidebarActivity as the root of a task.
                Intent i = new Intent(MatchDetailActivity.this, MainSidebarActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(i);
                finish();
                return;
            } else {
                Log.e("isTaskRoot()", "false");
            }
        } else if(getIntent().getBooleanExtra("isOpenLiveMatch", false)) {
            // Callers that set "isOpenLiveMatch" get the current match back as the result with
            // RESULT_OK.
            Intent result = new Intent();
            result.putExtra("isOpenLiveMatch", true);
            result.putExtra("matchData", match);
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        // Every other launch goes back normally.
        super.onBackPressed();
    }

    public void dismissLoading() {
        // Kept as a public entry point that simply hides the progress bar.
        hideProgressBar();
    }

    public void stopRefreshing() {
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
        }
    }

    /**
     * Applies socket comments only when the pager holds more than 3 tabs, that is, the full live
     * layout. The check sits inside the loop, so it runs once per summary fragment found.
     */
    public void onCommentsUpdated(Comments comments) {

        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) instanceof MatchSummaryFragment) {
                    if (pagerAdapter != null && comments != null && pagerAdapter.getCount() > 3) {
                        // update commentary UI
                        match.setComments(comments);
                        if (match != null) {
                            // notifyCommentsFragments pushes the new comments into the summary and
                            // commentary tabs.
                            notifyCommentsFragments();
                        }
                    }
                }
            }
        }
    }

    /**
     * This function update current match data with new match data.
     *
     * @param m : refers new match data to update
     */
    public void applyMatchUpdate(SMMatch m) {
        // Only scores, events, stats, both teams and time are copied. Venue, league, comments and
        // the rest of match keep their earlier values. match must already be non-null.
        match.setScores(m.getScores());
        match.setEvents(m.getEvents());
        match.setStats(m.getStats());
        match.setLocalTeam(m.getLocalTeam());
        match.setVisitorTeam(m.getVisitorTeam());
        match.setTime(m.getTime());
        // A live match whose pager still has the 3 pre-match tabs gets its live tabs. A 2-tab
        // pager is not expanded here.
        if (pagerAdapter != null && MatchUtils.isLiveStatus(match.getTime().getStatus())) {
            if(pagerAdapter.getCount() == 3) {
                addLiveFragments();
            }
        }
        // The header is refreshed before the fragments, and the false flag leaves the commentary
        // tab alone.
        updateToolbar();
        refreshFragments(false);
    }

    /**
     * Expects {"data":{"commentaries":{...}}} or {"data":{"events":{...}}}. Commentaries are
     * checked first, so a payload carrying both is handled as commentary only.
     */
    public void handleSocketMessage(String message) {

        try {
            Log.e("MYSOCKET Response :", "******** DATA ********\n" + message);
            // A malformed payload, or a "data" value that is not an object, throws JSONException,
            // which is caught and logged below.
            JSONObject rootObj = new JSONObject(message);
            if (rootObj.has("data")) {
                JSONObject dataObj = rootObj.getJSONObject("data");

                if (dataObj != null && dataObj.has("commentaries")) {
                    JSONObject commentaries = dataObj.getJSONObject("commentaries");
                    if (commentaries != null && commentaries.has("fixture_id")) {
                        // The fixture id is compared with matchId here and with match's id just
                        // below, so both must name this match.
                        if(commentaries.getString("fixture_id").equalsIgnoreCase(((MatchDetailActivity) activity).matchId)) {
                            // The whole commentaries object is parsed as an SMMatch, and only its
                            // comments are used.
                            SMMatch c = new Gson().fromJson(commentaries.toString(), SMMatch.class);
                            if (c != null && match != null && commentaries.getString("fixture_id").equalsIgnoreCase(String.valueOf(match.getMatchId()))) {
                                Log.e("MYSOCKET Response :", "******** PARSING COMMENTRY MODEL != null ********");
                                // notify here
                                onCommentsUpdated(c.getComments());
                            } else {
                                Log.e("MYSOCKET Response :", "******** PARSING COMMENTRY MODEL == null ********");
                            }
                        } else {
                            Log.e("MYSOCKET Response :", "Parsing => Response match id and opened match id is not equal");
                        }
                    }
                } else if (dataObj != null && dataObj.has("events")) {
                    JSONObject events = dataObj.getJSONObject("events");

                    // The event payload must carry an "id" before it is parsed as a match.
                    if (events != null && events.has("id")) {
                        Log.e("MYSOCKET Response :", "mActivity instanceof DrawerBaseActivity is true");

                        SMMatch e = new Gson().fromJson(events.toString(), SMMatch.class);
                        // A parsed update without a match id stops the handling here.
                        if (e != null && e.getMatchId() != null) {
                        } else {
                            Log.e("MYSOCKET Response :", "******** PARSING MATCHES EVENT MODEL == null ********");
                            return;
                        }
                        // Updates for other matches are ignored. Both ids are compared as strings,
                        // ignoring case.
                        if (match != null && match.getMatchId() != null && String.valueOf(e.getMatchId()).equalsIgnoreCase(String.valueOf(match.getMatchId()))) {
                            // Runs before applyMatchUpdate because that call goes through
                            // updateToolbar and updateResultText, which reset currentScore. After
                            // it, the new score could no longer be told apart from the old one.
                            checkGoalFirework(e);
                            Log.e("MYSOCKET Response :", "******** PARSING MATCHES EVENT MODEL != null ********");
                            if (match.getEvents() != null && match.getEvents().getData() != null && e.getEvents() != null && e.getEvents().getData() != null) {
                                Log.e("MYSOCKET Response :", "******** PARSING MATCHES EVENT MODEL ********\nOld Event list size : " + match.getEvents().getData().size() + "New Event list size : " + e.getEvents().getData().size());
                            }
                            Log.e("MYSOCKET Response :", "******** REFRESH EVENTS DATA ********");
                            if (activity != null) {
                                // The incoming update is also handed to LeagueCache.
                                new LeagueCache(activity).refreshMatch(e);
                            }
                            // Local kick-off date and time are worked out on the incoming time
                            // object because applyMatchUpdate swaps match's time for it. Without
                            // them, the pre-match header title, which shows getTimeLocal, would
                            // have no local time.
                            String actualDateLocal = MatchUtils.toLocalDate(e.getTime().getStarting_at().getDate(), e.getTime().getStarting_at().getTime());
                            String actualTimeLocal = MatchUtils.formatLocalTime(e.getTime().getStarting_at().getDate(), e.getTime().getStarting_at().getTime());
                            e.getTime().getStarting_at().setTimeLocal(actualTimeLocal);
                            e.getTime().getStarting_at().setDateLocal(actualDateLocal);
                            applyMatchUpdate(e);

                        } else {
                            Log.e("MYSOCKET Response :", "******** PARSING MATCHES EVENT MODEL == null ********");
                        }
                    }
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.e("MYSOCKET Response :", "******** PARSING EXCEPTION ********\n" + e.toString());
        }
    }

    /**
     * Moves to the first tab whose fragment type matches the given title. A title that matches
     * none of the cases leaves the pager where it is.
     */
    public void selectTabByTitle(String title) {
        if (title.equalsIgnoreCase(getString(R.string.txt_key_events))) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) instanceof KeyEventsFragment) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else if (title.equalsIgnoreCase(getString(R.string.txt_commentry))) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) instanceof MatchCommentaryFragment) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else if (title.equalsIgnoreCase(getString(R.string.txt_match_stats))) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) instanceof MatchStatsFragment) {
                    viewPager.setCurrentItem(i);
                    break;
                }
            }
        } else if (title.equalsIgnoreCase(getString(R.string.txt_match_details))) {
            // Example: with 7 tabs this selects index 6, the MatchDetailFragment. With 3 or 2 tabs
            // it selects index 1, the KeyEventsFragment that carries the match-details title
            // before kick-off.
            viewPager.setCurrentItem(pagerAdapter.getCount() - (pagerAdapter.getCount() == 3 ? 2 : 1));
        }
    }

    /**
     * Leaves currentScore unchanged when either score of the argument is null. Otherwise the text
     * is built from the activity's match as "local-visitor".
     */
    public void updateResultText(SMMatch match) {

        if (match.getScores().getLocalteam_score() != null && match.getScores().getVisitorteam_score() != null) {
            currentScore = this.match.getScores().getLocalteam_score() + "-" + this.match.getScores().getVisitorteam_score();
        }
    }

    /**
     * Shows a toast when the incoming score differs from currentScore and the newest event is a
     * goal.
     */
    public void checkGoalFirework(SMMatch e) {
        String updatedScore = currentScore;
        if (e != null) {
            if (!TextUtils.isEmpty(e.getScores().getLocalteam_score() + "") && !TextUtils.isEmpty(e.getScores().getVisitorteam_score() + "")) {
                // Example: with currentScore "1-0", an update with local 2 and visitor 0 gives
                // "2-0", which differs, so the event list is checked.
                updatedScore = e.getScores().getLocalteam_score() + "-" + e.getScores().getVisitorteam_score();
            }
            if (e.getEvents() != null) {
                List<EventsData> events = e.getEvents().getData();

                if (!updatedScore.equalsIgnoreCase(currentScore)) {
                    // score changed: update it and show the goal message
                    updateResultText(e);//update result text to it's current status
                    if (events != null && events.size() > 0) {

                        // The last element of the event list is treated as the most recent event.
                        EventsData lastEvent = events.get(events.size() - 1);
                        // getType() must be non-null, and the comparison ignores case.
                        if (lastEvent.getType().equalsIgnoreCase("goal")) {
                            Toast.makeText(activity, "Firework Animation...", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    public void hideProgressBar() {
        // Hides the spinner shown while the match loads.
        findViewById(R.id.progressBarMatchActivity).setVisibility(View.GONE);
    }

    /**
     * A single listener sits on the fade animation. When the hide ends, the overlay views are gone
     * and the preference records that the hint was seen, so showFavoriteShowcase stops showing it.
     */
    public void animateShowcase(boolean isVisible) {
        Animation fadeIn,zoomIn;
        if (isVisible) {
            // Showing: a 400ms fade plus a 400ms zoom that starts 150ms later.
            fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_in);
            zoomIn = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_in);
            fadeIn.setDuration(400);
            zoomIn.setDuration(400);
            zoomIn.setStartOffset(150);
        } else {
            // Hiding: the fade waits 100ms, while the zoom-out starts at once.
            fadeIn = AnimationUtils.loadAnimation(this, android.R.anim.fade_out);
            zoomIn = AnimationUtils.loadAnimation(this, R.anim.anim_zoom_out);
            fadeIn.setDuration(400);
            zoomIn.setDuration(400);
            fadeIn.setStartOffset(100);
        }

        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (isVisible) {
                    showcaseLayout.setVisibility(View.VISIBLE);
                    showcaseText.setVisibility(View.VISIBLE);
                    okShowcaseText.setVisibility(View.VISIBLE);
                } else {
                    showcaseLayout.setVisibility(View.GONE);
                    showcaseText.setVisibility(View.GONE);
                    okShowcaseText.setVisibility(View.GONE);
                    // Once this preference is set, later visits skip the hint.
                    AppPreferences.getInstance().putBoolean("showMatchFavShowCase", true);// showcase has been seen
                    showcaseLayout.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        if(isVisible) {
            // The same fade is started on the texts and the overlay, and the zoom on the
            // highlighted view. That view is made visible so its animation can be seen.
            okShowcaseText.startAnimation(fadeIn);
            showcaseText.startAnimation(fadeIn);
            showcaseLayout.startAnimation(fadeIn);
            timezoneShowcase.startAnimation(zoomIn);
            timezoneShowcase.setVisibility(View.VISIBLE);
        } else {
            // Only the overlay and the highlighted view animate out. The listener then hides the
            // texts.
            timezoneShowcase.startAnimation(zoomIn);
            showcaseLayout.startAnimation(fadeIn);
        }
    }

    protected void showFavoriteShowcase() {
        // The 500ms delay posts the showcase on the main thread after the screen has been laid
        // out.
        if (!AppPreferences.getInstance().getBoolean("showMatchFavShowCase", false)) {
            // show showcase with fadeIn effect
            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showcaseLayout.setVisibility(View.VISIBLE);
                    animateShowcase(true);
                }
            }, 500);
        }
    }

    /**
     * Loads the match commentary. On any outcome it calls populateMatch with the same isUpdate
     * flag, so the caller's flow goes on whether or not the request succeeds.
     */
    public void fetchCommentary(final String matchId, final boolean isUpdate) {
        SportApi.getMatchCommentaries(com.landenex.mysport.R.string.connection_error, MatchDetailActivity.this, matchId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        Log.w("****RESPONSE****", response.toString());
                        // The comments are only read when ResultParser reports success for the
                        // response.
                        if (ResultParser.parseNewResponse(response).getSuccess() == ResultParser.SUCCESS) {
                            GetCommentryData mData = new Gson().fromJson(response.toString(), GetCommentryData.class);

                            // Existing comments are replaced only by a non-empty list.
                            // populateMatch runs whatever the parse result, and after a failed
                            // request too.
                            if (mData != null && mData.getData() != null && mData.getData().size() > 0) {
                                Comments commentry = new Comments();
                                commentry.setData(mData.getData());
                                match.setComments(commentry);
                            }
                        }
                        // Reached after success and also after an unsuccessful result code.
                        Log.e("InningsDiscAct", "Data Getting complete");
                        populateMatch(isUpdate);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        super.onFailure(statusCode, headers, response, throwable);
                        Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getMatchCommentryDataById getAllLeague");
                        populateMatch(isUpdate);
                    }

                    // The JSON error form forwards to the String form, so both kinds of failure
                    // take one path.
                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        onFailure(statusCode, headers, (String) null, throwable);
                    }
                });
    }

    /**
     * Loads the match by id and replaces match with the first item returned. isUpdate is false for
     * the first load and true for pull-to-refresh.
     */
    public void fetchMatchById(final String matchId, final boolean isUpdate) {
        SportApi.getMatchDetails(com.landenex.mysport.R.string.connection_error, MatchDetailActivity.this, matchId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        Log.w("****RESPONSE****", response.toString());
                        // When the result is not a success or the list is empty, match keeps
                        // whatever it held before, such as the intent's serialized match, and the
                        // flow goes on with it.
                        if (ResultParser.parseNewResponse(response).getSuccess() == ResultParser.SUCCESS) {
                            GetAllMatch mData = new Gson().fromJson(response.toString(), GetAllMatch.class);

                            if (mData != null && mData.getData() != null && mData.getData().size() > 0) {
                                match = mData.getData().get(0);


                                // Local kick-off date and time are derived once from the raw
                                // starting date and time and stored on the match, because the
                                // header title reads getTimeLocal.
                                String actualDateLocal = MatchUtils.toLocalDate(match.getTime().getStarting_at().getDate(), match.getTime().getStarting_at().getTime());
                                String actualTimeLocal = MatchUtils.formatLocalTime(match.getTime().getStarting_at().getDate(), match.getTime().getStarting_at().getTime());
                                match.getTime().getStarting_at().setTimeLocal(actualTimeLocal);
                                match.getTime().getStarting_at().setDateLocal(actualDateLocal);
                            }
                        }

                        // When the match has commentaries, the commentary request runs first and
                        // calls populateMatch when it finishes. Otherwise the match is populated
                        // right away.
                        if (match == null) {
                            hideProgressBar();
                            stopRefreshing();
                            return;
                        }
                        // getCommentaries() is a boxed flag, so it is null-checked before
                        // unboxing.
                        if( match.getCommentaries() != null && match.getCommentaries()){
                            fetchCommentary(matchId, isUpdate);
                        } else {
                            populateMatch(isUpdate);
                        }

                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                        super.onFailure(statusCode, headers, response, throwable);
                        Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in getMatchDataById");
                        // A failed request still binds the header and builds the pager from any
                        // match already held.
                        bindHeaderViews();
                        if(!dataLoaded) {
                            // initialize view pager & tab layout
                            setupViewPager();
                        }
                        // Finished or live matches go through refreshAfterUpdate, which also hides
                        // the progress bar. Others just hide it.
                        if ( (match != null && match.getTime() != null && match.getTime().getStatus() != null)){
                                if(MatchUtils.isFinishedOrLive(match.getTime().getStatus())) {
                                    refreshAfterUpdate();
                                } else  {
                                    hideProgressBar();
                                }
                        } else {
                            hideProgressBar();
                        }
                        stopRefreshing();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        // Routes the JSON error form through the String form above.
                        onFailure(statusCode, headers, (String) null, throwable);
                    }
                });
    }

    /**
     * Venue text is refreshed on every call. The first load binds the whole header and builds the
     * pager, and an update only redraws the toolbar.
     */
    private void populateMatch(boolean isUpdate) {
        String venueName = "Venue";
        if (match.getVenue() != null && match.getVenue().getData() != null && !TextUtils.isEmpty(match.getVenue().getData().getName())) {
            venueName = match.getVenue().getData().getName();
        }
        MyTextView ttVenue = findViewById(R.id.tvVenuePlace);
        ttVenue.setText(venueName);
        if (!isUpdate) {
            bindHeaderViews();
            if (!dataLoaded) {
                // initialize view pager & tab layout
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setupViewPager();
                    }
                }, 1000);
            }
            // Live or finished matches get the fragment refresh. Others only lose the progress
            // bar.
            if (MatchUtils.isFinishedOrLive(match.getTime().getStatus())) {
                refreshAfterUpdate();
            } else {
                hideProgressBar();
            }
        } else {
            updateToolbar();

            // Updates refresh all fragments through refreshAfterUpdate, which stops the spinner
            // itself, unless the key-events tab is showing or the pager has 3 tabs or fewer.
            if (!(pagerAdapter.getItem(viewPager.getCurrentItem()) instanceof KeyEventsFragment) && pagerAdapter.getCount() > 3) {
                refreshAfterUpdate();
                return;
            }
        }
        stopRefreshing();
    }


    /**
     * Three outcomes for a live or finished match with a pager: a 3-tab pager for a live match
     * gets its live tabs; otherwise the first call only clears firstLoad; later calls refresh
     * every fragment including commentary.
     */
    private void refreshAfterUpdate(){
        if (match != null && match.getTime() != null && MatchUtils.isFinishedOrLive(match.getTime().getStatus()) && pagerAdapter != null) {
            if(MatchUtils.isLiveStatus(match.getTime().getStatus()) && pagerAdapter.getCount() == 3){
                addLiveFragments();
            } else if(firstLoad){
                firstLoad = false;
            } else {
                refreshFragments(true);
            }
        }
        // Runs in every case, even when none of the branches above applied.
        dismissLoading();
        stopRefreshing();
    }

    @Override
    public void onPause() {
        // Paused only when set.
        if (socketConnection != null) {
            socketConnection.pause();
        }

        // Unregistering a receiver that is not registered throws IllegalArgumentException, so each
        // call is wrapped on its own and one failure does not skip the other.
        try {
            activity.unregisterReceiver(socketReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("NEWTEST", "onPause() MatchActivity");

        try {
            activity.unregisterReceiver(notificationReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // super.onPause runs last, after the receivers are removed.
        super.onPause();
    }

    @Override
    public void onResume() {
        // The receivers are registered on every resume, which pairs with their removal in each
        // onPause.
        super.onResume();
        Log.e("NEWTEST", "onResume() MatchActivity");
        try {
            // register push notification receiver
            activity.registerReceiver((notificationReceiver), new IntentFilter("matchEventNotification"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            activity.registerReceiver((socketReceiver), new IntentFilter("socketDataRetrive"), Context.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (socketConnection != null) {
            socketConnection.resume();
        }

        // Only logs whether the application's socket is connected. Nothing here reconnects it.
        Log.e("InningsDiscAct", ((MySportApp)getApplication()).getSocket().connected() ? "Socket is connected" : "Socket is not connected");
    }

    public SMMatch getMatch() {
        return match;
    }

    /**
     * Recomputes currentScore and the status line, then sets the collapsing title. A finished
     * match shows "2 : 1", a live one "2:1" with a null score shown as 0, and any other status the
     * local kick-off time with the smaller top margin.
     */
    private void updateToolbar() {

        updateResultText(match);
        updateScoreStatus();

        String matchStatus = match.getTime().getStatus();
        // "FT" must match exactly, while "AET" and "FT_PEN" only need to be contained in the
        // status.
        if (matchStatus.equalsIgnoreCase("FT") || matchStatus.contains("AET") || matchStatus.contains("FT_PEN")) {
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setTitle(match.getScores().getLocalteam_score() + " : " + match.getScores().getVisitorteam_score());
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleTextAppearance(R.style.matchActivityToolbarTextSize2);
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleMarginTop(currentScoreMargin);
        } else if (MatchUtils.isLiveStatus(matchStatus)) {
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setTitle((match.getScores() != null && match.getScores().getLocalteam_score() != null ? (match.getScores().getLocalteam_score() + "") : "0") + ":" + (match.getScores() != null && match.getScores().getVisitorteam_score() != null ? (match.getScores().getVisitorteam_score() + "") : "0"));
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleTextAppearance(R.style.matchActivityToolbarTextSize2);
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleMarginTop(currentScoreMargin);
         } else {
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setTitle(match.getTime().getStarting_at().getTimeLocal());
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleTextAppearance(R.style.matchActivityToolbarTextSize);
            ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleMarginTop(timeStatusMargin);
        }
        // The same font is loaded from assets for both the collapsed and expanded title.
        Typeface mTypeface;
        mTypeface = Typeface.createFromAsset(getAssets(), "fonts/" + getString(R.string.font_nunitosans_regular));
        ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setCollapsedTitleTypeface(mTypeface);
        ((CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar)).setExpandedTitleTypeface(mTypeface);
        // Makes the status bar transparent over the header.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, android.R.color.transparent));
    }

    /**
     * Fills the score switcher and the status label from match. diffMinutes counts minutes since
     * kick-off in UTC and is negative before the start.
     */
    private void updateScoreStatus() {

        long now = MatchUtils.getUtcNowMillis();
        long startMillis = MatchUtils.parseMatchTimeMillis(match.getTime().getStarting_at().getDate(), match.getTime().getStarting_at().getTime());
        // toMinutes truncates, so 45 minutes and 59 seconds counts as 45.
        long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(now - startMillis);

        String ftScore = "";
        String htScore = "";
        String etScore = "";
        // A score string is kept only when it is longer than 2 characters. Example: "1-0" (3) is
        // kept, while "" or "-" is dropped.
        if (!TextUtils.isEmpty(match.getScores().getFt_score()) && match.getScores().getFt_score().length() > 2) {
            ftScore = match.getScores().getFt_score();
        }
        if (!TextUtils.isEmpty(match.getScores().getHt_score()) && match.getScores().getHt_score().length() > 2) {
            htScore = match.getScores().getHt_score();
        }
        if (!TextUtils.isEmpty(match.getScores().getEt_score()) && match.getScores().getEt_score().length() > 2) {
            etScore = match.getScores().getEt_score();
        }
        String status = match.getTime().getStatus();
        // Finished matches, and live ones more than 45 minutes past kick-off, show the HT/FT/ET
        // line. The league name is shown when that line is empty.
        if (status.equalsIgnoreCase("FT") || status.contains("AET") || status.contains("FT_PEN")) {
            htFtEtText = buildScoreText( (!TextUtils.isEmpty(match.getTime().getStatus()) ? match.getTime().getStatus() : ""), ftScore, htScore, etScore);
            showingFtScore = true;
            scoreSwitcher.setText(TextUtils.isEmpty(htFtEtText) ? leagueName : htFtEtText);
        } else if (diffMinutes > 45 && MatchUtils.isLiveStatus(status)) {
            htFtEtText = buildScoreText( (!TextUtils.isEmpty(match.getTime().getStatus()) ? match.getTime().getStatus() : ""), ftScore, htScore, etScore);
            showingFtScore = true;
            scoreSwitcher.setText(TextUtils.isEmpty(htFtEtText) ? leagueName : htFtEtText);
        } else {
            // setCurrentText swaps the text without playing the slide animation.
            scoreSwitcher.setCurrentText(leagueName);
        }


        // Live matches get green text and a minute value from MatchUtils based on diffMinutes.
        if (MatchUtils.isLiveStatus(status)) {
            ((MyTextView) findViewById(R.id.tvStatus)).setTextColor(Color.parseColor("#00c853"));
            MatchUtils.setMatchMinuteText(match, diffMinutes, (MyTextView) findViewById(R.id.tvStatus));
        }
        else if (status.equalsIgnoreCase("FT") || status.equalsIgnoreCase("AET") || status.equalsIgnoreCase("FT_PEN")) {
            // Unlike the title check, the finished statuses must match exactly here. A penalty
            // finish shows "PEN (0-0)" when neither penalty score is set.
            if (match.getScores() == null || (match.getScores() != null &&
                    match.getScores().getLocalteam_pen_score() == null &&
                    match.getScores().getVisitorteam_pen_score() == null)) {
                if (status.equalsIgnoreCase("FT_PEN")) {
                    status = "PEN (0-0)";
                }
            } else {
                if (status.equalsIgnoreCase("FT_PEN")) {
                    // Example: penalty scores 4 and 3 show "PEN (4-3)". If only one side is null,
                    // it appears as "null".
                    status = "PEN (" + match.getScores().getLocalteam_pen_score() + "-" + match.getScores().getVisitorteam_pen_score() + ")";
                }
            }
            ((MyTextView) findViewById(R.id.tvStatus)).setVisibility(View.VISIBLE);
            ((MyTextView) findViewById(R.id.tvStatus)).setTextColor(Color.parseColor("#ffffff"));
            ((MyTextView) findViewById(R.id.tvStatus)).setText(status);
        } else {
            ((MyTextView) findViewById(R.id.tvStatus)).setVisibility(View.GONE);
        }
    }

    /**
     * True only when kick-off is 1 to 29 whole minutes away. Example: 29m59s ahead truncates to 29
     * and is true, while 30 seconds ahead truncates to 0 and is false.
     */
    private boolean isMatchStartingSoon() {

        long now = MatchUtils.getUtcNowMillis();
        long startMillis = MatchUtils.parseMatchTimeMillis(match.getTime().getStarting_at().getDate(), match.getTime().getStarting_at().getTime());
        long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(startMillis - now);
        return diffMinutes > 0 && diffMinutes < 30;
    }

    /**
     * Binds the team and favourite header from match and does nothing while match is null. It ends
     * with updateToolbar, which needs leagueName set above.
     */
    private void bindHeaderViews() {
        if (match != null) {
            matchId = match.getMatchId() + "";
            String response = AppPreferences.getInstance().getString("favouriteMatches", "");
            // The stored favourites are one comma-separated string, and spaces around commas are
            // removed. Example: "12, 34 ,56" splits into "12", "34" and "56".
            String favoritesMatches[]= response.split("\\s*,\\s*");
            ArrayList<String> favoriteArray = new ArrayList<>(Arrays.asList(favoritesMatches));
            // updateFavoriteIcon comes from the base activity and returns the favourite state it
            // finds for matchId.
            isFavorite = updateFavoriteIcon(favoriteArray, matchId, (AppCompatImageView) findViewById(R.id.ivFavorite));
            leagueName = ((match.getLeague() != null && match.getLeague().getData() != null && !TextUtils.isEmpty(match.getLeague().getData().getName())) ? match.getLeague().getData().getName() : "-");
            findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            findViewById(R.id.ivFavorite).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The state is flipped before toggleFavoriteMatch is called, so the new state
                    // is passed on.
                    isFavorite = !isFavorite;
                    toggleFavoriteMatch(false, matchId, "Match", isFavorite);
                }
            });
            String venueName = "Venue";
            if (match.getVenue() != null && match.getVenue().getData() != null && !TextUtils.isEmpty(match.getVenue().getData().getName())) {
                venueName = match.getVenue().getData().getName();
            }
            MyTextView ttVenue = findViewById(R.id.tvVenuePlace);
            ttVenue.setText(venueName);
            // Both logos assume the team data is present for the home and away sides.
            MatchUtils.loadClubLogo(this, match.getLocalTeam().getTeamData().getLogo_path(), (AppCompatImageView) findViewById(R.id.civ_profile_image));
            MatchUtils.loadClubLogo(this, match.getVisitorTeam().getTeamData().getLogo_path(), (AppCompatImageView) findViewById(R.id.civ_profile_image2));
            ((AppCompatImageView) findViewById(R.id.civ_profile_image)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the home team for the match's season. The ids are turned into strings
                    // here.
                    openTeamDetail("" + match.getLocalteam_id(), "" + match.getSeason_id(), match.getLocalTeam().getTeamData().getName(), match.getLocalTeam().getTeamData().getLogo_path());
                }
            });

            MyTextView ttTeam1 = findViewById(R.id.tvTeam1ShortName);
            MyTextView ttTeam2 = findViewById(R.id.tvTeam2ShortName);
            ttTeam1.setText(match.getLocalTeam().getTeamData().getName());
            ttTeam2.setText(match.getVisitorTeam().getTeamData().getName());

            ((AppCompatImageView) findViewById(R.id.civ_profile_image2)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openTeamDetail("" + match.getVisitorteam_id(), "" + match.getSeason_id(), match.getVisitorTeam().getTeamData().getName(), match.getVisitorTeam().getTeamData().getLogo_path());
                }
            });
            updateToolbar();
        }
    }

    /**
     * An empty team id shows a "teams not decided" toast. Otherwise the team screen opens only
     * after InterstitialAds calls onFinished, once any due full-screen ad is done.
     */
    private void openTeamDetail(final String teamId, final String teamSeasonId, final String teamName, final String teamLogo) {
        if (teamId.length() > 0) {
            InterstitialAds.showAdIfDue(MatchDetailActivity.this, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_TEAM_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                @Override
                public void onFinished() {
                    Intent intent = new Intent(MatchDetailActivity.this, TeamDetailActivity.class);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("teamSeasonId", teamSeasonId);
                    intent.putExtra("teamName", teamName);
                    intent.putExtra("teamLogo", teamLogo);
                    startActivity(intent);
                }
            });

        } else {
            Toast.makeText(activity, getString(R.string.txt_teams_not_be_decided), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the pager once per match. With match null the adapter holds only the summary, is
     * never attached, and dataLoaded stays false so a later call can try again.
     */
    private void setupViewPager() {
        viewPager.addOnPageChangeListener(pageChangeListener);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());

        // The summary is always tab 0.
        pagerAdapter.addFragment(new MatchSummaryFragment(), getString(R.string.txt_all));

        if (match != null) {
            // live or finished matches get the full set of tabs
            if (MatchUtils.isFinishedOrLive(match.getTime().getStatus())) {
                pagerAdapter.addFragment(new KeyEventsFragment(), getString(R.string.txt_key_events));
                pagerAdapter.addFragment(new LineupFragment2(), getString(R.string.txt_lineups));
                pagerAdapter.addFragment(new MatchCommentaryFragment(), getString(R.string.txt_commentry));
                pagerAdapter.addFragment(new MatchStatsFragment(), getString(R.string.txt_match_stats));
                pagerAdapter.addFragment(new HeadToHeadFragment(), getString(R.string.txt_match_head_2_head));
                pagerAdapter.addFragment(new MatchDetailFragment(), getString(R.string.txt_match_details));
            } else {
                // matches starting within 30 minutes also show lineups
                if (isMatchStartingSoon()) {
                    // Before kick-off the KeyEventsFragment carries the match-details title.
                    // addLiveFragments renames index 1 when the live tabs are added.
                    pagerAdapter.addFragment(new KeyEventsFragment(), getString(R.string.txt_match_details));
                    pagerAdapter.addFragment(new LineupFragment2(), getString(R.string.txt_lineups));
                } else {
                    pagerAdapter.addFragment(new KeyEventsFragment(), getString(R.string.txt_match_details));
                }
            }

            // Keeping every page alive (limit = count - 1, so 6 for the full layout) means the
            // fragments returned by instantiateItem stay attached, and the update loops below can reach
            // all of them.
            viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
            // Pre-match layouts end with 2 tabs, or 3 when kick-off is under 30 minutes away.
            viewPager.setAdapter(pagerAdapter);

            tabLayout.setupWithViewPager(viewPager);
            MatchUtils.setupCustomTabs(this, tabLayout, pagerAdapter.getTitles());
            // Setting the adapter does not report the first page to the listener, so
            // onPageSelected(0) is called once by hand after layout to feed the summary.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    pageChangeListener.onPageSelected(0);
                }
            });
            MatchUtils.applyTabFont(this, tabLayout);
            // Marked only when a match was present and the adapter attached.
            dataLoaded = true;
        }
    }

    private void addLiveFragments() {
        // Index 1 is the KeyEventsFragment in every pre-match layout. It is refreshed and its
        // own title reset before the four live tabs are appended, which brings the pager from 3
        // to 7 tabs.
        if(pagerAdapter.getItem(1) instanceof KeyEventsFragment){
            ((KeyEventsFragment) pagerAdapter.instantiateItem(viewPager, 1)).refresh();
            // Index 1 keeps its fragment instance, and only its tab title is changed.
            pagerAdapter.getTitles().set(1, getString(R.string.txt_key_events));
        }

        pagerAdapter.addFragment(new MatchCommentaryFragment(), getString(R.string.txt_commentry));
        pagerAdapter.addFragment(new MatchStatsFragment(), getString(R.string.txt_match_stats));
        pagerAdapter.addFragment(new HeadToHeadFragment(), getString(R.string.txt_match_head_2_head));
        pagerAdapter.addFragment(new MatchDetailFragment(), getString(R.string.txt_match_details));

        // The adapter must be notified before the tabs are rebuilt from it, or the new titles
        // would have no pages.
        pagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);

        MatchUtils.setupCustomTabs(this, tabLayout, pagerAdapter.getTitles());
        // The limit grows to 6 so the four new fragments stay reachable by refreshFragments.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);

        MatchUtils.applyTabFont(this, tabLayout);
        try {
            // Any exception from the first push into the new fragments is only logged.
            refreshFragments(true);
        } catch (Exception e) {
            Log.e("MYSOCKET Response :", "******** ERROR IN DYNAMICALLY CREATED DATA NOTIFY ********" + e.toString());
        }
    }

    // Joins the HT, FT and ET scores, without brackets, into one line
    private String buildScoreText(String status, String ftScore, String htScore, String etScore) {
        // Any [ or ] characters are removed. A score that matches the status is left out. Example:
        // status "AET" with HT "0-0", FT "1-1" and ET "2-1" gives "(HT 0-0) (FT 1-1)". Status "FT"
        // with HT "1-0" and FT "2-1" gives "(HT 1-0)".
        String result = "";
        if (status.equalsIgnoreCase("HT") && !TextUtils.isEmpty(htScore)) {
            result = "(HT " + htScore.replace("[", "").replace("]", "") + ")";
        }
        if (!status.equalsIgnoreCase("HT") && !TextUtils.isEmpty(htScore)) {
            result = result + (result.length() > 0 ? " " : "") + "(HT " + htScore.replace("[", "").replace("]", "") + ")";
        }
        if (!status.equalsIgnoreCase("FT") && !TextUtils.isEmpty(ftScore)) {
            result = result + (result.length() > 0 ? " " : "") + "(FT " + ftScore.replace("[", "").replace("]", "") + ")";
        }
        if (!status.equalsIgnoreCase("AET") && !TextUtils.isEmpty(etScore)) {
            result = result + (result.length() > 0 ? " " : "") + "(ET " + etScore.replace("[", "").replace("]", "") + ")";
        }
        return result;
    }


    /**
     * Pushes match into every fragment by type. The flag decides whether the commentary tab is
     * refreshed too, and applyMatchUpdate passes false.
     */
    private void refreshFragments( boolean isRefreshCommentry ) {

        if (pagerAdapter != null) {
            for (int i = 0; i < pagerAdapter.getCount(); i++) {
                if (pagerAdapter.getItem(i) instanceof MatchSummaryFragment) {

                    if (match != null) {
                        ((MatchSummaryFragment) pagerAdapter.instantiateItem(viewPager, i)).updateMatch(match);
                    }
                } else if (pagerAdapter.getItem(i) instanceof KeyEventsFragment) {

                    if (match != null) {
                        ((KeyEventsFragment) pagerAdapter.instantiateItem(viewPager, i)).onMatchUpdated(match);
                    }
                } else if (pagerAdapter.getItem(i) instanceof LineupFragment2) {

                    if (match != null) {
                        ((LineupFragment2) pagerAdapter.instantiateItem(viewPager, i)).onMatchUpdated(match);
                    }
                } else if (pagerAdapter.getItem(i) instanceof MatchStatsFragment) {
                    // The stats and commentary fragments report whether they accepted the match. A
                    // false result shows an error toast and closes the activity.
                    boolean isUpdated = ((MatchStatsFragment) pagerAdapter.instantiateItem(viewPager, i)).onMatchUpdated(match);
                    if (!isUpdated) {
                        // show error
                        Toast.makeText(this, R.string.txt_issue_found, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else if (isRefreshCommentry && pagerAdapter.getItem(i) instanceof MatchCommentaryFragment) {
                    boolean isUpdated = ((MatchCommentaryFragment) pagerAdapter.instantiateItem(viewPager, i)).refreshComments(match);
                    if (!isUpdated) {
                        // show error
                        Toast.makeText(this, R.string.txt_issue_found, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }
            }
        }
    }
    /**
     * Sends the current comment list, or null when there are none, to the summary tab and the
     * whole match to the commentary tab. A false return closes the activity after a toast.
     */
    private void notifyCommentsFragments() {

        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            if (pagerAdapter.getItem(i) instanceof MatchSummaryFragment) {
                if (!((MatchSummaryFragment) pagerAdapter.instantiateItem(viewPager, i)).updateCommentary( (match.getComments() != null ? match.getComments().getData() : null))) {
                    // show error
                    Toast.makeText(this, R.string.txt_issue_found, Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else if (pagerAdapter.getItem(i) instanceof MatchCommentaryFragment) {

                boolean isUpdated = ((MatchCommentaryFragment) pagerAdapter.instantiateItem(viewPager, i)).refreshComments(match);
                if (!isUpdated) {
                    // show error
                    Toast.makeText(this, R.string.txt_issue_found, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        }
    }
}
