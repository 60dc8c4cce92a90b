/*
 * Shows a list of leagues, each row with a name, a country flag and a heart that marks the league
 * as a favorite. The adapter keeps a reference to the caller's favorites list and changes it in
 * place. A row tap toggles the league in that list through toggleFavorite, then rebinds the row so
 * onBindViewHolder redraws the heart from findFavoriteIndex. Favorites are matched to leagues by
 * numeric id, not by object identity, so a favorite object loaded apart from the league list still
 * counts. getFavorites hands back that same list.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.LeagueData;
import app.util.MatchUtils;
import com.landenex.mysport.helper.MyTextView;

import java.util.List;

public class LeagueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<LeagueData> leagues;
    /**
     * Held by reference and mutated by toggleFavorite, so the caller's list reflects every tap
     * without a separate save step.
     */
    private List<LeagueData> favorites;

    public List<LeagueData> getFavorites() {
        return favorites;
    }

    public class LeagueViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView logo,favoriteStar;
        MyTextView nameText;
        LinearLayout rowContainer;

        public LeagueViewHolder(View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.linRowData);
            nameText = (MyTextView) itemView.findViewById(R.id.tvLeagueName);
            logo = (AppCompatImageView) itemView.findViewById(R.id.ivLeagueLogo);
            favoriteStar = (AppCompatImageView) itemView.findViewById(R.id.ivFavoriteStar);

            rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position picks the league whose favorite state changes, and the
                    // rebind that follows redraws the row so its heart matches the updated list.
                    int position =  getAdapterPosition();
                    toggleFavorite(position);
                    LeagueAdapter.this.notifyItemChanged(getLayoutPosition());
                }
            });
        }
    }

    public LeagueAdapter(Activity activity, List<LeagueData> leagues, List<LeagueData> likedLeagues) {
        this.activity = activity;
        this.leagues = leagues;
        this.favorites = likedLeagues;
    };

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        LeagueViewHolder viewHolder = (LeagueViewHolder) holder;
        LeagueData league = leagues.get(position);
        viewHolder.nameText.setText(league.getName());
        // Each link of the country chain is checked before use; if any link is missing, the row
        // falls back to the default flag drawable.
        if (league.getCountry() != null && league.getCountry().getData() != null && league.getCountry().getData().getId() != null)
            MatchUtils.loadLeagueFlag(activity, league.getCountry().getData().getId()+"",viewHolder.logo);
        else {
            // Clearing the Glide request on this recycled view stops a flag load started for an
            // earlier league from landing on it after the default is set.
            Glide.with(activity).clear(viewHolder.logo);
            viewHolder.logo.setImageResource(R.drawable.ic_flag1);
        }

        int indexInLiked = findFavoriteIndex(position);
        viewHolder.favoriteStar.setImageDrawable(indexInLiked != -1 ? ContextCompat.getDrawable(activity, R.drawable.ic_heart_filled_yellow) : ContextCompat.getDrawable(activity, R.drawable.ic_heart_empty_gray));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View like = LayoutInflater.from(context).inflate(R.layout.item_onboarding_competition, parent, false);
        return new LeagueViewHolder(like);
    }

    /**
     * Scans favorites linearly and compares ids as long values. It returns the index within
     * favorites, not within leagues, or -1 when absent. Example: favorites with ids 5 and 9 and a
     * league at badgePosition with id 9 give 1.
     */
    public int findFavoriteIndex(int badgePosition) {
        for (int i = 0; i < favorites.size(); i++) {
            if (leagues.get(badgePosition).getId().longValue() == favorites.get(i).getId().longValue()) {
                return i;
            }
        }
        return -1;
    }

    public void toggleFavorite(int badgePosition) {
        int indexInLiked = findFavoriteIndex(badgePosition);

        // Not found means add and found means remove by that index, so two taps on one row leave
        // the list as it was.
        if (indexInLiked == -1) {
            favorites.add(leagues.get(badgePosition));
        } else {
            favorites.remove(indexInLiked);
        }
    }
}
