/*
 * Binds a match squad list to RecyclerView rows. Each BenchData becomes a row with an abbreviated
 * name and optional position, a shirt number or "-", a section header on the first row of each
 * squad type, and a strip of event icons with minutes. onBindViewHolder fills the row and rebuilds
 * the strip through addEvents. addEvents calls addEventView once for each non-empty minutes
 * string, and addEventView inflates one icon view through createEventView. Row taps pass the
 * tapped BenchData to the PlayerClickListener2, and the night-mode flag read in the constructor
 * picks dark or light icons.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PlayerClickListener2;
import com.landenex.mysport.api.models.BenchData;
import com.landenex.mysport.helper.MyTextView;

import app.util.AppPreferences;
import app.util.LeagueCache;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class BenchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read once in the constructor from the "isNightModeDarkTheme" preference, defaulting to
     * false, so a theme change only shows in adapters built after it.
     */
    boolean nightMode;
    LeagueCache helper;
    /**
     * Rows in display order. Headers assume rows of the same type sit next to each other. setBench
     * replaces the whole reference.
     */
    List<BenchData> bench;
    Activity activity;
    /**
     * May be null, in which case row taps do nothing.
     */
    PlayerClickListener2 listener;

    public BenchAdapter(Activity activity, List<BenchData> bench, PlayerClickListener2 playerClickListener2) {
        this.activity = activity;

        this.bench = bench;

        helper = new LeagueCache(this.activity);
        this.listener = playerClickListener2;

        nightMode = AppPreferences
                .getInstance()
                .getBoolean(
                        "isNightModeDarkTheme",
                        false);
    }

    /**
     * Appends one event view for each kind whose minutes string is non-empty, in a fixed order:
     * goals, own goals, penalties, subs on, subs off, yellow, red, second yellow. Every getter
     * here must return non-null, because length() is called on each. The caller clears the layout
     * before calling this.
     */
    private void addEvents(LinearLayout linearLayout, BenchData benchData) {
        if (benchData.getGoalMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getGoalMinutes(), "goal");
        }
        if (benchData.getOwnGoalMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getOwnGoalMinutes(), "own-goal");
        }
        if (benchData.getPenGoalMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getPenGoalMinutes(), "penalty");
        }
        if (benchData.getSubsOnMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getSubsOnMinutes(), "substOn");
        }
        if (benchData.getSubsOffMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getSubsOffMinutes(), "substOff");
        }
        if (benchData.getYellowMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getYellowMinutes(), "yellowcard");
        }
        if (benchData.getRedMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getRedMinutes(), "redcard");
        }
        if (benchData.getYellowRedMinutes().length() > 0) {
            addEventView(linearLayout, benchData.getYellowRedMinutes(), "yellowred");
        }
    }

    /**
     * Turns a comma-separated minutes string into one label and adds a single icon view for it.
     * For example, "12,67" gives "12' 67'" and "45" gives "45'". Spaces after commas are kept, so
     * "12, 67" gives "12'  67'".
     */
    private void addEventView(LinearLayout linearLayout, String event, String type) {

        View view;
        if (event.contains(",")) {
            String[] eventMinutes = event.split(",");

            String eventMin = "";
            for (int i = 0; i < eventMinutes.length; i++) {
                if (i == 0) {
                    eventMin = eventMinutes[i] + "'";
                } else {
                    eventMin += " " + eventMinutes[i] + "'";
                }
            }
            view = createEventView(type, eventMin);

        } else {
            view = createEventView(type, event + "'");
        }
        linearLayout.addView(view);
    }

    /**
     * Inflates a detached event view, picks its icon from the type (ignoring case) and sets its
     * label text. Goal, penalty and missed-penalty icons have dark and light variants chosen by
     * nightMode, while the other types use one drawable each. An unrecognized type keeps whatever
     * image the layout defines.
     */
    private View createEventView(String type, String event) {

        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a null root, layout attributes on the root of layout_player_event are ignored, and
        // the LinearLayout supplies default params when the view is added.
        View view = inflater.inflate(R.layout.layout_player_event, null);

        AppCompatImageView imgType = view.findViewById(R.id.ivEventType);

        if (type.equalsIgnoreCase("goal") && nightMode) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_event_goal_dark));
        } else if (type.equalsIgnoreCase("goal")) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_event_goal_light));
        } else if (type.equalsIgnoreCase("own-goal")) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_event_own_goal));
        } else if (type.equalsIgnoreCase("penalty") && nightMode) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_event_penalty_scored_dark));
        } else if (type.equalsIgnoreCase("penalty")) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_event_penalty_scored_light));
        } else if (type.equalsIgnoreCase("yellowcard")) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.vec_event_yellow_card));
        } else if (type.equalsIgnoreCase("yellowred")){
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.vec_event_yellow_red_card));
        } else if (type.equalsIgnoreCase("redcard")) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.vec_event_red_card));
        } else if (type.equalsIgnoreCase("substOn")){
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.vec_event_sub_on));
        } else if (type.equalsIgnoreCase("substOff")){
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.vec_event_sub_off));
        } else if (type.equalsIgnoreCase("missed_penalty") && nightMode) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_event_penalty_missed_dark));
        } else if (type.equalsIgnoreCase("missed_penalty")) {
            imgType.setImageDrawable(ContextCompat.getDrawable(activity,R.drawable.ic_event_penalty_missed_light));
        }

        MyTextView postion = view.findViewById(R.id.tvPosition);
        postion.setText(event);

        return view;
    }

    /**
     * Keeps the given list reference as is and redraws every row.
     */
    public void setBench(List<BenchData> bench) {
        this.bench = bench;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bench.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BenchViewHolder benchViewHolder = (BenchViewHolder) holder;
        BenchData benchData = bench.get(position);

        // Newlines and outer spaces are removed, then everything before the first space is cut to its first letter.
        // For example, "John Michael Smith" becomes "J. Michael Smith". A name with no space is
        // kept as it is.
        String player_name = benchData.getPlayer_name().replaceAll("\n", "").trim();
        if (player_name.contains(" ")) {
            // Trimming ensures the text before the first space is non-empty, so substring(0, 1)
            // always has a character to take.
            String[] player_name_arr = player_name.split(" ", 2);
            player_name = player_name_arr[0].substring(0, 1) + ". " +
                    player_name_arr[1];
        }

        // A null position leaves out the suffix, giving "J. Smith" instead of "J. Smith (M)".
        if (benchData.getPosition() == null) {
            benchViewHolder.nameText.setText("" + player_name);
        } else {
            benchViewHolder.nameText.setText("" + player_name + " (" +
                    benchData.getPosition() + ")");
        }

        // Only the type "Line Up", ignoring case, gets the lineups label; any other type is
        // labelled bench. getType must not return null.
        if (benchData.getType().equalsIgnoreCase("Line Up")) {
            benchViewHolder.squadText.setText(activity.getString(R.string.txt_lineups));
        } else {
            benchViewHolder.squadText.setText(activity.getString(R.string.txt_bench));

        }

        // Recycled holders still hold the previous player's event views, so these are removed
        // first; otherwise icons would pile up across binds.
        benchViewHolder.eventsLayout.removeAllViews();
        addEvents(benchViewHolder.eventsLayout, benchData);

        // A null shirt number is shown as "-".
        benchViewHolder.squadNumber.setText(benchData.getNumber() != null ? "" +
                benchData.getNumber() : "-");

        // The header is shown on the first row of each squad type
        if (position == 0 || !bench.get(position - 1).getType().equalsIgnoreCase(benchData.getType())) {
            // For types Line Up, Line Up, Bench, the header shows on rows 0 and 2 only. If the
            // list mixed types back and forth, a header would appear at every switch.
            benchViewHolder.topLayout.setVisibility(View.VISIBLE);
        } else {
            benchViewHolder.topLayout.setVisibility(View.GONE);
        }


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_player, parent, false);
        return new BenchViewHolder(view);
    }

    /**
     * Non-static inner class, so the click handler reads the adapter's current list and listener.
     */
    public class BenchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyTextView squadNumber;
        MyTextView nameText;
        MyTextView squadText;
        LinearLayout topLayout;
        LinearLayout eventsLayout;
        View shadow;
        View divider;
        RelativeLayout rowLayout;
        CircleImageView photo;

        public BenchViewHolder(View itemView) {
            super(itemView);

            photo = itemView.findViewById(R.id.imgUserPhoto);

            shadow = itemView.findViewById(R.id.shadow);
            divider = itemView.findViewById(R.id.divider);

            squadNumber = itemView.findViewById(R.id.tvSquadeNumber);
            nameText = itemView.findViewById(R.id.tvName);
            squadText = itemView.findViewById(R.id.tvSqude);
            topLayout = itemView.findViewById(R.id.toplayout);
            eventsLayout = itemView.findViewById(R.id.linPlayerEvent);
            rowLayout = itemView.findViewById(R.id.rowPlayerParentView);
            // Only the row container reacts to taps, not the whole item view.
            rowLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // NO_POSITION occurs while the layout is being recomputed; returning early avoids
            // reading the list at -1.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
            // The list is read at tap time, so after setBench a tap resolves against the new list.
            BenchData benchData = bench.get(getLayoutPosition());
            if (listener != null) {
                listener.choosePosition(benchData);
            }
        }
    }
}
