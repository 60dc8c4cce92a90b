/*
 * Binds TopPlayerDetail items to item_competition_top_player rows. At bind time it finds where
 * each type group starts by walking back through the list. From that start it decides whether to
 * show the header and which rank to print, so no grouping state is stored between binds.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.TopPlayerDetail;
import com.landenex.mysport.helper.MyTextView;

import java.util.List;

/**
 * A competition's top players, grouped by type (goals, cards and so on) as TopPlayersFragment
 * flattens them: each group gets a header and its own rank numbers. Players of one type must be
 * next to each other in the list.
 */
public class PlayersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<TopPlayerDetail> players;

    public PlayersAdapter(Activity activity, List<TopPlayerDetail> players) {
        this.activity = activity;
        this.players = players;
    }

    @Override
    public int getItemCount() {
        return players.size();
    }

    /**
     * Two null types count as one group, a null type never matches a non-null one, and otherwise
     * case is ignored.
     */
    private boolean sameType(int first, int second) {
        String a = players.get(first).getType();
        String b = players.get(second).getType();
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        TopPlayerDetail player = players.get(position);

        // Rank within the group: counted back to the group's first row.
        int groupStart = position;
        // Walks back while the previous row has this row's type. Example: for types [goals, goals,
        // cards, cards, cards] at position 4, the loop stops at 2, giving rank 4 - 2 + 1 = 3 and
        // no header. Each bind costs up to the group's length.
        while (groupStart > 0 && sameType(groupStart - 1, position)) {
            groupStart--;
        }
        if (groupStart == position) {
            viewHolder.headerTitle.setText(player.getType());
            viewHolder.headerLayout.setVisibility(View.VISIBLE);
        } else {
            viewHolder.headerLayout.setVisibility(View.GONE);
        }
        // Ranks restart at 1 in each group, because they count from groupStart rather than from
        // the top of the list.
        viewHolder.numberText.setText("" + (position - groupStart + 1));
        viewHolder.nameText.setText(player.getPlayer_name());
        // A missing count shows "0".
        viewHolder.totalText.setText(player.getCount() != null ? "" + player.getCount() : "0");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_competition_top_player, parent, false);
        return new PlayerViewHolder(view);
    }

    public class PlayerViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout headerLayout;
        MyTextView headerTitle, numberText, nameText, totalText;

        public PlayerViewHolder(View view) {
            super(view);
            headerLayout = view.findViewById(R.id.relHeader);
            headerTitle = view.findViewById(R.id.tvHeaderTitle);
            numberText = view.findViewById(R.id.tvPlayerNumber);
            nameText = view.findViewById(R.id.tvName);
            totalText = view.findViewById(R.id.tvTotal);
        }
    }
}
