/*
 * Shows match commentary rows. Each CommentsData gives a minute, an optional "+N" extra minute,
 * the comment text, and at most one highlighted panel for a goal, yellow card, red card or
 * substitution. The panel and the names in it are taken from the comment text itself, by splitting
 * on dots, commas, hyphens and localized keywords from string resources. addComments prepends new
 * comments, so index 0 is the newest, which getLatestComment relies on. In limited mode the list
 * is cut to four entries after each addition.
 */
package app.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.CommentsData;
import com.landenex.mysport.helper.MyTextView;

import app.util.AppPreferences;

import java.util.ArrayList;
import java.util.List;

public class CommentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<CommentsData> comments;
    Activity activity;
    /**
     * When true, addComments keeps only the first four comments and redraws every row.
     */
    boolean limitComments;
    boolean nightMode;

    public CommentsAdapter(Activity activity, List<CommentsData> comments, boolean limitComments) {
        this.activity = activity;
        this.comments = comments;

        this.limitComments = limitComments;

        nightMode = AppPreferences
                .getInstance()
                .getBoolean(
                        "isNightModeDarkTheme",
                        false);
    }

    /**
     * Shows the panel whose id matches layout and hides the other three, so at most one panel is
     * visible. Matching is by view id, so the four layouts need distinct ids.
     */
    private void showOnlyLayout(CommentViewHolder commentViewHolder, RelativeLayout layout) {
        commentViewHolder.substitutionLayout.setVisibility(layout.getId() == commentViewHolder.substitutionLayout.getId() ? View.VISIBLE : View.GONE);
        commentViewHolder.yellowCardLayout.setVisibility(layout.getId() == commentViewHolder.yellowCardLayout.getId() ? View.VISIBLE : View.GONE);
        commentViewHolder.redCardLayout.setVisibility(layout.getId() == commentViewHolder.redCardLayout.getId() ? View.VISIBLE : View.GONE);
        commentViewHolder.goalLayout.setVisibility(layout.getId() == commentViewHolder.goalLayout.getId() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A position past the end of the list leaves the row untouched.
        if (position < comments.size()) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;

            // Holders are recycled, so all panels are hidden first. A comment that matches no
            // event then shows only its minute and text.
            commentViewHolder.goalLayout.setVisibility(View.GONE);
            commentViewHolder.redCardLayout.setVisibility(View.GONE);
            commentViewHolder.yellowCardLayout.setVisibility(View.GONE);
            commentViewHolder.substitutionLayout.setVisibility(View.GONE);

            commentViewHolder.commentText.setText(comments.get(position).getComment());
            commentViewHolder.minuteText.setText("" + comments.get(position).getMinute());

            // Extra time gets its own label: minute 45 with extra 2 shows "45" and "+2". Zero or a
            // negative value hides the label.
            if (comments.get(position).getExtra_minute() > 0) {
                commentViewHolder.extraMinuteText.setVisibility(View.VISIBLE);
                commentViewHolder.extraMinuteText.setText("+" + comments.get(position).getExtra_minute());
            } else {
                commentViewHolder.extraMinuteText.setVisibility(View.GONE);
            }

            String comment = comments.get(position).getComment();

            // Only comments flagged both important and goal get the goal panel. All other comments
            // go through the substitution and card checks further down.
            if (comments.get(position).getImportant() && comments.get(position).getGoal()) {

                showOnlyLayout(commentViewHolder, commentViewHolder.goalLayout);

                // Extract the scorer's name from the comment text
                String goalName = "";
                // For own goals, the name is taken from the text before the first dot, then before
                // the first comma, then after the first "by". For example, "Own Goal by John Doe,
                // Team A. 1-0" yields "John Doe". With no "by", the name stays empty.
                if (comment.startsWith("Own Goal")) {
                    String[] strings = comment.split("\\.", 2);
                    strings = strings[0].split("\\,", 2);

                    String[] getScoringPlayer = strings[0].split("by", 2);
                    if (getScoringPlayer.length > 1) {
                        goalName = getScoringPlayer[1].trim();
                    }

                } else {
                    // For other goals, the name is the text after the first dot, up to the next
                    // hyphen. For example, "Goal! 1-0. John Doe - assist" yields "John Doe". A
                    // comment with no dot leaves the name empty.
                    String[] strings = comment.split("\\.", 2);
                    if (strings.length > 1) {
                        goalName = strings[1].trim();
                        strings = goalName.split("-", 2);
                        goalName = strings[0].trim();
                        // Fallback for when the text after the dot begins with a hyphen. After the
                        // first comma it takes what follows the first hyphen, drops that text's
                        // first word, cuts at the next hyphen and appends "(PEN)". For example, "A
                        // - 1 John Doe - x" after the comma gives "John Doe(PEN)".
                        if (TextUtils.isEmpty(goalName)) {
                            strings = comment.split(",", 2);
                            if (strings.length > 1) {
                                strings = strings[1].trim().split("-", 2);
                                if (strings.length > 1) {
                                    strings = strings[1].trim().split(" ", 2);
                                    if (strings.length > 1) {
                                        goalName = strings[1].trim();
                                        strings = goalName.split("-", 2);
                                        goalName = strings[0].trim() + "(PEN)";
                                    }
                                }
                            }
                        }
                    }
                }

                if (!TextUtils.isEmpty(goalName)) {
                    commentViewHolder.goalText.setText(goalName);
                }

                // The assist name is the text between the localized assist keyword plus " -" and
                // the localized "with" keyword. The label is emptied first, so if the pattern is
                // missing the label is blank rather than showing an earlier row's name.
                if (comment.contains(activity.getString(R.string.txt_assist))) {
                    commentViewHolder.assistText.setVisibility(View.VISIBLE);
                    commentViewHolder.assistText.setText("");

                    String[] value = comment.split(activity.getString(R.string.txt_assist) + " -", 2);
                    if (value.length > 1) {

                        value = value[1].split(activity.getString(R.string.txt_with), 2);
                        commentViewHolder.assistText.setText(value[0].trim());
                    }
                } else {
                    commentViewHolder.assistText.setVisibility(View.GONE);
                }

                // Together with the check above, goalText is set in every case, so an empty name
                // clears text left over from a recycled row.
                if (TextUtils.isEmpty(goalName)) {
                    commentViewHolder.goalText.setText(goalName);
                }

            } else {
                // The text before the first hyphen is used as the player's name on the card
                // panels.
                String[] strings = comment.split("-", 2);

                // For a substitution, after the first dot, the text before the localized "for"
                // keyword goes to upName and the text after it to downName. Without that keyword,
                // only upName shows.
                if (comment.contains(activity.getString(R.string.txt_substitution))) {
                    String[] value = comment.split("\\.", 2);

                    if (value.length > 1) {
                        value = value[1].split(activity.getString(R.string.txt_for), 2);

                        showOnlyLayout(commentViewHolder, commentViewHolder.substitutionLayout);
                        commentViewHolder.upName.setText(value[0]);
                        commentViewHolder.downName.setVisibility(View.VISIBLE);

                        if (value.length > 1) {
                            commentViewHolder.downName.setText(value[1]);
                        } else {
                            commentViewHolder.downName.setVisibility(View.GONE);
                        }
                    }
                }

                // The resource strings are lowercased but the comment is searched unchanged, so
                // only lowercase card wording in the comment matches.
                boolean yellowCard = comment.indexOf(activity.getString(R.string.txt_yellow_card).toLowerCase()) != -1;
                boolean redCard = comment.indexOf(activity.getString(R.string.txt_red_card).toLowerCase()) != -1;


                if (yellowCard) {
                    commentViewHolder.yellowCardName.setText(strings[0]);
                    showOnlyLayout(commentViewHolder, commentViewHolder.yellowCardLayout);
                }

                // If both card words appear, the red panel is applied last and wins. A card panel
                // also replaces any substitution panel chosen above.
                if (redCard) {
                    commentViewHolder.redCardName.setText(strings[0]);
                    showOnlyLayout(commentViewHolder, commentViewHolder.redCardLayout);
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_commentry, parent, false);
        return new CommentViewHolder(view);
    }

    /**
     * Non-static inner class, so the constructor can read the adapter's activity and nightMode.
     */
    public class CommentViewHolder extends RecyclerView.ViewHolder {

        MyTextView minuteText;
        MyTextView commentText;
        MyTextView goalText;
        MyTextView assistText;
        MyTextView yellowCardName;
        MyTextView redCardName;
        MyTextView upName;
        MyTextView downName;
        MyTextView extraMinuteText;
        RelativeLayout goalLayout;
        RelativeLayout redCardLayout;
        RelativeLayout yellowCardLayout;
        RelativeLayout substitutionLayout;

        public CommentViewHolder(View itemView) {
            super(itemView);

            minuteText = itemView.findViewById(R.id.tvMinutes);
            extraMinuteText = itemView.findViewById(R.id.tvExtraMinutes);
            commentText = itemView.findViewById(R.id.tvComment);
            goalText = itemView.findViewById(R.id.tvGoal);
            assistText = itemView.findViewById(R.id.tvGoalSub);
            assistText.setVisibility(View.GONE);
            yellowCardName = itemView.findViewById(R.id.tvYellowCardName);
            redCardName = itemView.findViewById(R.id.tvRedCardName);
            upName = itemView.findViewById(R.id.tvUpName);
            downName = itemView.findViewById(R.id.tvDownName);

            goalLayout = itemView.findViewById(R.id.layoutGoal);
            redCardLayout = itemView.findViewById(R.id.layoutRedCard);
            yellowCardLayout = itemView.findViewById(R.id.layoutYellowCard);
            substitutionLayout = itemView.findViewById(R.id.layoutSubstitution);

            goalLayout.setVisibility(View.GONE);
            redCardLayout.setVisibility(View.GONE);
            yellowCardLayout.setVisibility(View.GONE);
            substitutionLayout.setVisibility(View.GONE);

            AppCompatImageView imgGoal = itemView.findViewById(R.id.ivGoalIcon);
            // The goal icon is chosen once per holder, from nightMode, which this adapter sets
            // only in its constructor.
            imgGoal.setImageDrawable(ContextCompat.getDrawable(activity,nightMode ? R.drawable.ic_event_goal_dark: R.drawable.ic_event_goal_light));

        }
    }

    /**
     * Returns the newest comment, because addComments inserts at the front, or null when the list
     * is empty.
     */
    public CommentsData getLatestComment() {
        if (comments.size() > 0) {
            return comments.get(0);
        } else {
            return null;
        }
    }

    /**
     * Inserts the batch at the front, keeping the batch's own order. The argument must be
     * non-null, since addAll runs before the null check below.
     */
    public void addComments(List<CommentsData> comments) {
        this.comments.addAll(0, comments);

        if (limitComments) {
            // Keep only the first four comments
            if (this.comments.size() > 4) {
                // For example, with [a, b, c] held and [x, y] added, the list becomes [x, y, a, b,
                // c] and is cut to [x, y, a, b], dropping the oldest. The cut list is a new
                // ArrayList, so the adapter stops holding the list it was constructed with.
                List<CommentsData> tempComments = this.comments;
                this.comments = new ArrayList<CommentsData>();

                for (int i = 0; i < 4; i++) {
                    this.comments.add(tempComments.get(i));
                }
            }
            // A full redraw is used here because rows may have been both inserted and removed.
            notifyDataSetChanged();
        } else {
            if (comments != null) {
                // Only the new rows at the top are reported, which lets RecyclerView animate them
                // in.
                notifyItemRangeInserted(0, comments.size());
            }
        }
    }
}
