/*
 * Shows a list of SelectedTeam in item_fav_selected rows, filling the league row's name and logo
 * views with the team's name and logo. prepare reorders the caller's list without notifying the
 * adapter, so it is called before the adapter is attached. Binding reads the same list object, so
 * later outside changes appear only after a notify.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MatchUtils;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SelectedTeam;
import com.landenex.mysport.helper.MyTextView;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The followed teams in the favourites sidebar, one row per team with its name and club logo, in
 * the same row layout as FavoriteLeagueAdapter. Display only.
 */
public class SelectedTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<SelectedTeam> teams;

    public class TeamViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView logoView;
        LinearLayout rowLayout;
        MyTextView teamName;

        public TeamViewHolder(View view) {
            super(view);
            this.rowLayout = view.findViewById(R.id.linRowData);
            this.teamName = view.findViewById(R.id.tvLeagueName);
            // The view ids name a league because this layout is shared with the league rows.
            this.logoView = (AppCompatImageView) view.findViewById(R.id.ivLeagueLogo);
        }
    }

    public SelectedTeamAdapter(Activity activity, List<SelectedTeam> teams) {
        this.activity = activity;
        this.teams = teams;
    }

    /**
     * Orders the list by team name, ignoring case, with unnamed teams last. Called before the
     * adapter is attached; it sorts the caller's list in place.
     */
    public void prepare() {
        Collections.sort(teams, new Comparator<SelectedTeam>() {
            @Override
            public int compare(SelectedTeam o1, SelectedTeam o2) {
                if (o1.getName() == null || o2.getName() == null) {
                    // When exactly one name is null the result is 1 or -1, which puts the unnamed
                    // team after the named one. Example: o1 unnamed, o2 "Arsenal" gives 1 - 0 = 1.
                    // Two null names give 0, and since Collections.sort is stable they keep their
                    // order.
                    return (o1.getName() == null ? 1 : 0) - (o2.getName() == null ? 1 : 0);
                }
                // Ignoring case, "ajax" sorts before "Barcelona".
                return o1.getName().compareToIgnoreCase(o2.getName());
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TeamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TeamViewHolder viewHolder = (TeamViewHolder) holder;
        SelectedTeam team = this.teams.get(position);
        viewHolder.teamName.setText(team.getName());
        // Loading the logo, including the case of a null path, is left to MatchUtils.loadClubLogo.
        MatchUtils.loadClubLogo(activity, team.getLogo_path(), viewHolder.logoView);
    }
}
