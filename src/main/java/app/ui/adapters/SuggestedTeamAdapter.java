/*
 * Lists teams with their name, logo and a heart icon that is filled when the team is a favorite.
 * favoriteIds caches the saved favorites' ids; reloadFavorites fills it from a FavoriteTeams store
 * when the adapter is built and again after each tap. A tap writes the change through
 * toggleFavorite, then reloads the ids, then asks for that row to be rebound. That order matters:
 * binding reads only the cached ids, so the heart changes only after the reload.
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
import com.landenex.mysport.api.models.SelectedTeam;
import com.landenex.mysport.helper.MyTextView;

import app.util.FavoriteTeams;
import app.util.MatchUtils;

import java.util.ArrayList;
import java.util.List;

public class SuggestedTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds each favorite id once; reloadFavorites skips duplicates, and onBindViewHolder checks
     * membership by a linear scan.
     */
    private List<Long> favoriteIds = new ArrayList<>();
    private FavoriteTeams favoriteStore;

    Activity activity;
    List<SelectedTeam> teams;

    public SuggestedTeamAdapter(Activity activity, List<SelectedTeam> teams) {
        this.activity = activity;
        this.teams = teams;
        reloadFavorites();
    }

    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SuggestedTeamHolder pollHolder = (SuggestedTeamHolder) holder;

        SelectedTeam team = teams.get(position);
        pollHolder.leagueName.setText(team.getName());
        pollHolder.leagueName.setText(team.getName());
        // A team with id 0 gets no logo load, so its image view keeps whatever it showed before.
        if (team.getId() != 0) {
            MatchUtils.loadClubLogo(this.activity, team.getLogo_path(), pollHolder.leagueLogo);
        }
        boolean isFav = favoriteIds.contains(team.getId());
        pollHolder.favoriteStar.setImageDrawable(ContextCompat.getDrawable(activity, isFav ? R.drawable.ic_heart_filled_yellow : R.drawable.ic_heart_empty_gray));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggested_team, parent, false);
        return new SuggestedTeamHolder(view);
    }

    public void reloadFavorites() {
        // The ids are cleared before the refill, so favorites removed from the store drop out; a
        // null list from the store leaves the set empty.
        favoriteStore = new FavoriteTeams(this.activity);
        List<SelectedTeam> favoriteTeams = favoriteStore.getTeams();
        this.favoriteIds.clear();
        if (favoriteTeams != null) {
            for (int i = 0; i < favoriteTeams.size(); i++) {
                if (!this.favoriteIds.contains(favoriteTeams.get(i).getId())) {
                    this.favoriteIds.add(favoriteTeams.get(i).getId());
                }
            }
        }
    }

    /**
     * Passes the team's current favorite state together with its id, name and logo path, and
     * leaves the change itself to the store. position must be a valid index into teams.
     */
    public void toggleFavorite(int position) {
        FavoriteTeams store = new FavoriteTeams(this.activity);
        store.setTeamFavorite(store.isFavorite(teams.get(position).getId()), teams.get(position).getId(), teams.get(position).getName(), teams.get(position).getLogo_path());
    }

    public class SuggestedTeamHolder extends RecyclerView.ViewHolder {

        LinearLayout rowLayout;
        MyTextView leagueName;
        AppCompatImageView leagueLogo, favoriteStar;

        public SuggestedTeamHolder(View itemView) {
            super(itemView);

            rowLayout = itemView.findViewById(R.id.linRowData);
            leagueName = itemView.findViewById(R.id.tvLeagueName);
            leagueLogo = itemView.findViewById(R.id.ivLeagueLogo);
            favoriteStar = itemView.findViewById(R.id.ivFavoriteStar);

            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position from the tap is used both to update the store and to refresh
                    // the row.
                    int pos = getAdapterPosition();
                    toggleFavorite(pos);
                    reloadFavorites();
                    SuggestedTeamAdapter.this.notifyItemChanged(getLayoutPosition());
                }
            });
        }
    }
}
