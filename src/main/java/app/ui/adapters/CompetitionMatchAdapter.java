/*
 * Binds a list of matches into rows that show both teams' logos, names and scores, the match date,
 * and a W, D or L badge judged from the side of the team whose id the adapter was given. The
 * holder caches its views and their layout typefaces once, and each bind first resets those
 * typefaces and then bolds only the winning side, so recycled rows carry no old styling. Only the
 * first row shows the recent-matches badge. Tapping a row reads the match at its layout position,
 * runs the interstitial ad step, and opens the match detail screen once that step reports it is
 * finished.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import app.util.InterstitialAds;
import app.util.MatchUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.List;

/**
 * The activity, list and team id are held by reference and read at bind and click time.
 * currentTeamId is dereferenced whenever a match is not a draw, so it must be non-null by then.
 */
public class CompetitionMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Activity activity;
    String currentTeamId;
    List<SMMatch> matches;

    public CompetitionMatchAdapter(Activity activity, List<SMMatch> matches, String currentTeamId) {
        this.activity = activity;
        this.currentTeamId = currentTeamId;
        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CompetitionMatchHolder competitionMatchHolder = (CompetitionMatchHolder) holder;
        SMMatch smMatch = matches.get(position);
        // A remote logo is loaded only when the whole chain down to a non-empty path is present;
        // otherwise the placeholder is set directly, which also replaces any logo left over in a
        // recycled row. If the load fails, Glide shows the same placeholder, and it caches both
        // the source and the decoded image on disk.
        if (smMatch != null && smMatch.getLocalTeam() != null && smMatch.getLocalTeam().getTeamData() != null && !TextUtils.isEmpty(smMatch.getLocalTeam().getTeamData().getLogo_path())) {
            Glide
                    .with(holder.itemView.getContext())
                    .load(smMatch.getLocalTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(competitionMatchHolder.team1Logo);
        } else {
            competitionMatchHolder.team1Logo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_football_club));
        }
        if (smMatch != null && smMatch.getVisitorTeam() != null && smMatch.getVisitorTeam().getTeamData() != null && !TextUtils.isEmpty(smMatch.getVisitorTeam().getTeamData().getLogo_path())) {
            Glide
                    .with(holder.itemView.getContext())
                    .load(smMatch.getVisitorTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club).dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(competitionMatchHolder.team2Logo);
        } else {
            competitionMatchHolder.team2Logo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_football_club));
        }

        // Both branches set the visibility because rows are recycled, so a badge left visible on
        // an old first row must be hidden again.
        if (position == 0) {
            competitionMatchHolder.recentMatchesBadge.setVisibility(View.VISIBLE);
        } else {
            competitionMatchHolder.recentMatchesBadge.setVisibility(View.GONE);
        }

        competitionMatchHolder.matchDate.setText(MatchUtils.formatDayMonth(smMatch.getTime().getStarting_at().getDate()));
        competitionMatchHolder.team1Name.setText(smMatch.getLocalTeam().getTeamData().getName());

        // A missing scores object or score counts as 0, so a match without scores shows 0 - 0 and
        // a D badge. The value is turned into a string and parsed back, so a non-numeric value
        // would throw NumberFormatException.
        int homeScore = smMatch.getScores() != null && smMatch.getScores().getLocalteam_score() != null ? Integer.parseInt(smMatch.getScores().getLocalteam_score() + "") : 0;
        int awayScore = smMatch.getScores() != null && smMatch.getScores().getVisitorteam_score() != null ? Integer.parseInt(smMatch.getScores().getVisitorteam_score() + "") : 0;
        competitionMatchHolder.team1Score.setText(homeScore + "");
        competitionMatchHolder.team2Score.setText(awayScore + "");
        competitionMatchHolder.team2Name.setText(smMatch.getVisitorTeam().getTeamData().getName());
        // Result is seen from the side of the current team
        if (homeScore == awayScore) {
            competitionMatchHolder.currentTeamResult.setText("D");
        } else if (homeScore > awayScore) {
            // The home team id is compared as a string, ignoring case. Example: 2 - 1 with
            // currentTeamId equal to the home id gives W; with any other id, including the
            // visitor's, it gives L.
            if (currentTeamId.equalsIgnoreCase(smMatch.getLocalteam_id() + "")) {
                competitionMatchHolder.currentTeamResult.setText("W");
            } else {
                competitionMatchHolder.currentTeamResult.setText("L");
            }
        } else {
            // The away side won here, so the result is the reverse: L for the home team, W for
            // anyone else.
            if (currentTeamId.equalsIgnoreCase(smMatch.getLocalteam_id() + "")) {
                competitionMatchHolder.currentTeamResult.setText("L");
            } else {
                competitionMatchHolder.currentTeamResult.setText("W");
            }
        }
        // Only W and L tint the badge background, multiplying with green or red. D clears the
        // tint.
        if (competitionMatchHolder.currentTeamResult.getText().equals("W")) {
            // mutate() gives this badge its own drawable state, so the tint does not spread to
            // other views sharing the same background resource.
            competitionMatchHolder.currentTeamResult.getBackground().mutate().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
        } else if (competitionMatchHolder.currentTeamResult.getText().equals("L")) {
            competitionMatchHolder.currentTeamResult.getBackground().mutate().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        } else {
            competitionMatchHolder.currentTeamResult.getBackground().mutate().clearColorFilter();
        }
        // The bold face is loaded from the app assets on every bind.
        Typeface face = Typeface.createFromAsset(activity.getAssets(), "fonts/NunitoSans-Bold.ttf");
        // Each name and score goes back to the typeface cached when the holder was created, so a
        // recycled row that bolded a winner before does not keep it. Then only the higher-scoring
        // side gets the bold face, and a draw leaves both plain.
        competitionMatchHolder.team1Name.setTypeface(competitionMatchHolder.team1NameFace);
        competitionMatchHolder.team1Score.setTypeface(competitionMatchHolder.team1ScoreFace);
        competitionMatchHolder.team2Name.setTypeface(competitionMatchHolder.team2NameFace);
        competitionMatchHolder.team2Score.setTypeface(competitionMatchHolder.team2ScoreFace);
        if (homeScore > awayScore) {
            competitionMatchHolder.team1Name.setTypeface(face);
            competitionMatchHolder.team1Score.setTypeface(face);
        } else if (homeScore < awayScore) {
            competitionMatchHolder.team2Name.setTypeface(face);
            competitionMatchHolder.team2Score.setTypeface(face);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_competition_match, parent, false);
        return new CompetitionMatchHolder(view);
    }

    /**
     * Non-static inner class, so its click listener can read the adapter's matches and activity
     * directly.
     */
    public class CompetitionMatchHolder extends RecyclerView.ViewHolder {

        AppCompatImageView team1Logo, team2Logo;
        MyTextView recentMatchesBadge, matchDate, team1Name, team2Name, team1Score, team2Score, currentTeamResult;
        Typeface team1NameFace, team2NameFace, team1ScoreFace, team2ScoreFace;

        public CompetitionMatchHolder(View itemView) {
            super(itemView);
            team1Logo = itemView.findViewById(R.id.ivTeam1Image);
            team2Logo = itemView.findViewById(R.id.ivTeam2Image);
            recentMatchesBadge = itemView.findViewById(R.id.tvRecentMatches);
            matchDate = itemView.findViewById(R.id.tvMatchDate);
            team1Name = itemView.findViewById(R.id.tvTeam1);
            team2Name = itemView.findViewById(R.id.tvTeam2);
            team1Score = itemView.findViewById(R.id.tvTeam1Score);
            team2Score = itemView.findViewById(R.id.tvTeam2Score);
            currentTeamResult = itemView.findViewById(R.id.tvCurrentTeamResult);
            // The typefaces are read before any bind changes them, so they keep the layout's own
            // styling for the reset in onBindViewHolder.
            team1NameFace = team1Name.getTypeface();
            team2NameFace = team2Name.getTypeface();
            team1ScoreFace = team1Score.getTypeface();
            team2ScoreFace = team2Score.getTypeface();
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // NO_POSITION means the row has no place in the current layout, so the tap is
                    // ignored rather than indexing the list with -1.
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
                    // The match is taken at tap time, before the ad step, so the detail screen
                    // gets the match that was tapped even if the ad takes a while.
                    final SMMatch match = matches.get(getLayoutPosition());
                    // Navigation happens only inside onFinished, so the detail screen opens after
                    // the ad step completes.
                    InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                        @Override
                        public void onFinished() {
                            Intent startIntent = new Intent(activity, MatchDetailActivity.class);
                            // The match is passed whole as "matchData", so SMMatch must be
                            // Parcelable or Serializable. It is read at tap time, before the ad
                            // step.
                            startIntent.putExtra("matchData", match);
                            activity.startActivity(startIntent);
                        }
                    });

                }
            });
        }
    }
}
