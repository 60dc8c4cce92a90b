/*
 * Shows a ranked list of user scores, one row per user with avatar, rank number, name and earned
 * points, and passes row taps to an optional listener. The rank is the row position plus one, so
 * the list must already be in ranking order. The column header appears only above the first row,
 * and only the last row ends with a shadow instead of a divider. The adapter reads the caller's
 * list directly, both when binding and when handling a click.
 */
package app.ui.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.util.LeagueCache;
import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.UsersScores;
import com.landenex.mysport.helper.MyTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;

    LeagueCache avatarLoader;
    UserClickListener clickListener;

    /**
     * Callback for a tapped row; it receives the UsersScores at the tapped position.
     */
    public interface UserClickListener {
        void onUserClick(UsersScores user);
    }

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter works on
     * that reference rather than a copy.
     */
    ArrayList<UsersScores> users = new ArrayList<>();

    public class LeaderboardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        CircleImageView photoView;
        View shadowView, dividerView;
        LinearLayout headerLayout, rowLayout;

        MyTextView numberView, nameView, goalsView;

        public LeaderboardViewHolder(View view) {
            super(view);
            this.photoView = (CircleImageView) view.findViewById(R.id.ivSquadeImg);
            this.shadowView = view.findViewById(R.id.shadow);
            this.dividerView = view.findViewById(R.id.divider);
            this.numberView = (MyTextView) view.findViewById(R.id.tvSquadeNumber);
            this.nameView = (MyTextView) view.findViewById(R.id.tvSquadeName);
            this.goalsView = (MyTextView) view.findViewById(R.id.tvSquadeGoals);
            this.headerLayout = (LinearLayout) view.findViewById(R.id.headerLayout);
            this.rowLayout = (LinearLayout) view.findViewById(R.id.rowSpuadParentView);
            this.rowLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A row that is being removed or not yet laid out reports NO_POSITION; returning here
            // avoids reading the list at index -1.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
            UsersScores user = LeaderboardAdapter.this.users.get(getLayoutPosition());

            // The listener may be null, in which case taps are ignored.
            if (clickListener != null) {
                clickListener.onUserClick(user);
            }
        }
    }

    public LeaderboardAdapter(Activity activity, ArrayList<UsersScores> leaderboardDataArrayList, UserClickListener listener) {
        this.users = leaderboardDataArrayList;
        this.clickListener = listener;
        this.activity = activity;
        this.avatarLoader = new LeagueCache(this.activity);
    }

    @Override
    public int getItemCount() {
        return this.users.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LeaderboardViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_epl_leaderboard_player, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        LeaderboardViewHolder viewHolder = (LeaderboardViewHolder) holder;
        UsersScores player = this.users.get(i);
        // Visibility is set in both branches because views are recycled: a view first bound at
        // position 0 would otherwise keep its header when reused lower down.
        if (i == 0) {
            viewHolder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.headerLayout.setVisibility(View.GONE);
        }

        // Relative picture paths are served from the API host
        String logo = player.getUserData().getPic()[0].startsWith("http") ? player.getUserData().getPic()[0] : "https://media.scores.example/" + player.getUserData().getPic()[0];
        Glide.with(holder.itemView.getContext()).load(logo).error(R.drawable.ic_football_club).dontAnimate().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).into(viewHolder.photoView);

        // Rank comes from the position, so position 0 shows "1" and position 9 shows "10".
        viewHolder.numberView.setText("" + (i + 1));
        // TextUtils.isEmpty is also true for null, so a missing or empty name shows "-"; line
        // breaks are stripped so a name stays on one line.
        viewHolder.nameView.setText(!TextUtils.isEmpty(player.getUserData().getName()[0]) ? player.getUserData().getName()[0].replaceAll("\n", "") : "-");
        viewHolder.goalsView.setText(player.getEarn_point() + "");

        // Only the final row ends with a shadow; the early return keeps the following lines from
        // switching it back to a divider.
        if (i == this.users.size() - 1) {
            viewHolder.shadowView.setVisibility(View.VISIBLE);
            viewHolder.dividerView.setVisibility(View.GONE);
            return;
        }
        viewHolder.shadowView.setVisibility(View.GONE);
        viewHolder.dividerView.setVisibility(View.VISIBLE);
    }
}
