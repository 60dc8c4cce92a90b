/*
 * Shows a player's career rows, one per team, season and league entry, with card, appearance and
 * goal counts. Each bind fills the row from SquadData, using "-" or "0" where a value is missing.
 * The team header block appears only where the team changes from the row above, so consecutive
 * rows for one team share a single header. The list is held by reference from the caller.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SquadData;
import app.util.MatchUtils;
import com.landenex.mysport.helper.MyTextView;

import java.util.List;

public class SquadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<SquadData> squads;

    public class SquadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView leagueLogo;
        LinearLayout rowView,topLayout;
        View shadow,divider;
        MyTextView teamName,season,leagueName,yellowCards,redCards,appearances,goals;

        public SquadViewHolder(View itemView) {
            super(itemView);
            leagueLogo = (AppCompatImageView) itemView.findViewById(R.id.ivLeagueLogo);
            shadow = itemView.findViewById(R.id.shadow);
            divider = itemView.findViewById(R.id.divider);
            yellowCards = (MyTextView) itemView.findViewById(R.id.tvYellowCards);
            redCards = (MyTextView) itemView.findViewById(R.id.tvRedCards);
            appearances = (MyTextView) itemView.findViewById(R.id.tvAppearences);
            goals = (MyTextView) itemView.findViewById(R.id.tvGoals);
            season = (MyTextView) itemView.findViewById(R.id.tvLeagueSeason);
            leagueName = (MyTextView) itemView.findViewById(R.id.tvLeagueName);
            teamName = (MyTextView) itemView.findViewById(R.id.tvTeamName);
            topLayout = (LinearLayout) itemView.findViewById(R.id.linToplayout);
            rowView = (LinearLayout) itemView.findViewById(R.id.rowPlayerParentView);
            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
        }
    }

    public SquadAdapter(Activity activity, List<SquadData> squads) {
        this.activity = activity;
        this.squads = squads;
    }

    @Override
    public int getItemCount() {
        return squads.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SquadViewHolder viewHolder = (SquadViewHolder) holder;

        SquadData data = squads.get(position);

        // The header's logo and name come from the team, not from the league. Both are updated
        // only when team data is present.
        if(data.getTeam() != null && data.getTeam().getData() != null){
            MatchUtils.loadClubLogo(activity,data.getTeam().getData().getLogo_path(),viewHolder.leagueLogo);
            // A null or empty team name shows "-".
            viewHolder.teamName.setText(!TextUtils.isEmpty(data.getTeam().getData().getName()) ? data.getTeam().getData().getName() : "-");
        }

        // The season name shows as-is, or "-" when the season chain is missing or its name is
        // empty.
        viewHolder.season.setText(data.getSeason() != null && data.getSeason().getData() != null && !TextUtils.isEmpty(data.getSeason().getData().getName()) ? data.getSeason().getData().getName() : "-");

        // A present league name is shown after a "- " prefix; a missing or empty one shows "-"
        // alone.
        viewHolder.leagueName.setText(data.getLeague() != null && data.getLeague().getData() != null && !TextUtils.isEmpty(data.getLeague().getData().getName()) ? "- "+data.getLeague().getData().getName() : "-");

        // Null counts show "0", and other values become text through string concatenation.
        viewHolder.yellowCards.setText(data.getYellowcards() != null ? data.getYellowcards()+"" : "0");
        viewHolder.redCards.setText(data.getRedcards() != null ? data.getRedcards()+"" : "0");
        viewHolder.appearances.setText(data.getAppearences() != null ? data.getAppearences()+"" : "0");
        viewHolder.goals.setText(data.getGoals() != null ? data.getGoals()+"" : "0");

        // The first row always starts a group, so its header is visible regardless of team data.
        if(position == 0){
            viewHolder.topLayout.setVisibility(View.VISIBLE);
        } else {
            // From position 1 on, a missing team, team data or name on this row or the previous
            // one hides the header.
            if(data.getTeam() == null || data.getTeam().getData() == null || data.getTeam().getData().getName() == null){
                viewHolder.topLayout.setVisibility(View.GONE);
            } else {
                if(squads.get(position-1).getTeam() == null || squads.get(position-1).getTeam().getData() == null || squads.get(position-1).getTeam().getData().getName() == null){
                    viewHolder.topLayout.setVisibility(View.GONE);
                } else {
                    // Names compare ignoring case. Example: rows with teams "a", "A", "b" show
                    // headers on rows 0 and 2 only.
                    if(data.getTeam().getData().getName().equalsIgnoreCase(squads.get(position-1).getTeam().getData().getName())){
                        viewHolder.topLayout.setVisibility(View.GONE);
                    } else {
                        viewHolder.topLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View match = inflater.inflate(R.layout.item_player_competition_career, parent, false);
        SquadViewHolder viewHolder = new SquadViewHolder(match);
        return viewHolder;
    }
}
