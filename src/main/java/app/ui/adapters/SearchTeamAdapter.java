/*
 * Lists search results for teams and lets a tap on a row toggle that team as a favorite. The
 * persistent state lives in FavoriteTeams. favoriteIds is an in-memory copy of the favorite ids
 * that onBindViewHolder reads to choose the heart icon. Every toggle writes to the store, rebuilds
 * that copy and rebinds the tapped row, in that order.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class SearchTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<SelectedTeam> teams;

    Activity activity;

    private FavoriteTeams favoriteStore;
    /**
     * Cache of favorite team ids, kept free of duplicates by reloadFavorites; it starts empty and
     * is filled in the constructor.
     */
    private List<Long> favoriteIds = new ArrayList<>();

    public SearchTeamAdapter(Activity activity, List<SelectedTeam> teams) {
        this.activity = activity;
        this.teams = teams;
        // The favorites must be loaded before the first bind, or every heart would show as empty.
        reloadFavorites();
    }


    @Override
    public int getItemCount() {
        return teams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        TeamViewHolder holder = (TeamViewHolder) viewholder;

        SelectedTeam item = teams.get(position);

        holder.nameView.setText(item.getName());
        holder.nameView.setText(item.getName());
        // A team id of 0 skips the logo load, so the logo view is left as it is.
        if (item.getId() != 0) {
            MatchUtils.loadClubLogo(activity, item.getLogo_path(), holder.logoView);
        }

        // A filled heart shows only if this team's id is in the cached id list, so the icon
        // reflects the last reload and not the store directly.
        boolean isFav = favoriteIds.contains(teams.get(position).getId());
        holder.favoriteStar.setImageDrawable(ContextCompat.getDrawable(
                activity,
                isFav ? R.drawable.ic_heart_filled_yellow : R.drawable.ic_heart_empty_gray
        ));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_team, parent, false);
        return new TeamViewHolder(itemView);
    }


    public class TeamViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rowLayout;
        MyTextView nameView;
        AppCompatImageView favoriteStar;
        AppCompatImageView logoView;

        public TeamViewHolder(@NonNull View itemView) {
            super(itemView);

            rowLayout = itemView.findViewById(R.id.linRowData);
            nameView = itemView.findViewById(R.id.tvLeagueName);
            logoView = itemView.findViewById(R.id.ivLeagueLogo);
            favoriteStar = itemView.findViewById(R.id.ivFavoriteStar);
            rowLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the row at its adapter position, then reloads the cache and rebinds.
                    // Without the reload, the rebind would still draw the old heart.
                    int pos = getAdapterPosition();
                    toggleFavorite(pos);
                    reloadFavorites();
                    getOuter().notifyItemChanged(getLayoutPosition());
                }
            });
        }

        final SearchTeamAdapter getOuter() {
            return SearchTeamAdapter.this;
        }
    }

    public void reloadFavorites() {
        // A new store object is created each time, so the ids come from what the store holds now.
        favoriteStore = new FavoriteTeams(activity);
        List<SelectedTeam> favs = favoriteStore.getTeams();
        // The list is cleared first so that teams that were removed from favorites also drop out.
        favoriteIds.clear();
        if (favs != null) {
            for (int i = 0; i < favs.size(); i++) {
                // An id seen twice in the store is added only once.
                if (!favoriteIds.contains(favs.get(i).getId())) {
                    favoriteIds.add(favs.get(i).getId());
                }
            }
        }
    }

    public void toggleFavorite(int position) {
        FavoriteTeams store = new FavoriteTeams(activity);
        // The flag from isFavorite, which is the state before the tap, is passed first, together
        // with the team's id, name and logo path.
        store.setTeamFavorite(
                store.isFavorite(teams.get(position).getId()),
                teams.get(position).getId(),
                teams.get(position).getName(),
                teams.get(position).getLogo_path()
        );
    }
}
