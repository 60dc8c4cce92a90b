/*
 * Shows a match's key events as a two-sided timeline in a RecyclerView, putting each event's icon,
 * player text and minute on the left for the local team or on the right otherwise, by comparing
 * the event's team id with the match's local team id. onBindViewHolder reads the shared events
 * list and, through the hosting MatchDetailActivity, the current match, then adds half-time and
 * shootout separator rows plus the start and end markers that close the timeline with a full-time,
 * extra-time or penalty result. The night-mode flag is read once at construction and picks light
 * or dark icons both when holders are built and when rows are bound. setEvents swaps the list and
 * redraws every row, while addEvents appends to the current list and announces only the new range.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.EventsData;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import app.util.AppPreferences;
import app.util.MatchUtils;

import java.util.List;

/**
 * Binds every row to the single item_key_event layout, so the row's role comes only from which
 * parts of that layout are shown for its position.
 */
public class MatchEventsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both as a Context for drawables and strings and, in onBindViewHolder, cast to
     * MatchDetailActivity to fetch the match, so it must be that activity type or binding throws
     * ClassCastException.
     */
    Activity activity;
    /**
     * Ordered list the adapter reads by position; separator rows depend on each event's neighbour
     * in this order, and addEvents adds to this same list object.
     */
    List<EventsData> events;
    /**
     * limited caps the row count at four and hides the closing marker; nightMode is fixed when the
     * adapter is built, so a theme change afterwards shows only once a new adapter is made.
     */
    boolean limited, nightMode;

    public MatchEventsAdapter(Activity activity, List<EventsData> events, boolean limited) {
        this.activity = activity;
        this.events = events;
        this.limited = limited;

        // Read once here rather than per bind, so every holder and row of this adapter uses the
        // same icon set.
        nightMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
    }

    /**
     * Builds the minute label from the event's minute and optional extra minute: minute 90 with
     * extra 3.0 gives "90+3'", minute 90 with no extra gives "90'", and a null event gives an
     * empty string.
     */
    private String formatMinute(EventsData data) {
        if (data != null) {
            // The extra minute is cast to Double and cut to an int, so a value such as 3.0 prints
            // as 3 rather than 3.0.
            return (data.getExtra_minute() == null ? "" + data.getMinute() :
                    data.getMinute() + "+" + ((Double) data.getExtra_minute()).intValue()) + "'";
        }
        return "";
    }

    /**
     * Replaces the list reference and redraws every row, since separator and marker rows depend on
     * neighbours and on the last position and may all change.
     */
    public void setEvents(List<EventsData> events) {
        this.events = events;
        notifyDataSetChanged();
    }

    /**
     * True for a shootout goal or miss, matched without regard to case; used to find the first
     * kick of a run of shootout rows.
     */
    private static boolean isShootoutKick(EventsData event) {
        return event.getType().equalsIgnoreCase("pen_shootout_goal") || event.getType().equalsIgnoreCase("pen_shootout_miss");
    }

    /**
     * In limited mode at most four rows show: seven events give 4 and three events give 3, while
     * otherwise the count is the full list size.
     */
    @Override
    public int getItemCount() {
        return limited && events.size() > 4 ? 4 : events.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        // Safe to cast because onCreateViewHolder only ever builds EventViewHolder.
        EventViewHolder holder = (EventViewHolder) holder1;
        // The same event object is read again below through events.get(position).
        EventsData data = events.get(position);
        // Recycled holders keep their earlier state, so both second lines start hidden and each
        // branch below turns its own one back on; the minutes start shown, as only shootout kicks
        // hide them.
        holder.dataRightRow2.setVisibility(View.GONE);
        holder.dataLeftRow2.setVisibility(View.GONE);
        holder.minuteLeftText.setVisibility(View.VISIBLE);
        holder.minuteRightText.setVisibility(View.VISIBLE);

        // DATA HISTORY DOTS AND FT SETTER
        try {
            // The half-time row goes on a row with a minute over 45 that is the first row or
            // follows one at 45 or earlier, in list order, so a row bound again keeps it.
            if (events.get(position).getMinute() > 45) {
                // Example: minutes 30, 44 and 52 in that order put the half-time row only on the
                // 52 row, since it is over 45 and follows a row at 44; a later 60 row hides it
                // again.
                if (position == 0 || events.get(position - 1).getMinute() <= 45) {
                    holder.halfTimeRow.setVisibility(View.VISIBLE);
                } else {
                    holder.halfTimeRow.setVisibility(View.GONE);
                }
            } else {
                holder.halfTimeRow.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            // Any exception while reading the minutes leaves the half-time row hidden instead of
            // stopping the bind.
            holder.halfTimeRow.setVisibility(View.GONE);
        }
        try {
            // As with half-time, a shootout kick that is the first row or follows a row that is
            // not a kick gets the shootout start row, in list order; the kicks after it hide it.
            if (isShootoutKick(data) && (position == 0 || !isShootoutKick(events.get(position - 1)))) {
                holder.penStartRow.setVisibility(View.VISIBLE);
            } else {
                holder.penStartRow.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            // Any exception here, such as one from reading a type, hides the shootout start row.
            holder.penStartRow.setVisibility(View.GONE);
        }

        // The match is fetched on every bind, so the end marker and side choice always reflect
        // whatever match the activity holds now.
        SMMatch match = ((MatchDetailActivity) activity).getMatch();

        // The first row only shows the bottom marker that opens the timeline; with a single event
        // this branch wins even if the match is over, so no result marker shows.
        if (position == 0) { // THE FIRST ROW DOT SETTER
            holder.penaltyDotRow.setVisibility(View.GONE);
            holder.topDotRow.setVisibility(View.GONE);
            holder.bottomDotRow.setVisibility(View.VISIBLE);
        } else { // THE LAST ROW DOT SETTER
            // The closing marker is only considered on the last position of the whole list; status
            // is compared without regard to case, and the FT case shows the top marker without the
            // penalty panel.
            if (position == events.size() - 1 && match.getTime().getStatus().equalsIgnoreCase("FT")) {
                holder.penaltyDotRow.setVisibility(View.GONE);
                holder.topDotRow.setVisibility(View.VISIBLE);

            } else if (position == events.size() - 1 && match.getTime().getStatus().equalsIgnoreCase("FT_PEN")) {
                // With no scores or either shootout score missing, the result text and both
                // closing parts are hidden rather than showing a partial result.
                if (match.getScores() == null || match.getScores().getLocalteam_pen_score() == null ||
                        match.getScores().getVisitorteam_pen_score() == null) {
                    holder.fullTimeText.setVisibility(View.GONE);
                    holder.penaltyDotRow.setVisibility(View.GONE);
                    holder.topDotRow.setVisibility(View.GONE);
                } else {
                    // Example: 4 and 3 give "4-3" in the counter and pick the local team as
                    // winner; equal scores pick the visitor, since only a strictly higher local
                    // score chooses the local side.
                    int localTeamScore = match.getScores().getLocalteam_pen_score();
                    int awayTeamScore = match.getScores().getVisitorteam_pen_score();
                    holder.penaltyGoalCounterText.setText(localTeamScore + "-" + awayTeamScore);
                    boolean winnerLocal = localTeamScore > awayTeamScore;
                    long winnerId = winnerLocal ?
                            match.getLocalteam_id() :
                            match.getVisitorteam_id();
                    String winnerName = winnerLocal ? match.getLocalTeam().getTeamData().getName() :
                            match.getVisitorTeam().getTeamData().getName();
                    // The winner's name and the score are joined into a two-line text, such as a
                    // name followed by "wins 4-3 on penalties".
                    holder.penaltyDescriptionText.setText(winnerName + "\nwins " + localTeamScore + "-" + awayTeamScore + " on penalties");
                    String teamFlagPath = winnerLocal ? match.getLocalTeam().getTeamData().getLogo_path() : match.getVisitorTeam().getTeamData().getLogo_path();
                    // The logo of the same side chosen for the name is loaded into the penalty
                    // panel's flag.
                    MatchUtils.loadClubLogo(activity, teamFlagPath, holder.penaltyWinFlagIcon);
                    holder.fullTimeText.setText(activity.getString(R.string.penalty));
                    holder.penaltyDotRow.setVisibility(View.VISIBLE);
                    holder.topDotRow.setVisibility(View.VISIBLE);
                }

            } else if (position == events.size() - 1 && match.getTime().getStatus().equalsIgnoreCase("AET")) {
                // After extra time the closing label is swapped to the extra-time string and the
                // top marker shows without the penalty panel.
                holder.fullTimeText.setText(activity.getString(R.string.txt_aet));
                holder.penaltyDotRow.setVisibility(View.GONE);
                holder.topDotRow.setVisibility(View.VISIBLE);
            }
            else {
                // Any other row, or a last row whose status is none of the three above, shows
                // neither closing part.
                holder.penaltyDotRow.setVisibility(View.GONE);
                holder.topDotRow.setVisibility(View.GONE);
            }
            // Only position 0 keeps the bottom marker, which is why every other row hides it here.
            holder.bottomDotRow.setVisibility(View.GONE);
        }
        // Limited mode runs after the cases above and hides the top marker whichever one set it.
        if (limited) {
            holder.topDotRow.setVisibility(View.GONE);
        }

        // THE LIST EVENTS SETTER
        if (data.getType().equalsIgnoreCase("goal")) {
            // The local team id is turned into text with + "" so it can be compared with the
            // event's string team id.
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, !nightMode ? R.drawable.ic_event_goal_light : R.drawable.ic_event_goal_dark));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                // Goal text is the scorer with the running result in brackets, and the brackets
                // move to the inner side for the right column.
                holder.descriptionLeftText.setText(data.getPlayer_name() + " (" + data.getResult() + ")");
                holder.minuteLeftText.setText(formatMinute(data));
                // A second line shows only when a related player is set; otherwise it stays hidden
                // from the reset at the top.
                if (data.getRelated_player_id() != null) {
                    holder.descriptionLeft2Text.setText(data.getRelated_player_name());
                    holder.dataLeftRow2.setVisibility(View.VISIBLE);
                }
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, !nightMode ? R.drawable.ic_event_goal_light : R.drawable.ic_event_goal_dark));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText("(" + data.getResult() + ") " + data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                if (data.getRelated_player_id() != null) {
                    holder.descriptionRight2Text.setText(data.getRelated_player_name());
                    holder.dataRightRow2.setVisibility(View.VISIBLE);
                }
            }
        }
        else if (data.getType().equalsIgnoreCase("own-goal")) {
            // An own goal is drawn on the opposite side from the team id it carries: an id equal
            // to the local team puts it on the right.
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_event_own_goal));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText("(" + data.getResult() + ") " + data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                // With no related player the second line falls back to the own-goal label, so it
                // is always shown for this type.
                holder.descriptionRight2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_own_goal) : data.getRelated_player_name());
                holder.dataRightRow2.setVisibility(View.VISIBLE);
            } else { // visitor team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_event_own_goal));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name() + " (" + data.getResult() + ")");
                holder.minuteLeftText.setText(formatMinute(data) + "");
                holder.descriptionLeft2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_own_goal) : data.getRelated_player_name());
                holder.dataLeftRow2.setVisibility(View.VISIBLE);
            }
        }
        else if (data.getType().equalsIgnoreCase("penalty")) {
            // A penalty goal uses the night or light icon and, with no related player, the
            // penalty-goal label on the second line.
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, nightMode ? R.drawable.ic_event_penalty_scored_dark : R.drawable.ic_event_penalty_scored_light));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name() + " (" + data.getResult() + ")");
                holder.minuteLeftText.setText(formatMinute(data));
                holder.descriptionLeft2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_pen_goal) : data.getRelated_player_name());
                holder.dataLeftRow2.setVisibility(View.VISIBLE);
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, nightMode ? R.drawable.ic_event_penalty_scored_dark : R.drawable.ic_event_penalty_scored_light));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText("(" + data.getResult() + ") " + data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                holder.descriptionRight2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_pen_goal) : data.getRelated_player_name());
                holder.dataRightRow2.setVisibility(View.VISIBLE);
            }
        }
        else if (data.getType().equalsIgnoreCase("yellowcard")) {
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_yellow_card));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name());
                holder.minuteLeftText.setText(formatMinute(data));
                holder.descriptionLeft2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_yellow_card) : data.getRelated_player_name());
                holder.dataLeftRow2.setVisibility(View.VISIBLE);
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_yellow_card));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText(data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                holder.descriptionRight2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_yellow_card) : data.getRelated_player_name());
                holder.dataRightRow2.setVisibility(View.VISIBLE);
            }
        }
        else if (data.getType().equalsIgnoreCase("substitution")) {
            // A substitution shows the first player on the main line and the related player on the
            // second.
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_sub_on_off_both));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name());
                holder.minuteLeftText.setText(formatMinute(data));
                holder.descriptionLeft2Text.setText(data.getRelated_player_name());
                holder.dataLeftRow2.setVisibility(View.VISIBLE);
                if (data.getRelated_player_id() != null) {
                    holder.descriptionLeft2Text.setText(data.getRelated_player_name());
                    holder.dataLeftRow2.setVisibility(View.VISIBLE);
                }
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_sub_on_off_both));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText(data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                // On the visitor side the second line shows only when a related player id is
                // present.
                if (data.getRelated_player_id() != null) {
                    holder.descriptionRight2Text.setText(data.getRelated_player_name());
                    holder.dataRightRow2.setVisibility(View.VISIBLE);
                }
            }
        } else if (data.getType().equalsIgnoreCase("redcard")) {
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_red_card));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name());
                holder.minuteLeftText.setText(formatMinute(data));
                holder.descriptionLeft2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_red_card) : data.getRelated_player_name());
                holder.dataLeftRow2.setVisibility(View.VISIBLE);
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_red_card));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText(data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                holder.descriptionRight2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_red_card) : data.getRelated_player_name());
                holder.dataRightRow2.setVisibility(View.VISIBLE);
            }
        } else if (data.getType().equalsIgnoreCase("missed_penalty")) {
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, nightMode ? R.drawable.ic_event_penalty_missed_dark : R.drawable.ic_event_penalty_missed_light));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name());
                holder.minuteLeftText.setText(formatMinute(data));
                holder.descriptionLeft2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_panelty_miss) : data.getRelated_player_name());
                holder.dataLeftRow2.setVisibility(View.VISIBLE);
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, nightMode ? R.drawable.ic_event_penalty_missed_dark : R.drawable.ic_event_penalty_missed_light));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText(data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                holder.descriptionRight2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_panelty_miss) : data.getRelated_player_name());
                holder.dataRightRow2.setVisibility(View.VISIBLE);
            }
        }
        else if (data.getType().equalsIgnoreCase("yellowred")) {
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_yellow_red_card));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name());
                holder.minuteLeftText.setText(formatMinute(data));
                holder.descriptionLeft2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_red_card) : data.getRelated_player_name());
                holder.dataLeftRow2.setVisibility(View.VISIBLE);
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.vec_event_yellow_red_card));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText(data.getPlayer_name());
                holder.minuteRightText.setText(formatMinute(data));
                holder.descriptionRight2Text.setText(data.getRelated_player_id() == null ? activity.getString(R.string.txt_red_card) : data.getRelated_player_name());
                holder.dataRightRow2.setVisibility(View.VISIBLE);
            }
        }
        else if (data.getType().equalsIgnoreCase("pen_shootout_goal") ||
                data.getType().equalsIgnoreCase("pen_shootout_miss")) {
            if (data.getTeam_id().equalsIgnoreCase(match.getLocalteam_id() + "")) { // local team
                holder.eventTypeLeftIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                                activity,
                                data.getType().equalsIgnoreCase("pen_shootout_goal") ?
                                        (nightMode ? R.drawable.ic_event_penalty_scored_dark : R.drawable.ic_event_penalty_scored_light) :
                                        (nightMode ? R.drawable.ic_event_penalty_missed_dark : R.drawable.ic_event_penalty_missed_light)));
                holder.leftRow.setVisibility(View.VISIBLE);
                holder.rightRow.setVisibility(View.INVISIBLE);
                holder.descriptionLeftText.setText(data.getPlayer_name() + " (" + data.getResult() + ")");
                holder.minuteLeftText.setVisibility(View.INVISIBLE);
                // The second line is made INVISIBLE here, not GONE, so it still takes its space in
                // the row.
                holder.dataLeftRow2.setVisibility(View.INVISIBLE);
            } else { // visitor team
                holder.eventTypeRightIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                                activity,
                                data.getType().equalsIgnoreCase("pen_shootout_goal") ?
                                        (nightMode ? R.drawable.ic_event_penalty_scored_dark : R.drawable.ic_event_penalty_scored_light) :
                                        (nightMode ? R.drawable.ic_event_penalty_missed_dark : R.drawable.ic_event_penalty_missed_light)));
                holder.leftRow.setVisibility(View.INVISIBLE);
                holder.rightRow.setVisibility(View.VISIBLE);
                holder.descriptionRightText.setText("(" + data.getResult() + ") " + data.getPlayer_name());
                holder.minuteRightText.setVisibility(View.INVISIBLE);
                holder.dataRightRow2.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows inflate the same layout, and getItemViewType is not overridden, so one holder
        // type serves every position.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_key_event, parent, false);
        return new EventViewHolder(itemView);
    }

    /**
     * Inner class, so it can use the adapter's activity and nightMode when it is built.
     */
    public class EventViewHolder extends RecyclerView.ViewHolder {

        /**
         * dataLeftRow1, dataRightRow1 and dataRow are looked up but never changed by binding.
         */
        LinearLayout dataRightRow1, dataRightRow2, dataLeftRow1, dataLeftRow2, dataRow,
                penStartRow, halfTimeRow, bottomDotRow, topDotRow, penaltyDotRow, leftRow, rightRow;
        AppCompatImageView penaltyWinFlagIcon, eventTypeLeftIcon, eventTypeRightIcon;
        MyTextView fullTimeText, penaltyGoalCounterText, penaltyDescriptionText, minuteLeftText,
                descriptionLeftText, descriptionLeft2Text, minuteRightText, descriptionRightText,
                descriptionRight2Text;

        /**
         * Finds every view once per holder so binding only changes text, images and visibility.
         */
        public EventViewHolder(View view) {
            super(view);
            leftRow = view.findViewById(R.id.relLeft);
            rightRow = view.findViewById(R.id.relRight);
            fullTimeText = view.findViewById(R.id.tvFullTime);
            minuteLeftText = view.findViewById(R.id.tvMinuteLeft);
            descriptionLeftText = view.findViewById(R.id.tvDiscriptionLeft);
            descriptionLeft2Text = view.findViewById(R.id.tvDiscriptionLeft2);
            descriptionRightText = view.findViewById(R.id.tvDiscriptionRight);
            descriptionRight2Text = view.findViewById(R.id.tvDiscriptionRight2);
            minuteRightText = view.findViewById(R.id.tvMinuteRight);
            penaltyGoalCounterText = view.findViewById(R.id.tvPenaltyGoalCounter);
            penaltyDescriptionText = view.findViewById(R.id.tvPenaltyDiscription);
            penaltyWinFlagIcon = view.findViewById(R.id.ivPenaltyWinTeamFlag);
            eventTypeLeftIcon = view.findViewById(R.id.ivEventTypeLeft);
            eventTypeRightIcon = view.findViewById(R.id.ivEventTypeRight);
            penaltyDotRow = view.findViewById(R.id.linPenaltyDot);
            // This goal icon is kept only as a local and themed once here, since binding never
            // changes it.
            AppCompatImageView goalDotIcon = view.findViewById(R.id.ivGoalIcon);

            goalDotIcon.setImageDrawable(ContextCompat.getDrawable(activity, nightMode ? R.drawable.ic_event_goal_dark : R.drawable.ic_event_goal_light));

            topDotRow = view.findViewById(R.id.linTopDot);
            bottomDotRow = view.findViewById(R.id.linBottomDot);
            halfTimeRow = view.findViewById(R.id.linHalfTime);
            penStartRow = view.findViewById(R.id.linPenStart);
            dataRow = view.findViewById(R.id.linDataView);
            dataLeftRow1 = view.findViewById(R.id.linDataLeftRow1);
            dataLeftRow2 = view.findViewById(R.id.linDataLeftRow2);
            dataRightRow1 = view.findViewById(R.id.linDataRightRow1);
            dataRightRow2 = view.findViewById(R.id.linDataRightRow2);
        }
    }

    /**
     * Adds the given events to the end of the current list and announces just that range: five
     * existing events plus three new ones notify positions 5 to 7.
     */
    public void addEvents(List<EventsData> events) {
        // The old size must be taken before addAll, as it becomes the first inserted position.
        int start = this.events.size();
        this.events.addAll(events);
        notifyItemRangeInserted(start, events.size());
    }
}
