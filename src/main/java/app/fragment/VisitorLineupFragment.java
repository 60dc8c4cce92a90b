/*
 * Shows the visitor team's lineup, taken from the lineup field of the parent LineupFragment2. It
 * shows a player list through BenchAdapter, plus a formation map when the host
 * MatchDetailActivity's match has a visitor formation, or a no-records panel when there are no
 * players. onCreateView builds the views and calls refreshLineups once. refreshLineups is public
 * and can run again when the lineup changes, choosing between updating the adapter and rebuilding.
 * Tapping a player may first show an interstitial ad, then opens PlayerDetailActivity.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.BenchAdapter;
import app.util.AppPreferences;
import app.util.InterstitialAds;
import app.util.MatchUtils;

import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PlayerClickListener2;
import com.landenex.mysport.api.models.BenchData;
import com.landenex.mysport.api.models.MatchLineup;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;
import com.landenex.mysport.ui.activity.PlayerDetailActivity;

public class VisitorLineupFragment extends BaseFragment {
    RecyclerView lineupRecycler;
    BenchAdapter lineupAdapter;
    LinearLayout noRecordsLayout;
    LinearLayout lineupsLayout;
    MyTextView formationTitle;

    LinearLayout formationLayout;
    LinearLayout lineupMapLayout;

    /**
     * True after a refresh that found at least one visitor player, false after one that found
     * none.
     */
    boolean hasLineups=false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View leftTeamLineupLayout = inflater.inflate(R.layout.fragment_match_player_local_visitor_team, container, false);
        formationTitle = (MyTextView) leftTeamLineupLayout.findViewById(R.id.tvFormationTitleLeft);
        formationLayout = (LinearLayout) leftTeamLineupLayout.findViewById(R.id.linFormationsLeft);
        lineupMapLayout = (LinearLayout) leftTeamLineupLayout.findViewById(R.id.lin_line_up_map_left);
        lineupRecycler = (RecyclerView) leftTeamLineupLayout.findViewById(R.id.recyclerLeftTeamLineups);
        noRecordsLayout = leftTeamLineupLayout.findViewById(R.id.layoutNoRecords);
        noRecordsLayout.setVisibility(View.GONE);
        lineupsLayout = leftTeamLineupLayout.findViewById(R.id.linLeftTeamLineups);


        lineupRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        lineupRecycler.setNestedScrollingEnabled(false);
        // Hidden until refreshLineups finds players. That call must follow the lookups above,
        // since it does nothing while noRecordsLayout is null.
        lineupsLayout.setVisibility(View.GONE);
        refreshLineups();

        // Picks dark or light event icons from the stored night-mode flag, using the light ones
        // when the flag was never saved.
        boolean isNightModeDarkTheme = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);


        AppCompatImageView ivGoal = (AppCompatImageView) leftTeamLineupLayout.findViewById(R.id.ivGoalIcon);
        ivGoal.setImageDrawable(ContextCompat.getDrawable(activity, isNightModeDarkTheme ? R.drawable.ic_event_goal_dark : R.drawable.ic_event_goal_light));

        AppCompatImageView ivPenMissed = (AppCompatImageView) leftTeamLineupLayout.findViewById(R.id.ivPenaltyMissedIcon);
        ivPenMissed.setImageDrawable(ContextCompat.getDrawable(activity, isNightModeDarkTheme ? R.drawable.ic_event_penalty_missed_dark : R.drawable.ic_event_penalty_missed_light));

        AppCompatImageView ivPenScore = (AppCompatImageView) leftTeamLineupLayout.findViewById(R.id.ivPenaltyScoreIcon);
        ivPenScore.setImageDrawable(ContextCompat.getDrawable(activity, isNightModeDarkTheme ? R.drawable.ic_event_penalty_scored_dark : R.drawable.ic_event_penalty_scored_light));

        return leftTeamLineupLayout;

    }

    /**
     * Can be called before the view exists. While noRecordsLayout is still null, or when getParentFragment() gives
     * null, it returns with nothing changed.
     */
    public void refreshLineups(){
        // The cast assumes the parent is a LineupFragment2, because the lineup is held there and
        // not in this fragment.
        LineupFragment2 fragment = (LineupFragment2) this.getParentFragment();
        if(noRecordsLayout == null || fragment == null){
            return;
        }
        MatchLineup lineup = fragment.lineup;
        if(lineup != null && lineup.getVisitorteam() != null && lineup.getVisitorteam().size() > 0){
            noRecordsLayout.setVisibility(View.GONE);
            lineupsLayout.setVisibility(View.VISIBLE);
            hasLineups = true;

            // Same number of players: update the existing adapter instead of rebuilding the view
            if(lineupAdapter != null && lineup.getVisitorteam().size() == lineupAdapter.getItemCount()) {
                lineupAdapter.setBench(lineup.getVisitorteam());
            } else {

                // Casts the activity to MatchDetailActivity, so the host must be one. The
                // formation block is shown only when the match, its formations and a non-empty
                // visitor formation string all exist.
                if (((MatchDetailActivity) activity).getMatch() != null && ((MatchDetailActivity) activity).getMatch().getFormations() != null && !TextUtils.isEmpty(((MatchDetailActivity) activity).getMatch().getFormations().getVisitorteam_formation())) {
                    formationTitle.setText(getString(R.string.formation) + " " + ((MatchDetailActivity) activity).getMatch().getFormations().getVisitorteam_formation());
                    MatchUtils.buildFormationRows(activity, ((MatchDetailActivity) activity).getMatch().getFormations().getVisitorteam_formation(), lineup.getVisitorteam(), lineupMapLayout, R.drawable.ic_tshirt_1, 1);
                    formationLayout.setVisibility(View.VISIBLE);
                }else{
                    formationLayout.setVisibility(View.GONE);
                }


                lineupAdapter = new BenchAdapter(activity, lineup.getVisitorteam(), new PlayerClickListener2() {
                    @Override
                    public void choosePosition(final BenchData benchData) {
                        // The player is added as the playerInfo extra and the detail screen
                        // started only inside onFinished, so it opens after any ad has been
                        // handled.
                        InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_PLAYER_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                            @Override
                            public void onFinished() {
                                Intent intent = new Intent(activity, PlayerDetailActivity.class);
                                intent.putExtra("playerInfo", benchData);
                                startActivity(intent);
                            }
                        });
                    }
                });
                lineupRecycler.setAdapter(lineupAdapter);
            }
        }else{
            // A missing lineup or an empty visitor list clears hasLineups and shows the no-records
            // panel, while the existing adapter is left attached.
            hasLineups = false;
            lineupsLayout.setVisibility(View.GONE);
            noRecordsLayout.setVisibility(View.VISIBLE);
        }
    }
}
