/*
 * Binds match commentary entries to RecyclerView rows, each showing the minute, an optional "+N"
 * extra minute, the comment text and at most one event panel (goal, substitution, yellow card or
 * red card). The panel and the names in it are worked out by splitting the comment text on
 * punctuation and on localized marker strings. The constructor reads the night-mode preference
 * once, and each view holder uses it to pick the goal icon. addComments puts new entries at the
 * front and, in compact mode, trims the list to four and redraws everything.
 */
package app.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.util.AppPreferences;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.CommentsData;
import com.landenex.mysport.helper.MyTextView;

import java.util.ArrayList;
import java.util.List;

public class CommentaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<CommentsData> comments;
    /**
     * When true, addComments keeps at most the first four entries.
     */
    boolean compact;
    /**
     * Read only once, so a theme change after construction does not affect holders created later.
     */
    boolean nightMode;


    public CommentaryAdapter(Activity activity, List<CommentsData> comments, boolean compact) {
        this.activity = activity;
        this.comments = comments;
        this.compact = compact;
        nightMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
    }

    /**
     * Compares view ids, so the given layout becomes VISIBLE and the other three GONE; this relies
     * on the four layouts having distinct ids.
     */
    private void showOnlyLayout(CommentViewHolder commentViewHolder, RelativeLayout visible) {
        commentViewHolder.substitutionLayout.setVisibility(visible.getId() == commentViewHolder.substitutionLayout.getId() ? View.VISIBLE : View.GONE);
        commentViewHolder.yellowCardLayout.setVisibility(visible.getId() == commentViewHolder.yellowCardLayout.getId() ? View.VISIBLE : View.GONE);
        commentViewHolder.redCardLayout.setVisibility(visible.getId() == commentViewHolder.redCardLayout.getId() ? View.VISIBLE : View.GONE);
        commentViewHolder.goalLayout.setVisibility(visible.getId() == commentViewHolder.goalLayout.getId() ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {


        // Positions past the end of the list leave the holder as it is.
        if (i < comments.size()) {
            CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
            // Recycled holders may still show an earlier row's panel, so all four are hidden
            // before parsing.
            commentViewHolder.goalLayout.setVisibility(View.GONE);
            commentViewHolder.redCardLayout.setVisibility(View.GONE);
            commentViewHolder.yellowCardLayout.setVisibility(View.GONE);
            commentViewHolder.substitutionLayout.setVisibility(View.GONE);

            commentViewHolder.commentView.setText(comments.get(i).getComment());
            // Concatenating with "" passes a String, because setText with an int would be read as
            // a resource id.
            commentViewHolder.minuteView.setText(""+comments.get(i).getMinute());

            // Only a positive extra minute is shown, e.g. 3 gives "+3"; zero or less hides the
            // view.
            if(comments.get(i).getExtra_minute()>0){
                commentViewHolder.extraMinuteView.setVisibility(View.VISIBLE);
                commentViewHolder.extraMinuteView.setText("+"+comments.get(i).getExtra_minute());
            }else{
                commentViewHolder.extraMinuteView.setVisibility(View.GONE);
            }

            String comment = comments.get(i).getComment();
            // The goal panel needs both the important and the goal flags.
            boolean isImportant = comments.get(i).getImportant() && comments.get(i).getGoal();
            if (isImportant) {

                showOnlyLayout(commentViewHolder, commentViewHolder.goalLayout);
                String playerName = "";
                // Own goals: keep the text before the first period, then before the first comma,
                // then take what follows the first "by"; e.g. "Own Goal by Player, Reds. ..."
                // gives "Player".
                if(comment.startsWith("Own Goal")){
                    String[] strings = comment.split("\\.",2);
                    strings = strings[0].split("\\,",2);
                    strings = strings[0].split("by",2);

                    if(strings.length>1) {
                        playerName = strings[1].trim();
                    }
                }else {
                    // Other goals: the name is the text after the first period, up to the first
                    // hyphen; e.g. "Goal! Reds 1, Blues 0. Player - header" gives "Player".
                    String[] strings = comment.split("\\.", 2);
                    if (strings.length > 1) {
                        playerName = strings[1].trim().split("-", 2)[0].trim();
                        // Fallback for an empty name takes the text after the first comma, then
                        // after a hyphen, then after a space, up to the next hyphen, and tags it
                        // "(PEN)". Any missing piece throws, and the catch leaves the name empty.
                        if (TextUtils.isEmpty(playerName)) {
                                try {
                                    playerName = comment.split(",",2)[1].trim().split("-",2)[1].trim().split(" ",2)[1].trim().split("-", 2)[0].trim();
                                    playerName+="(PEN)";
                                } catch (ArrayIndexOutOfBoundsException e) {
                                    playerName = "";
                                }
                        }

                    }
                }
                // The goal text is only set when a name was found; otherwise the panel is hidden
                // below, so stale text from a recycled row is never seen.
                if(!TextUtils.isEmpty(playerName))
                commentViewHolder.goalView.setText(playerName);
                // The assist name is the text after the assist marker plus " -", up to the "with"
                // marker. If " -" is absent, the view stays visible but empty.
                if(comment.contains(activity.getString(R.string.txt_assist))){
                    commentViewHolder.goalSubView.setVisibility(View.VISIBLE);
                    commentViewHolder.goalSubView.setText("");
                    String[] strings = comment.split(activity.getString(R.string.txt_assist)+" -",2);
                    if (strings.length>1){
                        strings = strings[1].split(activity.getString(R.string.txt_with),2);
                        commentViewHolder.goalSubView.setText(strings[0].trim());
                    }
                } else {
                    commentViewHolder.goalSubView.setVisibility(View.GONE);
                }
                if (TextUtils.isEmpty(playerName))
                    commentViewHolder.goalLayout.setVisibility(View.GONE);

            } else {
                // Text before the first hyphen, untrimmed, or the whole comment when there is no
                // hyphen; it is used only for the card panels.
                String commentArray[] = comment.split("-", 2);
                String playerName = commentArray[0];
                // The substitution panel appears only if the comment has a period; the text after
                // it is split on the "for" marker into the incoming and outgoing names. Without
                // the marker, the outgoing view is hidden.
                if(comment.contains(activity.getString(R.string.txt_substitution))){
                    commentArray = comment.split("\\.", 2);
                    if(commentArray.length>1){
                        commentArray = commentArray[1].split(activity.getString(R.string.txt_for),2);
                        showOnlyLayout(commentViewHolder, commentViewHolder.substitutionLayout);
                        commentViewHolder.upNameView.setText(commentArray[0]);
                        commentViewHolder.downNameView.setVisibility(View.VISIBLE);
                        if (commentArray.length>1)
                            commentViewHolder.downNameView.setText(commentArray[1]);
                        else commentViewHolder.downNameView.setVisibility(View.GONE);
                    }
                }
                // indexOf is case-sensitive, so only the lowercase form of each card string
                // matches. Red is applied after yellow, so it wins when both match, and either one
                // replaces a substitution panel.
                boolean isYellowCard = comment.indexOf(activity.getString(R.string.txt_yellow_card).toLowerCase())!=-1;
                boolean isRedCard = comment.indexOf(activity.getString(R.string.txt_red_card).toLowerCase())!=-1;
                if(isYellowCard){
                    commentViewHolder.yellowCardView.setText(playerName);
                    showOnlyLayout(commentViewHolder, commentViewHolder.yellowCardLayout);
                }
                if(isRedCard){
                    commentViewHolder.redCardView.setText(playerName);
                    showOnlyLayout(commentViewHolder, commentViewHolder.redCardLayout);
                }
            }


        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        return new CommentViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_commentry, viewGroup, false));
    }

    /**
     * Returns null for an empty list; after prepending, index 0 holds the newest added batch.
     */
    public CommentsData getFirstComment() {
        if (comments.size() > 0)
            return comments.get(0);
        return null;
    }

    public void addComments(List<CommentsData> items) {


        // Mutates the list held in comments, which starts out as the list passed to the
        // constructor.
        comments.addAll(0, items);
        if (compact) {
            // For example, 3 existing entries plus 2 new ones gives 5, so a new list keeps the 2
            // new entries and the first 2 old ones. Rows are both inserted and removed here, hence
            // the full refresh.
            if (comments.size() > 4) {
                List<CommentsData> previousComments = comments;
                this.comments = new ArrayList<>();
                for (int i = 0; i < 4; i++) {
                    this.comments.add(previousComments.get(i));
                }
            }
            notifyDataSetChanged();
        } else
            notifyItemRangeInserted(0, items.size());



    }

    public class CommentViewHolder extends RecyclerView.ViewHolder {
        MyTextView minuteView,extraMinuteView,commentView,goalView,goalSubView,yellowCardView,redCardView,upNameView,downNameView;
        RelativeLayout goalLayout,redCardLayout,yellowCardLayout,substitutionLayout;
        /**
         * An inner class, so it reads activity and nightMode from the adapter.
         */
        public CommentViewHolder(View itemView) {
            super(itemView);
            minuteView = (MyTextView) itemView.findViewById(R.id.tvMinutes);
            extraMinuteView = (MyTextView) itemView.findViewById(R.id.tvExtraMinutes);
            commentView = (MyTextView) itemView.findViewById(R.id.tvComment);

            goalView = (MyTextView) itemView.findViewById(R.id.tvGoal);
            goalSubView = (MyTextView) itemView.findViewById(R.id.tvGoalSub);
            // Hidden until onBindViewHolder finds an assist.
            goalSubView.setVisibility(View.GONE);

            yellowCardView = (MyTextView) itemView.findViewById(R.id.tvYellowCardName);
            redCardView = (MyTextView) itemView.findViewById(R.id.tvRedCardName);
            upNameView = (MyTextView) itemView.findViewById(R.id.tvUpName);
            downNameView = (MyTextView) itemView.findViewById(R.id.tvDownName);

            goalLayout = (RelativeLayout) itemView.findViewById(R.id.layoutGoal);
            redCardLayout = (RelativeLayout) itemView.findViewById(R.id.layoutRedCard);
            yellowCardLayout = (RelativeLayout) itemView.findViewById(R.id.layoutYellowCard);
            substitutionLayout = (RelativeLayout) itemView.findViewById(R.id.layoutSubstitution);

            // All panels start hidden; onBindViewHolder decides which one to show.
            goalLayout.setVisibility(View.GONE);
            redCardLayout.setVisibility(View.GONE);
            yellowCardLayout.setVisibility(View.GONE);
            substitutionLayout.setVisibility(View.GONE);

            // The dark or light goal drawable is chosen by the night-mode flag read in the
            // constructor.
            AppCompatImageView iconGoal = (AppCompatImageView) itemView.findViewById(R.id.ivGoalIcon);
            iconGoal.setImageDrawable(ContextCompat.getDrawable(activity,nightMode
                    ? R.drawable.ic_event_goal_dark :R.drawable.ic_event_goal_light));

        }
    }
}
