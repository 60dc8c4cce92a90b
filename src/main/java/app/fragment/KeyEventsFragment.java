/*
 * Shows a match's key events in a reversed list with an icon legend, plus a details panel with
 * season, date and stadium. onMatchUpdated feeds the match into bindEvents, which orders the
 * events so penalty-shootout entries follow the rest. It creates the adapter on first use and
 * afterwards appends only the extra items. Then showEvents switches between the events list and
 * the no-records panel. The dataLoaded flag limits later rebinds to live matches, and refresh and
 * bindMatchInfo use view fields that are only set in onCreateView.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.MatchEventsAdapter;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.EventsData;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import java.util.ArrayList;
import java.util.List;

import app.util.AppPreferences;
import app.util.MatchUtils;

public class KeyEventsFragment extends BaseFragment {

    MatchEventsAdapter adapter;
    /**
     * Set once a match with an events object has been bound, even if its list is empty; from then
     * on onMatchUpdated rebinds only while the activity reports a live match.
     */
    boolean dataLoaded = false;

    MyTextView dateTime;
    NestedScrollView detailsScroll;
    NestedScrollView eventsScroll;
    LinearLayout legendsLayout;
    RecyclerView recyclerView;
    View rootView;
    LinearLayout noRecordsLayout;

    MyTextView seasonType;

    MyTextView stadiumName;

    /**
     * Does nothing until the view exists. For a live match the details panel is hidden first; a
     * null or empty list hides the events and legend and shows the no-records panel.
     */
    private void showEvents(List<EventsData> eventsDataList) {
        if (this.recyclerView != null) {
            if ((this.activity instanceof MatchDetailActivity) && MatchUtils.isLiveStatus(((MatchDetailActivity) this.activity).getMatch().getTime().getStatus())) {
                this.detailsScroll.setVisibility(View.GONE);
            }
            if (eventsDataList == null || eventsDataList.size() <= 0) {
                this.eventsScroll.setVisibility(View.GONE);
                this.legendsLayout.setVisibility(View.GONE);
                this.noRecordsLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.noRecordsLayout.setVisibility(View.GONE);
            this.eventsScroll.setVisibility(View.VISIBLE);
            this.legendsLayout.setVisibility(View.VISIBLE);
        }
    }

    private void bindEvents(SMMatch match) {
        if (!(match == null || match.getEvents() == null)) {
            List<EventsData> list = match.getEvents().getData();
            this.dataLoaded = true;
            if (this.recyclerView != null && list != null && list.size() > 0) {
                // Events are split by type, compared case-insensitively with pen_shootout_goal and
                // pen_shootout_miss, and each group keeps its order; for example goal,
                // pen_shootout_goal, card becomes goal, card, pen_shootout_goal after the addAll
                // below.
                List<EventsData> normalEvents = new ArrayList<>();
                List<EventsData> penaltyEvents = new ArrayList<>();
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        if (!list.get(i).getType().equalsIgnoreCase("pen_shootout_goal") && !list.get(i).getType().equalsIgnoreCase("pen_shootout_miss")) {
                            normalEvents.add(list.get(i));
                        }
                        if (list.get(i).getType().equalsIgnoreCase("pen_shootout_goal") || list.get(i).getType().equalsIgnoreCase("pen_shootout_miss")) {
                            penaltyEvents.add(list.get(i));
                        }
                    }
                }
                // Penalty shootout events are listed after the regular match events
                normalEvents.addAll(penaltyEvents);
                if (this.adapter != null) {
                    // Only events beyond those already shown are appended
                    List<EventsData> newEvents = new ArrayList<>();
                    // Only the counts are compared: with 5 items already in the adapter and 7
                    // ordered events, the items at positions 5 and 6 are appended, while a list of
                    // 5 or fewer adds nothing and earlier positions are not rechecked.
                    if (normalEvents.size() > this.adapter.getItemCount()) {
                        for (int i2 = this.adapter.getItemCount(); i2 < normalEvents.size(); i2++) {
                            newEvents.add(normalEvents.get(i2));
                        }
                    }
                    if (newEvents.size() > 0) {
                        this.adapter.addEvents(newEvents);
                    }
                } else {
                    this.adapter = new MatchEventsAdapter(this.activity, normalEvents, false);
                    this.recyclerView.setAdapter(this.adapter);
                }
            }
            // Runs whenever the match has an events object, including an empty list, so the panels
            // follow the latest data.
            showEvents(list);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_match_key_event, container, false);
        this.rootView = view;
        this.legendsLayout = (LinearLayout) view.findViewById(R.id.linLegends);
        this.noRecordsLayout = (LinearLayout) this.rootView.findViewById(R.id.layoutNoRecords);
        this.noRecordsLayout.setVisibility(View.GONE);
        this.eventsScroll = (NestedScrollView) this.rootView.findViewById(R.id.nsvDataKeyEvents);
        this.detailsScroll = (NestedScrollView) this.rootView.findViewById(R.id.nsvMatchDetailsView);
        this.recyclerView = (RecyclerView) this.rootView.findViewById(R.id.recyclerKeyEvents);
        this.recyclerView.setNestedScrollingEnabled(false);
        // reverseLayout is true, so the first adapter item sits at the bottom and appended events,
        // including shootout entries, appear at the top.
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, true));
        this.seasonType = (MyTextView) this.rootView.findViewById(R.id.tvSeasonType);
        this.dateTime = (MyTextView) this.rootView.findViewById(R.id.tvDateTime);
        this.stadiumName = (MyTextView) this.rootView.findViewById(R.id.tvStadiumName);
        // Legend icons use the dark or light drawables according to the isNightModeDarkTheme
        // preference, which defaults to light.
        boolean nightMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        ((androidx.appcompat.widget.AppCompatImageView) this.rootView.findViewById(R.id.ivGoalIcon)).setImageDrawable(ContextCompat.getDrawable(this.activity, nightMode ? R.drawable.ic_event_goal_dark : R.drawable.ic_event_goal_light));
        ((androidx.appcompat.widget.AppCompatImageView) this.rootView.findViewById(R.id.ivPenaltyMissedIcon)).setImageDrawable(ContextCompat.getDrawable(this.activity, nightMode ? R.drawable.ic_event_penalty_missed_dark : R.drawable.ic_event_penalty_missed_light));
        ((androidx.appcompat.widget.AppCompatImageView) this.rootView.findViewById(R.id.ivPenaltyScoreIcon)).setImageDrawable(ContextCompat.getDrawable(this.activity, nightMode ? R.drawable.ic_event_penalty_scored_dark : R.drawable.ic_event_penalty_scored_light));
        return this.rootView;
    }

    /**
     * Applies the visibility rules again to the activity's current events and then always hides
     * the details panel; it assumes the host is MatchDetailActivity with a match set.
     */
    public void refresh() {
        if (((MatchDetailActivity) this.activity).getMatch().getEvents() != null) {
            showEvents(((MatchDetailActivity) this.activity).getMatch().getEvents().getData());
        }
        this.detailsScroll.setVisibility(View.GONE);
    }

    /**
     * Does nothing before the view is created; otherwise it shows the details panel and fills the
     * season type, date and stadium from the match.
     */
    public void bindMatchInfo(SMMatch match) {
        if (!(this.rootView == null || this.eventsScroll == null)) {
            this.detailsScroll.setVisibility(View.VISIBLE);
            MatchUtils.bindMatchInfo(match, this.seasonType, this.dateTime, this.stadiumName);
        }
    }

    // Binds on the first update, afterwards only while the match is live
    public void onMatchUpdated(SMMatch match) {
        // An update whose match or events object is null leaves dataLoaded false, so the next
        // update again takes this first branch.
        if (!this.dataLoaded) {
            bindEvents(match);
        } else if (this.dataLoaded && (this.activity instanceof MatchDetailActivity) && ((MatchDetailActivity) this.activity).isLiveMatch()) {
            bindEvents(match);
        }
    }
}
