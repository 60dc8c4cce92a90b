/*
 * Shows side-by-side match statistics for two teams: onCreateView looks up and tints the text and
 * bar views, fillStats writes one StatsData entry per side into them, and onMatchUpdated decides
 * when fillStats runs. fillStats needs the views, so it returns false until onCreateView has run,
 * and onMatchUpdated stores that result in statsLoaded so that an early update is retried. After
 * the first successful draw, an update redraws only while the host activity is a
 * MatchDetailActivity reporting a live match. Each count is shown as text and as a pair of bars
 * that share one maximum, the sum of both sides.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import app.util.MatchUtils;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.api.models.Stats;
import com.landenex.mysport.api.models.StatsData;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class MatchStatsFragment extends BaseFragment {
    /**
     * Possession is shown as a label, one bar and a number per side, and fillStats hides all four
     * together when the right-hand entry has no possession time.
     */
    ProgressBar possessionBar;
    MyTextView possessionLabel;
    MyTextView possessionLeftText;
    MyTextView possessionRightText;
    MyTextView attemptsLeftText;
    MyTextView attemptsRightText;
    MyTextView cornersLeftText;
    MyTextView cornersRightText;
    MyTextView shotOnTargetLeftText;
    MyTextView shotOnTargetRightText;
    /**
     * Shots off target have only text views, and no bar is drawn for them.
     */
    MyTextView shotOffTargetRightText;
    MyTextView shotOffTargetLeftText;
    MyTextView offsidesLeftText;
    MyTextView offsidesRightText;
    MyTextView foulsLeftText;
    MyTextView foulsRightText;
    MyTextView savesLeftText;
    MyTextView savesRightText;

    MyTextView yellowCardLeftText;
    MyTextView yellowCardRightText;
    MyTextView redCardLeftText;
    MyTextView redCardRightText;


    ProgressBar loadingBar;
    LinearLayout statsLayout;
    LinearLayout noRecordsLayout;
    /**
     * Kept from onCreateView, which returns it as the fragment's view.
     */
    View rootView;
    /**
     * Set by the first onMatchUpdated that draws the stats and never cleared in this class, so every later update must
     * pass the live-match check.
     */
    boolean statsLoaded = false;

    /**
     * Bars come in left/right pairs, one pair per statistic. fillStats gives both bars of a pair
     * the same maximum, so each bar's fill shows that side's share of the combined count.
     */
    ProgressBar cornersBarLeft;
    ProgressBar cornersBarRight;
    ProgressBar attemptsBarLeft;
    ProgressBar attemptsBarRight;
    ProgressBar shotOnTargetBarLeft;
    ProgressBar shotOnTargetBarRight;
    ProgressBar offsidesBarLeft;
    ProgressBar offsidesBarRight;
    ProgressBar foulsBarLeft;
    ProgressBar foulsBarRight;
    ProgressBar savesBarLeft;
    ProgressBar savesBarRight;
    ProgressBar yellowCardBarLeft;
    ProgressBar yellowCardBarRight;
    ProgressBar redCardBarLeft;
    ProgressBar redCardBarRight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment system attaches the returned view
        // itself.
        rootView = inflater.inflate(R.layout.fragment_match_state, container, false);
        possessionLabel = (MyTextView) rootView.findViewById(R.id.txtPossession);
        possessionBar = (ProgressBar) rootView.findViewById(R.id.progressBarPossession);
        // The single possession bar goes through tintProgressBars, unlike the paired bars below.
        MatchUtils.tintProgressBars(activity,possessionBar);
        possessionLeftText = (MyTextView) rootView.findViewById(R.id.txtPossessionLeft);
        attemptsLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalAttemptsLeft);
        cornersLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalCornersLeft);
        shotOnTargetLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalShotOnTargetLeft);
        shotOffTargetLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalShotOffTargetLeft);
        offsidesLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalOffsidesLeft);
        foulsLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalFoulsLeft);
        savesLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalSavesLeft);
        yellowCardLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalYellowCardLeft);
        redCardLeftText = (MyTextView) rootView.findViewById(R.id.txtTotalRedCardLeft);

        possessionRightText = (MyTextView) rootView.findViewById(R.id.txtPossessionRight);
        attemptsRightText = (MyTextView) rootView.findViewById(R.id.txtTotalAttemptsRight);
        cornersRightText = (MyTextView) rootView.findViewById(R.id.txtTotalCornersRight);
        shotOnTargetRightText = (MyTextView) rootView.findViewById(R.id.txtTotalShotOnTargetRight);
        shotOffTargetRightText = (MyTextView) rootView.findViewById(R.id.txtTotalShotOffTargetRight);
        offsidesRightText = (MyTextView) rootView.findViewById(R.id.txtTotalOffsidesRight);
        foulsRightText = (MyTextView) rootView.findViewById(R.id.txtTotalFoulsRight);
        savesRightText = (MyTextView) rootView.findViewById(R.id.txtTotalSavesRight);
        yellowCardRightText = (MyTextView) rootView.findViewById(R.id.txtTotalYellowCardRight);
        redCardRightText = (MyTextView) rootView.findViewById(R.id.txtTotalRedCardsRight);


        attemptsBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarLeftTotalAttempts);
        cornersBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarCornersLeft);
        shotOnTargetBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarLeftShotOnTarget);
        offsidesBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarLeftOffsides);
        foulsBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarLeftFouls);
        savesBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarLeftSaves);
        yellowCardBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarLeftYellowCard);
        redCardBarLeft = (ProgressBar) rootView.findViewById(R.id.progressBarLeftRedCard);

        attemptsBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarRightTotalAttempts);
        cornersBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarCornersRight);
        shotOnTargetBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarRightShotOnTarget);
        offsidesBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarRightOffsides);
        foulsBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarRightFouls);
        savesBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarRightSaves);
        yellowCardBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarRightYellowCard);
        redCardBarRight = (ProgressBar) rootView.findViewById(R.id.progressBarRightRedCard);

        // Each left bar is tinted with true, and each right bar in the next block with false. That
        // flag is the only difference between the two sides' tint calls.
        MatchUtils.tintProgressBar(activity,attemptsBarLeft,true);
        MatchUtils.tintProgressBar(activity,cornersBarLeft,true);
        MatchUtils.tintProgressBar(activity,shotOnTargetBarLeft,true);
        MatchUtils.tintProgressBar(activity,offsidesBarLeft,true);
        MatchUtils.tintProgressBar(activity,foulsBarLeft,true);
        MatchUtils.tintProgressBar(activity,savesBarLeft,true);
        MatchUtils.tintProgressBar(activity,yellowCardBarLeft,true);
        MatchUtils.tintProgressBar(activity,redCardBarLeft,true);

        MatchUtils.tintProgressBar(activity,attemptsBarRight,false);
        MatchUtils.tintProgressBar(activity,cornersBarRight,false);
        MatchUtils.tintProgressBar(activity,shotOnTargetBarRight,false);
        MatchUtils.tintProgressBar(activity,offsidesBarRight,false);
        MatchUtils.tintProgressBar(activity,foulsBarRight,false);
        MatchUtils.tintProgressBar(activity,savesBarRight,false);
        MatchUtils.tintProgressBar(activity,yellowCardBarRight,false);
        MatchUtils.tintProgressBar(activity,redCardBarRight,false);

        loadingBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        statsLayout = (LinearLayout) rootView.findViewById(R.id.layStats);
        // Once this is assigned, fillStats treats the view as ready. Before onCreateView it is
        // null and fillStats returns false.
        noRecordsLayout = rootView.findViewById(R.id.layoutNoRecords);
        // Hidden until fillStats chooses between the stats layout and the no-records panel.
        noRecordsLayout.setVisibility(View.GONE);


        return rootView;
    }


    /**
     * Writes the first two entries of result's data into the left and right columns. Returns false
     * only when onCreateView has not run yet. Every other path, including a null result, null
     * data, empty data or a single entry, shows either the no-records panel or the stats and
     * returns true.
     */
    public boolean fillStats(Stats result) {
        if(noRecordsLayout == null){
            return false;
        }
        // Lets in a non-null result whose data is null or non-empty, while a null result or an
        // empty list goes to the else branch at the end. Null data still gets in here and is sent
        // to the no-records panel by the size check below.
        if (result != null && (result.getData() == null || result.getData().size() != 0)) {

            // Single-element lists, so ls.get(0) is the left team and rs.get(0) the right. For
            // example, data with three entries uses entries 0 and 1 and ignores entry 2.
            List<StatsData> ls = new ArrayList<StatsData>();
            List<StatsData> rs = new ArrayList<StatsData>();
            // Data with fewer than two entries shows the no-records panel, since get(1) supplies
            // the right-hand column.
            if (result.getData() != null && result.getData().size() > 1) {
                ls.add(result.getData().get(0));
                rs.add(result.getData().get(1));
            } else {
                noRecordsLayout.setVisibility(View.VISIBLE);
                statsLayout.setVisibility(View.GONE);
                return true;
            }
            // Each text shows the field's value, or "0" when the field is null. For shot counts,
            // "0" is also shown when the shots object itself is null.
            possessionLeftText.setText(ls.get(0).getPossessiontime()!=null ? ls.get(0).getPossessiontime() + "" : "0");
            attemptsLeftText.setText(ls.get(0).getShots()!=null && ls.get(0).getShots().getTotal()!=null ? ls.get(0).getShots().getTotal() + "" : "0");
            cornersLeftText.setText(ls.get(0).getCorners()!=null ? ls.get(0).getCorners() + "" : "0");
            shotOnTargetLeftText.setText(ls.get(0).getShots()!=null && ls.get(0).getShots().getOngoal()!=null ? ls.get(0).getShots().getOngoal() + "" : "0");
            shotOffTargetLeftText.setText(ls.get(0).getShots()!=null && ls.get(0).getShots().getOffgoal()!=null ? ls.get(0).getShots().getOffgoal() + "" : "0");
            offsidesLeftText.setText(ls.get(0).getOffsides()!=null ? ls.get(0).getOffsides() + "" : "0");
            foulsLeftText.setText(ls.get(0).getFouls()!=null ? ls.get(0).getFouls() + "" : "0");
            savesLeftText.setText(ls.get(0).getSaves()!=null ? ls.get(0).getSaves() + "" : "0");
            yellowCardLeftText.setText(ls.get(0).getYellowcards()!=null ? ls.get(0).getYellowcards() + "" : "0");
            redCardLeftText.setText(ls.get(0).getRedcards()!=null ? ls.get(0).getRedcards() + "" : "0");
            possessionRightText.setText(rs.get(0).getPossessiontime()!=null ? rs.get(0).getPossessiontime() + "" : "0");
            attemptsRightText.setText(rs.get(0).getShots()!=null && rs.get(0).getShots().getTotal()!=null ? rs.get(0).getShots().getTotal() + "" : "0");
            cornersRightText.setText(rs.get(0).getCorners()!=null ? rs.get(0).getCorners() + "" : "0");
            shotOnTargetRightText.setText(rs.get(0).getShots()!=null && rs.get(0).getShots().getOngoal()!=null ? rs.get(0).getShots().getOngoal() + "" : "0");
            shotOffTargetRightText.setText(rs.get(0).getShots()!=null && rs.get(0).getShots().getOffgoal()!=null ? rs.get(0).getShots().getOffgoal() + "" : "0");
            offsidesRightText.setText(rs.get(0).getOffsides()!=null ? rs.get(0).getOffsides() + "" : "0");
            foulsRightText.setText(rs.get(0).getFouls()!=null ? rs.get(0).getFouls() + "" : "0");
            savesRightText.setText(rs.get(0).getSaves()!=null ? rs.get(0).getSaves() + "" : "0");
            yellowCardRightText.setText(rs.get(0).getYellowcards()!=null ? rs.get(0).getYellowcards() + "" : "0");
            redCardRightText.setText(rs.get(0).getRedcards()!=null ? rs.get(0).getRedcards() + "" : "0");
            // Possession visibility follows the right-hand value only. If it is null, the whole
            // possession row is hidden even when the left value exists. If it is set, a missing
            // left value still shows as "0".
            if (rs.get(0).getPossessiontime() == null) {
                possessionBar.setVisibility(View.GONE);
                possessionRightText.setVisibility(View.GONE);
                possessionLeftText.setVisibility(View.GONE);
                possessionLabel.setVisibility(View.GONE);
            } else {
                possessionLabel.setVisibility(View.VISIBLE);
                possessionBar.setVisibility(View.VISIBLE);
                possessionRightText.setVisibility(View.VISIBLE);
                possessionLeftText.setVisibility(View.VISIBLE);
                String possessionVal = rs.get(0).getPossessiontime()!=null ? rs.get(0).getPossessiontime() + "" : "0";
                // The bar's secondary progress is the right side's possession time, parsed from
                // its text form, and the primary progress is not set here. The null case never
                // reaches this line, so the "0" fallback in possessionVal goes unused.
                possessionBar.setSecondaryProgress(Integer.parseInt(possessionVal));
            }
            // Bars use the same null-to-zero rule as the texts. With 6 left and 3 right attempts,
            // the max is 9, the left bar fills 6/9 and the right 3/9. With 0 and 0, both max and
            // progress are 0.
            int leftTotalAttempts = ls.get(0).getShots()!=null && ls.get(0).getShots().getTotal()!=null ? ls.get(0).getShots().getTotal() : 0;
            int rightTotalAttempts = rs.get(0).getShots()!=null && rs.get(0).getShots().getTotal()!=null ? rs.get(0).getShots().getTotal() : 0;
            int totalAttempts = leftTotalAttempts + rightTotalAttempts;
            // setMax comes before setProgress because ProgressBar clamps progress to its current
            // maximum. With the order swapped, a count above the previous maximum would be cut
            // down to that maximum.
            attemptsBarRight.setMax(totalAttempts);
            attemptsBarLeft.setMax(totalAttempts);
            attemptsBarRight.setProgress(rightTotalAttempts);
            attemptsBarLeft.setProgress(leftTotalAttempts);

            int leftTotalCorners = ls.get(0).getCorners()!=null ? ls.get(0).getCorners() : 0;
            int rightTotalCorners = rs.get(0).getCorners()!=null ? rs.get(0).getCorners() : 0;
            int totalCorners = leftTotalCorners + rightTotalCorners;
            cornersBarLeft.setMax(totalCorners);
            cornersBarRight.setMax(totalCorners);
            cornersBarRight.setProgress(rightTotalCorners);
            cornersBarLeft.setProgress(leftTotalCorners);

            int leftTotalShotOnTarget = ls.get(0).getShots()!=null && ls.get(0).getShots().getOngoal()!=null ? ls.get(0).getShots().getOngoal() : 0;
            int rightTotalShotOnTarget = rs.get(0).getShots()!=null && rs.get(0).getShots().getOngoal()!=null ? rs.get(0).getShots().getOngoal() : 0;
            int totalShotOnTarget = leftTotalShotOnTarget + rightTotalShotOnTarget;
            shotOnTargetBarLeft.setMax(totalShotOnTarget);
            shotOnTargetBarRight.setMax(totalShotOnTarget);
            shotOnTargetBarRight.setProgress(rightTotalShotOnTarget);
            shotOnTargetBarLeft.setProgress(leftTotalShotOnTarget);

            int leftTotalOffsides = ls.get(0).getOffsides()!=null ? ls.get(0).getOffsides() : 0;
            int rightTotalOffsides = rs.get(0).getOffsides()!=null ? rs.get(0).getOffsides() : 0;
            int totalOffsides = leftTotalOffsides + rightTotalOffsides;
            offsidesBarRight.setMax(totalOffsides);
            offsidesBarLeft.setMax(totalOffsides);
            offsidesBarRight.setProgress(rightTotalOffsides);
            offsidesBarLeft.setProgress(leftTotalOffsides);

            int leftTotalFouls = ls.get(0).getFouls()!=null ? ls.get(0).getFouls() : 0;
            int rightTotalFouls = rs.get(0).getFouls()!=null ? rs.get(0).getFouls() : 0;
            int totalFouls = leftTotalFouls + rightTotalFouls;
            foulsBarLeft.setMax(totalFouls);
            foulsBarRight.setMax(totalFouls);
            foulsBarRight.setProgress(rightTotalFouls);
            foulsBarLeft.setProgress(leftTotalFouls);

            int leftTotalSaves = ls.get(0).getSaves()!=null ? ls.get(0).getSaves() : 0;
            int rightTotalSaves = rs.get(0).getSaves()!=null ? rs.get(0).getSaves() : 0;
            int totalSaves = leftTotalSaves + rightTotalSaves;
            savesBarRight.setMax(totalSaves);
            savesBarLeft.setMax(totalSaves);
            savesBarRight.setProgress(rightTotalSaves);
            savesBarLeft.setProgress(leftTotalSaves);

            int leftTotalYellowCard = ls.get(0).getYellowcards()!=null ? ls.get(0).getYellowcards() : 0;
            int rightTotalYellowCard = rs.get(0).getYellowcards()!=null ? rs.get(0).getYellowcards() : 0;
            int totalYellowCards = leftTotalYellowCard + rightTotalYellowCard;
            yellowCardBarRight.setMax(totalYellowCards);
            yellowCardBarLeft.setMax(totalYellowCards);
            yellowCardBarRight.setProgress(rightTotalYellowCard);
            yellowCardBarLeft.setProgress(leftTotalYellowCard);

            int leftTotalRedCard = ls.get(0).getRedcards()!=null ? ls.get(0).getRedcards() : 0;
            int rightTotalRedCard =rs.get(0).getRedcards()!=null ? rs.get(0).getRedcards() : 0;
            int totalRedCards = leftTotalRedCard + rightTotalRedCard;
            redCardBarRight.setMax(totalRedCards);
            redCardBarLeft.setMax(totalRedCards);
            redCardBarRight.setProgress(rightTotalRedCard);
            redCardBarLeft.setProgress(leftTotalRedCard);

            // Reached only with two or more entries, and switches any earlier no-records state
            // back to the stats.
            noRecordsLayout.setVisibility(View.GONE);
            statsLayout.setVisibility(View.VISIBLE);
        }else{
            // Reached with a null result or an empty data list.
            noRecordsLayout.setVisibility(View.VISIBLE);
            statsLayout.setVisibility(View.GONE);
        }
        return true;
    }

    /**
     * Called with each match update, and always returns true whether or not anything was redrawn.
     * match must not be null, since getStats is called on it directly.
     */
    public boolean onMatchUpdated(SMMatch match){
        Stats stats = match.getStats();
        // The first update always fills the stats; later ones only while the match is live
        if(!statsLoaded){
            // If the view is not built yet, fillStats returns false, statsLoaded stays false and
            // the next update tries the first fill again.
            statsLoaded = fillStats(stats);
            return true;
        }else if(!statsLoaded  || !(activity instanceof MatchDetailActivity && ((MatchDetailActivity) activity).isLiveMatch())){
            return true;
        }
        // statsLoaded is already set when this runs, and the match is live.
        fillStats(stats);

        return true;
    }
}
