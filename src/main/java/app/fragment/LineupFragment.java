/*
 * Shows the local team's lineup for a match: a formation diagram built from the formation string,
 * and a list of players that can be tapped. Data comes from the parent LineupFragment2's lineup
 * field and from the host MatchDetailActivity's match, so the fragment must sit inside that parent
 * within that activity. bindLineup is public and can be repeated: a changed player count rebuilds
 * the adapter, while an equal count only swaps its data. Tapping a player goes through
 * InterstitialAds before PlayerDetailActivity opens.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BenchAdapter;

import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PlayerClickListener2;
import com.landenex.mysport.api.models.BenchData;
import com.landenex.mysport.api.models.MatchLineup;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;
import com.landenex.mysport.ui.activity.PlayerDetailActivity;

import app.util.AppPreferences;
import app.util.InterstitialAds;
import app.util.MatchUtils;

public class LineupFragment extends BaseFragment {

    BenchAdapter adapter;

    MyTextView formationTitle;
    LinearLayout formationLayout;
    LinearLayout lineMapLayout;
    LinearLayout lineupLayout;
    LinearLayout noRecordsLayout;
    RecyclerView recyclerView;
    /**
     * Records whether the last bind found any local-team players.
     */
    boolean hasLineup = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_match_player_local_visitor_team, container, false);
        this.formationTitle = (MyTextView) v.findViewById(R.id.tvFormationTitleLeft);
        this.formationLayout = (LinearLayout) v.findViewById(R.id.linFormationsLeft);
        this.lineMapLayout = (LinearLayout) v.findViewById(R.id.lin_line_up_map_left);
        this.recyclerView = (RecyclerView) v.findViewById(R.id.recyclerLeftTeamLineups);
        this.noRecordsLayout = (LinearLayout) v.findViewById(R.id.layoutNoRecords);
        this.noRecordsLayout.setVisibility(View.GONE);
        this.lineupLayout = (LinearLayout) v.findViewById(R.id.linLeftTeamLineups);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.activity, RecyclerView.VERTICAL, false));
        this.recyclerView.setNestedScrollingEnabled(false);
        this.lineupLayout.setVisibility(View.GONE);
        // Binding here, after every view is found, is what lets bindLineup pass its null check;
        // before onCreateView the views are null and it returns without doing anything.
        bindLineup();
        // Legend icons follow the isNightModeDarkTheme preference and are light by default.
        boolean nightMode = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        ((androidx.appcompat.widget.AppCompatImageView) v.findViewById(R.id.ivGoalIcon)).setImageDrawable(ContextCompat.getDrawable(this.activity, nightMode ? R.drawable.ic_event_goal_dark : R.drawable.ic_event_goal_light));
        ((androidx.appcompat.widget.AppCompatImageView) v.findViewById(R.id.ivPenaltyMissedIcon)).setImageDrawable(ContextCompat.getDrawable(this.activity, nightMode ? R.drawable.ic_event_penalty_missed_dark : R.drawable.ic_event_penalty_missed_light));
        ((androidx.appcompat.widget.AppCompatImageView) v.findViewById(R.id.ivPenaltyScoreIcon)).setImageDrawable(ContextCompat.getDrawable(this.activity, nightMode ? R.drawable.ic_event_penalty_scored_dark : R.drawable.ic_event_penalty_scored_light));
        return v;
    }

    public void bindLineup() {
        // The cast assumes the parent is a LineupFragment2; with no parent fragment the result is
        // null and the method does nothing.
        LineupFragment2 fragment2 = (LineupFragment2) getParentFragment();
        if (this.noRecordsLayout != null && fragment2 != null) {
            MatchLineup lineup = fragment2.lineup;
            // A missing lineup, a missing local-team list or zero players hides the lineup and
            // shows the no-records panel.
            if (lineup == null || lineup.getLocalteam() == null || fragment2.lineup.getLocalteam().size() <= 0) {
                this.hasLineup = false;
                this.lineupLayout.setVisibility(View.GONE);
                this.noRecordsLayout.setVisibility(View.VISIBLE);
                return;
            }
            this.noRecordsLayout.setVisibility(View.GONE);
            this.lineupLayout.setVisibility(View.VISIBLE);
            this.hasLineup = true;
            // An adapter with the same number of players is only refreshed
            if (this.adapter == null || fragment2.lineup.getLocalteam().size() != this.adapter.getItemCount()) {
                // The formation block is shown only when the activity's match has a non-empty
                // local-team formation string. That string, the local players and a shirt drawable
                // go to MatchUtils, which fills the line-map layout; otherwise the block is
                // hidden.
                if (!(((MatchDetailActivity) this.activity).getMatch() == null || ((MatchDetailActivity) this.activity).getMatch().getFormations() == null || TextUtils.isEmpty(((MatchDetailActivity) this.activity).getMatch().getFormations().getLocalteam_formation()))) {
                    this.formationTitle.setText(getString(R.string.formation) + " " + ((MatchDetailActivity) this.activity).getMatch().getFormations().getLocalteam_formation());
                    MatchUtils.buildFormationRows(this.activity, ((MatchDetailActivity) this.activity).getMatch().getFormations().getLocalteam_formation(), fragment2.lineup.getLocalteam(), this.lineMapLayout, R.drawable.ic_tshirt_2, 0);
                    this.formationLayout.setVisibility(View.VISIBLE);
                } else {
                    this.formationLayout.setVisibility(View.GONE);
                }
                // A tap passes the player-details ad counter key to InterstitialAds.showAdIfDue;
                // its onFinished callback opens PlayerDetailActivity with the tapped player in the
                // playerInfo extra.
                this.adapter = new BenchAdapter(this.activity, fragment2.lineup.getLocalteam(), new PlayerClickListener2() {
                    @Override
                    public void choosePosition(final BenchData bench) {
                        InterstitialAds.showAdIfDue(LineupFragment.this.activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_PLAYER_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                            @Override
                            public void onFinished() {
                                Intent i = new Intent(LineupFragment.this.activity, PlayerDetailActivity.class);
                                i.putExtra("playerInfo", bench);
                                LineupFragment.this.startActivity(i);
                            }
                        });
                    }
                });
                this.recyclerView.setAdapter(this.adapter);
                return;
            }
            // For example, with 11 players shown and an update still holding 11, only the data is
            // swapped and the formation diagram is not rebuilt; an update with 18 players takes
            // the branch above and rebuilds both.
            this.adapter.setBench(fragment2.lineup.getLocalteam());
        }
    }
}
