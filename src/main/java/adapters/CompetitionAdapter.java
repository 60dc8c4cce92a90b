package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.SelectCompetitionActivity;

import app.util.MatchUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The competition picker's list: every league with a heart on the followed ones, in the onboarding
 * row layout. Tapping a row follows or unfollows it; getSelectedLeagues returns the result for
 * SelectCompetitionActivity to save.
 */
public class CompetitionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    SelectCompetitionActivity activity;
    List<LeagueData> leagues;
    private List<LeagueData> selectedLeagues;

    public CompetitionAdapter(SelectCompetitionActivity activity, List<LeagueData> leagues, List<LeagueData> selectedLeagues) {
        this.activity = activity;
        this.leagues = leagues;
        // A store with nothing saved yet may hand over null.
        this.selectedLeagues = selectedLeagues != null ? selectedLeagues : new ArrayList<LeagueData>();
    }

    /**
     * The followed leagues, in the order they were followed.
     */
    public List<LeagueData> getSelectedLeagues() {
        return selectedLeagues;
    }

    public class CompetitionViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView logo, favoriteStar;
        MyTextView nameText;
        LinearLayout rowContainer;

        public CompetitionViewHolder(View itemView) {
            super(itemView);
            rowContainer = itemView.findViewById(R.id.linRowData);
            nameText = (MyTextView) itemView.findViewById(R.id.tvLeagueName);
            logo = (AppCompatImageView) itemView.findViewById(R.id.ivLeagueLogo);
            favoriteStar = (AppCompatImageView) itemView.findViewById(R.id.ivFavoriteStar);

            rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = getAdapterPosition();
                    if (position == RecyclerView.NO_POSITION) {
                        return;
                    }
                    toggleSelection(position);
                    notifyItemChanged(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return leagues.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CompetitionViewHolder viewHolder = (CompetitionViewHolder) holder;
        LeagueData league = leagues.get(position);
        viewHolder.nameText.setText(league.getName());
        if (league.getCountry() != null && league.getCountry().getData() != null && league.getCountry().getData().getId() != null)
            MatchUtils.loadLeagueFlag(activity, league.getCountry().getData().getId() + "", viewHolder.logo);

        viewHolder.favoriteStar.setImageDrawable(ContextCompat.getDrawable(activity,
                findSelectedIndex(position) != -1 ? R.drawable.ic_heart_filled_yellow : R.drawable.ic_heart_empty_gray));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        View row = LayoutInflater.from(context).inflate(R.layout.item_onboarding_competition, parent, false);
        return new CompetitionViewHolder(row);
    }

    /**
     * Matches by id, so a cached LeagueData and a stored one for the same league count as one.
     */
    private int findSelectedIndex(int position) {
        Long id = leagues.get(position).getId();
        for (int i = 0; i < selectedLeagues.size(); i++) {
            if (id != null && id.equals(selectedLeagues.get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private void toggleSelection(int position) {
        int index = findSelectedIndex(position);
        if (index == -1) {
            selectedLeagues.add(leagues.get(position));
        } else {
            selectedLeagues.remove(index);
        }
    }
}
