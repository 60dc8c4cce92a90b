/*
 * Shows teams grouped by type, each group under a header titled with the type and numbered from 1,
 * with a per-team count and the club logo. Grouping compares each team only with its neighbours,
 * so rows of one group must be adjacent. Tapping a row opens the team detail screen after a
 * possible interstitial ad, passing the team's id, name and logo plus the season id shared by the
 * whole adapter.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.InterstitialAds;
import app.util.MatchUtils;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.TopTeamDetail;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import java.util.List;

public class TopTeamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    /**
     * The zero-based rank within the current group; every bind sets it before it is shown as
     * groupIndex + 1.
     */
    int groupIndex;
    List<TopTeamDetail> teams;
    String teamSeasonId;

    public class TopTeamViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AppCompatImageView photoView;
        View shadowView, dividerView;
        RelativeLayout topLayout, headerLayout, rowLayout;
        MyTextView headerTitle, teamNumber, teamName, totalView;

        public TopTeamViewHolder(View view) {
            super(view);
            this.photoView = (AppCompatImageView) view.findViewById(R.id.imgTeamPhoto);
            this.shadowView = view.findViewById(R.id.shadow);
            this.dividerView = view.findViewById(R.id.divider);
            this.headerTitle = (MyTextView) view.findViewById(R.id.tvHeaderTitle);
            this.teamNumber = (MyTextView) view.findViewById(R.id.tvTeamNumber);
            this.teamName = (MyTextView) view.findViewById(R.id.tvName);
            this.totalView = (MyTextView) view.findViewById(R.id.tvTotal);
            this.headerLayout = (RelativeLayout) view.findViewById(R.id.relHeader);
            this.topLayout = (RelativeLayout) view.findViewById(R.id.relToplayout);
            this.rowLayout = (RelativeLayout) view.findViewById(R.id.rowPlayerParentView);
            this.rowLayout.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {

            // The team is looked up at the moment of the click, before the ad is shown.
            if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
            // adapter() returns the enclosing adapter, so this reads the adapter's own teams list.
            final TopTeamDetail teamDetail = adapter().teams.get(getLayoutPosition());
            InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_TEAM_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                @Override
                public void onFinished() {
                    Intent intent = new Intent(activity, TeamDetailActivity.class);
                    // The numeric team id is sent as a string extra; teamSeasonId is the same for
                    // every row.
                    intent.putExtra("teamId", "" + teamDetail.getTeam_id());
                    intent.putExtra("teamSeasonId", teamSeasonId);
                    intent.putExtra("teamName", teamDetail.getTeam_name());
                    intent.putExtra("teamLogo", teamDetail.getLogo_path());
                    activity.startActivity(intent);
                }
            });


        }


        final TopTeamAdapter adapter() {
            return TopTeamAdapter.this;
        }
    }

    /**
     * teamSeasonId is the season id. It is sent unchanged to the detail screen for every team in the list.
     */
    public TopTeamAdapter(Activity activity, List<TopTeamDetail> topTeamDetails, String teamSeasonId) {
        this.activity = activity;
        this.teams = topTeamDetails;
        this.teamSeasonId = teamSeasonId;
    }

    @Override
    public int getItemCount() {
        return this.teams.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new TopTeamViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_top_team, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        TopTeamViewHolder viewHolder = (TopTeamViewHolder) holder;
        TopTeamDetail team = this.teams.get(i);
        // A new type starts a new group with its own header and numbering
        if (i == 0) {
            // groupIndex belongs to the adapter, not the row, and each bind works it out again from
            // the rows before this one, so numbers come out 1, 2, 3 within a group in any bind
            // order.
            this.groupIndex = 0;
            viewHolder.headerTitle.setText(team.getType());
            viewHolder.topLayout.setVisibility(View.VISIBLE);
            viewHolder.headerLayout.setVisibility(View.VISIBLE);
        } else if (team.getType() == null || this.teams.get(i - 1).getType() == null || team.getType().equalsIgnoreCase(this.teams.get(i - 1).getType())) {
            // Example with types A, A, B: binding row 1 calls groupIndexAt(1), which steps back
            // once to row 0, so the index is 1 and the row shows "2"; row 2 has a new type, resets
            // to 0 and shows "1" under a B header.
            this.groupIndex = groupIndexAt(i);
            viewHolder.topLayout.setVisibility(View.GONE);
            viewHolder.headerLayout.setVisibility(View.GONE);
        } else {
            this.groupIndex = 0;
            viewHolder.headerTitle.setText(team.getType());
            viewHolder.topLayout.setVisibility(View.VISIBLE);
            viewHolder.headerLayout.setVisibility(View.VISIBLE);
        }
        viewHolder.teamName.setText(team.getTeam_name());
        viewHolder.totalView.setText("" + team.getCount());
        viewHolder.teamNumber.setText(("" + (this.groupIndex + 1)));
        MatchUtils.loadClubLogo(activity, team.getLogo_path(), viewHolder.photoView);
        // A divider is shown when the next row is in the same group, and also on the last row. A
        // shadow appears only where the next row starts a different non-null type, so with A, A, B
        // rows 0 and 2 get dividers and row 1 gets a shadow.
        if (i == this.teams.size() - 1 || team.getType() == null || this.teams.get(i + 1).getType() == null || team.getType().equalsIgnoreCase(this.teams.get(i + 1).getType())) {
            viewHolder.dividerView.setVisibility(View.VISIBLE);
            viewHolder.shadowView.setVisibility(View.GONE);
            return;
        }
        viewHolder.dividerView.setVisibility(View.GONE);
        viewHolder.shadowView.setVisibility(View.VISIBLE);
    }

    /**
     * Counts how many consecutive rows before i share its group, stepping back until a type change
     * or the first row; for i = 0 it returns 0. Each call is linear in the group's length.
     */
    private int groupIndexAt(int i) {
        int index = 0;
        while (i > 0 && (this.teams.get(i).getType() == null || this.teams.get(i - 1).getType() == null || this.teams.get(i).getType().equalsIgnoreCase(this.teams.get(i - 1).getType()))) {
            index++;
            i--;
        }
        return index;
    }
}
