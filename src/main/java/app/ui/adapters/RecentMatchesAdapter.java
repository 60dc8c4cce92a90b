/*
 * Lists a team's past matches as rows with both teams' logos, names and scores plus the match
 * date, and opens the match detail screen when a row is tapped. Logos load through Glide and fall
 * back to a club drawable when missing or when loading fails. A win/draw/loss badge is worked out
 * for the team whose id was given to the constructor, but it is then hidden, while the winning
 * side's name is set in bold. A tap first runs the interstitial-ad check and starts the detail
 * activity only from that check's finished callback.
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import app.util.InterstitialAds;
import app.util.MatchUtils;

import java.util.List;

public class RecentMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Id of the team the result is worked out for. It is compared as text with the match's
     * local-team id, ignoring case.
     */
    String teamId;

    List<SMMatch> matches;
    Activity activity;

    public RecentMatchesAdapter(Activity activity, List<SMMatch> matches, String teamId) {
        this.activity = activity;
        this.teamId = teamId;

        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
        SMMatch match = matches.get(position);

        // Each logo uses the bundled club drawable when any object along the chain is null or the
        // path is empty. Setting that drawable directly also replaces an image left from a
        // recycled row.
        if (match != null && match.getLocalTeam() != null
                && match.getLocalTeam().getTeamData() != null &&
                ! TextUtils.isEmpty(match.getLocalTeam().getTeamData().getLogo_path())) {

            Glide.with(holder.itemView.getContext())
                    .load(match.getLocalTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(matchViewHolder.localTeamLogo);
        } else {
            matchViewHolder.localTeamLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_football_club));
        }

        if (match != null && match.getVisitorTeam() != null
                && match.getVisitorTeam().getTeamData() != null &&
                ! TextUtils.isEmpty(match.getVisitorTeam().getTeamData().getLogo_path())) {

            Glide.with(holder.itemView.getContext())
                    .load(match.getVisitorTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(matchViewHolder.visitorTeamLogo);
        } else {
            matchViewHolder.visitorTeamLogo.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_football_club));
        }

        matchViewHolder.recentLabel.setVisibility(View.GONE);
        // The date and both team names below are read without null checks, so these parts must be
        // present in every match.
        matchViewHolder.matchDate.setText(MatchUtils.formatDayMonth(match.getTime().getStarting_at().getDate()));
        matchViewHolder.localTeamName.setText(match.getLocalTeam().getTeamData().getName());

        int localTeamGoal = 0;
        // A missing score counts as 0. A present one is converted through its text form, so a
        // score of 2 becomes "2" and then 2.
        if (match.getScores() != null && match.getScores().getLocalteam_score() != null) {
            localTeamGoal = Integer.parseInt("" + match.getScores().getLocalteam_score());
        }

        int visitorTeamGoal = 0;
        if (match.getScores() != null && match.getScores().getVisitorteam_score() != null) {
            visitorTeamGoal = Integer.parseInt("" + match.getScores().getVisitorteam_score());
        }

        matchViewHolder.localTeamScore.setText("" + localTeamGoal);
        matchViewHolder.visitorTeamScore.setText("" + visitorTeamGoal);
        matchViewHolder.visitorTeamName.setText(match.getVisitorTeam().getTeamData().getName());

        // Result as seen from the team given by teamId
        if (localTeamGoal == visitorTeamGoal) {
            // Equal goals give a draw, whichever side teamId is.
            matchViewHolder.resultBadge.setText("D");
        } else if ((localTeamGoal > visitorTeamGoal && !teamId.equalsIgnoreCase(match.getLocalteam_id() + ""))
                || (localTeamGoal <= visitorTeamGoal && teamId.equalsIgnoreCase(match.getLocalteam_id() + ""))) {
            // Loss when the local side won and teamId is not the local team, or when teamId is the
            // local team and did not win. For example, 2-1 gives W if teamId equals the local id
            // and L if teamId is the visitor.
            matchViewHolder.resultBadge.setText("L");
        } else {
            matchViewHolder.resultBadge.setText("W");
        }

        if (matchViewHolder.resultBadge.getText().equals("W")) {
            // The badge background is tinted green or red by multiplication. A draw sets no tint,
            // so the background keeps whatever filter it already had.
            matchViewHolder.resultBadge.getBackground().setColorFilter(Color.GREEN, PorterDuff.Mode.MULTIPLY);
        } else if (matchViewHolder.resultBadge.getText().equals("L")) {
            matchViewHolder.resultBadge.getBackground().setColorFilter(Color.RED, PorterDuff.Mode.MULTIPLY);
        }

        // Remove label
        matchViewHolder.resultBadge.setVisibility(View.GONE);

        // Only the winner's name is set in bold; on a draw neither name is changed.
        if (localTeamGoal > visitorTeamGoal) {

            matchViewHolder.localTeamName.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "fonts/" + activity.getString(R.string.font_nunitosans_bold)));

        } else if (localTeamGoal < visitorTeamGoal) {

            matchViewHolder.visitorTeamName.setTypeface(Typeface.createFromAsset(activity.getAssets(),
                    "fonts/" + activity.getString(R.string.font_nunitosans_bold)));

        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_competition_match, parent, false);
        return new MatchViewHolder(view);
    }

    public class MatchViewHolder extends RecyclerView.ViewHolder {

        AppCompatImageView localTeamLogo;
        AppCompatImageView visitorTeamLogo;

        MyTextView recentLabel;
        MyTextView matchDate;
        MyTextView localTeamName;
        MyTextView visitorTeamName;
        MyTextView localTeamScore;
        MyTextView visitorTeamScore;
        MyTextView resultBadge;

        public MatchViewHolder(View view) {
            super(view);

            localTeamLogo = view.findViewById(R.id.ivTeam1Image);
            visitorTeamLogo = view.findViewById(R.id.ivTeam2Image);

            recentLabel = view.findViewById(R.id.tvRecentMatches);
            matchDate = view.findViewById(R.id.tvMatchDate);
            localTeamName = view.findViewById(R.id.tvTeam1);
            visitorTeamName = view.findViewById(R.id.tvTeam2);
            localTeamScore = view.findViewById(R.id.tvTeam1Score);
            visitorTeamScore = view.findViewById(R.id.tvTeam2Score);
            resultBadge = view.findViewById(R.id.tvCurrentTeamResult);

            // The tapped match is captured before the ad step, so the detail screen opens for the
            // row that was tapped.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getLayoutPosition() == RecyclerView.NO_POSITION) return;
                    final SMMatch data = matches.get(getLayoutPosition());
                    // The detail activity starts only in onFinished. It receives the match under
                    // the "matchData" extra, which requires SMMatch to be Parcelable or
                    // Serializable.
                    InterstitialAds.showAdIfDue(
                            activity,
                            InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS_VIEW,
                            new InterstitialAds.AdCallback() {
                        @Override
                        public void onFinished() {
                            Intent match_details = new Intent(activity, MatchDetailActivity.class);
                            match_details.putExtra("matchData", data);
                            activity.startActivity(match_details);
                        }
                    });
                }
            });
        }
    }
}
