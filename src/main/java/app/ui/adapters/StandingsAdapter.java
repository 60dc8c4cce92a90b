/*
 * Renders a league table as one row per team, grouped by group name, with logo, position, name,
 * played, won, drawn, lost, goal difference and points; any missing number shows as "0". Each bind
 * compares the row's group name with its neighbours: the header shows on the first row and
 * wherever the group changes from the row above, and the shadow replaces the divider where the
 * group changes in the row below. Tapping a row's card runs the interstitial ad step and then
 * opens the team detail screen with the team id, the team name and the season id given to the
 * adapter. A row whose team id is empty shows a toast instead.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.StandingsDataList;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.TeamDetailActivity;

import app.util.InterstitialAds;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * The activity, list and season id are held by reference and read at bind and click time;
 * teamSeasonId is passed unchanged to every team detail screen opened from this table.
 */
public class StandingsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    List<StandingsDataList> standings;
    String teamSeasonId;

    public StandingsAdapter(Activity activity, List<StandingsDataList> standings, String teamSeasonId) {
        this.activity = activity;
        this.teamSeasonId = teamSeasonId;
        this.standings = standings;
    }

    /**
     * The detail screen opens only from the ad callback, after the ad step finishes. A null or
     * empty id shows the teams-not-decided toast instead.
     */
    private void openTeamDetail(final String teamId, final String teamName) {
        if (!TextUtils.isEmpty(teamId)) {
            InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_TEAM_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                @Override
                public void onFinished() {
                    Intent startIntent = new Intent(activity, TeamDetailActivity.class);
                    startIntent.putExtra("teamId", teamId);
                    startIntent.putExtra("teamSeasonId", teamSeasonId);
                    startIntent.putExtra("teamName", teamName);
                    activity.startActivity(startIntent);
                }
            });

        } else {
            Toast.makeText(activity, activity.getString(R.string.txt_teams_not_be_decided), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return standings.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StandingsHolder standingsHolder = (StandingsHolder) holder;
        StandingsDataList standingsDataList = standings.get(position);
        // The remote logo is loaded only when the whole chain down to a non-empty path is present;
        // otherwise the placeholder is set directly, so a recycled row never keeps another team's
        // logo. If the load fails, Glide falls back to the same placeholder.
        if (standingsDataList != null && standingsDataList.getTeam() != null && standingsDataList.getTeam().getData() != null && !TextUtils.isEmpty(standingsDataList.getTeam().getData().getLogo_path())) {
            Glide
                    .with(holder.itemView.getContext())
                    .load(standingsDataList.getTeam().getData().getLogo_path())
                    .error(R.drawable.ic_football_club).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(standingsHolder.teamLogo);
        } else {
            standingsHolder.teamLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_football_club));
        }
        // Group header is shown on the first row and wherever the group changes
        if (position != 0) {
            // If either this row's or the previous row's group name is null, no header is shown.
            // Example with groups A, A, B: row 0 shows its header, row 1 hides it, and row 2 shows
            // it because B differs from A, ignoring case.
            if (standingsDataList.getGroup_name() != null && standings.get(position - 1).getGroup_name() != null) {
                if (!standingsDataList.getGroup_name().equalsIgnoreCase(standings.get(position - 1).getGroup_name())) {
                    standingsHolder.topLayout.setVisibility(View.VISIBLE);
                    standingsHolder.headerLayout.setVisibility(View.VISIBLE);
                } else {
                    standingsHolder.topLayout.setVisibility(View.GONE);
                    standingsHolder.headerLayout.setVisibility(View.GONE);

                }
            } else {
                standingsHolder.topLayout.setVisibility(View.GONE);
                standingsHolder.headerLayout.setVisibility(View.GONE);
            }
        } else {
            // On the first row the column header always shows, but the top layout holding the
            // group name shows only when a group name exists.
            standingsHolder.topLayout.setVisibility(standingsDataList.getGroup_name() != null ? View.VISIBLE : View.GONE);
            standingsHolder.headerLayout.setVisibility(View.VISIBLE);
        }

        standingsHolder.groupName.setText(standingsDataList.getGroup_name());
        // Each value falls back to "0" when it is null. This includes the team name, so a team
        // without a name is shown as "0".
        standingsHolder.standingNumber.setText(standingsDataList.getPosition() != null ? "" + standingsDataList.getPosition() : "0");
        standingsHolder.teamName.setText(standingsDataList.getTeam_name() != null ? "" + standingsDataList.getTeam_name() : "0");
        standingsHolder.playedCount.setText(standingsDataList.getOverall() != null && standingsDataList.getOverall().getGames_played() != null ? "" + standingsDataList.getOverall().getGames_played() : "0");
        standingsHolder.winsCount.setText(standingsDataList.getOverall() != null && standingsDataList.getOverall().getWon() != null ? "" + standingsDataList.getOverall().getWon() : "0");
        standingsHolder.drawsCount.setText(standingsDataList.getOverall() != null && standingsDataList.getOverall().getDraw() != null ? "" + standingsDataList.getOverall().getDraw() : "0");
        standingsHolder.lossesCount.setText(standingsDataList.getOverall() != null && standingsDataList.getOverall().getLost() != null ? "" + standingsDataList.getOverall().getLost() : "0");
        standingsHolder.goalDifference.setText(standingsDataList.getTotal() != null && standingsDataList.getTotal().getGoal_difference() != null ? "" + standingsDataList.getTotal().getGoal_difference() : "0");
        standingsHolder.pointsCount.setText(standingsDataList.getPoints() != null ? "" + standingsDataList.getPoints() : "0");
        // The last row of a group shows the shadow instead of the divider
        if (position != standings.size() - 1) {
            // Example with groups A, A, B: row 0 gets the divider, row 1 gets the shadow because
            // the next row is in group B, and row 2 is the last row.
            if (standingsDataList.getGroup_name() != null && standings.get(position + 1).getGroup_name() != null) {
                if (!standingsDataList.getGroup_name().equalsIgnoreCase(standings.get(position + 1).getGroup_name())) {

                    standingsHolder.shadowLayout.setVisibility(View.VISIBLE);
                    standingsHolder.divider.setVisibility(View.GONE);

                } else {
                    standingsHolder.divider.setVisibility(View.VISIBLE);
                    standingsHolder.shadowLayout.setVisibility(View.GONE);
                }
            } else {
                standingsHolder.divider.setVisibility(View.VISIBLE);
                standingsHolder.shadowLayout.setVisibility(View.GONE);
            }
        } else {
            // The last row always gets the divider and no shadow, whatever its group.
            standingsHolder.divider.setVisibility(View.VISIBLE);
            standingsHolder.shadowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_table_standing, parent, false);
        return new StandingsHolder(view);
    }

    /**
     * Non-static inner class, so its click listener can read the adapter's standings and call
     * openTeamDetail.
     */
    public class StandingsHolder extends RecyclerView.ViewHolder {

        RelativeLayout shadowLayout;
        LinearLayout topLayout;
        LinearLayout headerLayout;

        AppCompatImageView teamLogo;

        MyTextView groupName, teamName, standingNumber, playedCount, winsCount, drawsCount, lossesCount, goalDifference, pointsCount;
        View divider;

        public StandingsHolder(View itemView) {
            super(itemView);
            divider = itemView.findViewById(R.id.divider);
            shadowLayout = itemView.findViewById(R.id.relShadow);
            topLayout = itemView.findViewById(R.id.linToplayout);
            headerLayout = itemView.findViewById(R.id.linHeaderLayout);

            teamLogo = itemView.findViewById(R.id.ivTeamLogo);
            groupName = itemView.findViewById(R.id.tvGroup);
            standingNumber = itemView.findViewById(R.id.tvStandingNumber);
            teamName = itemView.findViewById(R.id.tvStandingName);
            playedCount = itemView.findViewById(R.id.tvStandingP);
            winsCount = itemView.findViewById(R.id.tvStandingW);
            drawsCount = itemView.findViewById(R.id.tvStandingD);
            lossesCount = itemView.findViewById(R.id.tvStandingL);
            goalDifference = itemView.findViewById(R.id.tvStandingPlusMinus);
            pointsCount = itemView.findViewById(R.id.tvStandingPTS);

            // The listener is set on the card view inside the row, not on the row itself, so only
            // taps on the card open the team.
            itemView.findViewById(R.id.cardView).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getLayoutPosition();
                    // The position is checked against NO_POSITION and against the current list
                    // size, so a tap on a row that is no longer in the layout, or past the end of
                    // the list, does nothing.
                    if (pos != RecyclerView.NO_POSITION && standings.size() > pos) {
                        openTeamDetail(standings.get(pos).getTeam_id() + "", standings.get(pos).getTeam_name());
                    }
                }
            });
        }
    }
}
