/*
 * Lists matches grouped by local kickoff date, with a date label above the first match of each
 * date and a shadow closing each date group. Team names, logos, scores, status and the favourite
 * star are drawn by MatchUtils.bindMatchHeader. This adapter decides only the labels and
 * separators, by comparing each match with its neighbours, so the list should be sorted by date.
 * Tapping the star toggles the match as a favourite through the hosting activity, and tapping the
 * row opens the match detail screen after a possible interstitial ad. updateMatch lets the owner
 * replace one live match in place.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import api.SportApi;
import app.ui.FavouriteBaseActivity;
import app.util.InterstitialAds;
import app.util.AppPreferences;
import app.util.MatchUtils;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<SMMatch> matches;

    public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView team1Logo, team2Logo;
        AppCompatImageView favoriteStar;
        MyTextView matchDate, team1Name, team2Name, centerDash, team1Score, team2Score, penaltyScore, aggScore,
                statusMinute;
        RelativeLayout matchRow;
        View shadowView;
        View dividerView;

        public MatchViewHolder(View itemView) {
            super(itemView);

            team1Logo = itemView.findViewById(R.id.ivTeam1Image);
            team2Logo = itemView.findViewById(R.id.ivTeam2Image);

            matchRow = itemView.findViewById(R.id.relMatchView);
            matchDate = itemView.findViewById(R.id.tvMatchDate);
            team1Name = itemView.findViewById(R.id.tvTeam1);
            team2Name = itemView.findViewById(R.id.tvTeam2);
            centerDash = itemView.findViewById(R.id.tvCenterDesh);
            team1Score = itemView.findViewById(R.id.tvTeam1Score);
            team2Score = itemView.findViewById(R.id.tvTeam2Score);
            penaltyScore = itemView.findViewById(R.id.tvPenaltyScore);
            aggScore = itemView.findViewById(R.id.tvAGGScore);
            statusMinute = itemView.findViewById(R.id.tvStatusTimeMinute);
            favoriteStar = itemView.findViewById(R.id.ivFavoriteStar);
            shadowView = itemView.findViewById(R.id.shadow);
            dividerView = itemView.findViewById(R.id.divider);

            // Penalty and aggregate scores start hidden; bindMatchHeader receives both views and
            // decides whether to show them.
            penaltyScore.setVisibility(View.GONE);
            aggScore.setVisibility(View.GONE);
            favoriteStar.setOnClickListener(this);
            matchRow.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getLayoutPosition();
            int id = view.getId();
            if (id == R.id.ivFavoriteStar) {
                // Favourites are stored as one comma-separated string of match ids. The split
                // allows spaces around commas, so "12, 34" gives "12" and "34", and an empty
                // stored string gives a single empty entry.
                String favouriteMatches = AppPreferences.getInstance().getString("favouriteMatches", "");
                ArrayList<String> matchIDs = new ArrayList<>(Arrays.asList(favouriteMatches.split("\\s*,\\s*")));
                // isFav passes the current state to toggleFavoriteMatch so it knows whether to add
                // or remove the id.
                boolean isFav = matchIDs.contains(matches.get(position).getMatchId());
                // Only a FavouriteBaseActivity host can toggle; under any other host the row is
                // simply rebound.
                if (activity instanceof FavouriteBaseActivity) {
                    ((FavouriteBaseActivity) activity).toggleFavoriteMatch(false, matches.get(position).getMatchId() + "", "Match", isFav);
                }
                // Rebinding the row lets bindMatchHeader redraw the star from the updated state.
                MatchListAdapter.this.notifyItemChanged(getLayoutPosition());
            } else if (id == R.id.relMatchView) {
                // Without a network the detail screen is not opened and a short toast is shown
                // instead.
                if (SportApi.isNetworkAvailable(activity)) {
                    Intent intent = new Intent(activity, MatchDetailActivity.class);
                    InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                        @Override
                        public void onFinished() {
                            // Extras are added only once the ad flow finishes, using the position
                            // captured at click time. The result returns to the activity's
                            // onActivityResult with request code 4398.
                            intent.putExtra("isOpenLiveMatch", true);
                            intent.putExtra("matchData", matches.get(position));
                            activity.startActivityForResult(intent, 4398);
                        }
                    });
                } else {
                    Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

    public MatchListAdapter(Activity activity, List<SMMatch> matches) {
        this.activity = activity;
        this.matches = matches;
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MatchViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_match_competition_week, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
        final SMMatch match = matches.get(position);

        MatchUtils.bindMatchHeader(activity, match, matchViewHolder.team1Name, matchViewHolder.team2Name,
                matchViewHolder.team1Logo, matchViewHolder.team2Logo,
                matchViewHolder.centerDash,
                matchViewHolder.team1Score, matchViewHolder.team2Score,
                matchViewHolder.statusMinute, matchViewHolder.penaltyScore,
                matchViewHolder.aggScore,
                matchViewHolder.favoriteStar);

        matchViewHolder.shadowView.setVisibility(View.GONE);

        // Separator example with dates D1, D1, D2: row 0 gets a divider because row 1 shares D1,
        // row 1 gets a shadow because row 2 is D2, and row 2 gets a shadow as the last row. A null
        // date on either side counts as a different date.
        if (position == matches.size() - 1) {
            matchViewHolder.dividerView.setVisibility(View.GONE);
            matchViewHolder.shadowView.setVisibility(View.VISIBLE);
        } else {
            SMMatch nextMatch = matches.get(position + 1);
            if (match.getTime().getStarting_at().getDateLocal() != null && nextMatch.getTime().getStarting_at().getDateLocal() != null &&
                    nextMatch.getTime().getStarting_at().getDateLocal().equalsIgnoreCase(match.getTime().getStarting_at().getDateLocal())) {
                matchViewHolder.shadowView.setVisibility(View.GONE);
                matchViewHolder.dividerView.setVisibility(View.VISIBLE);
            } else {
                matchViewHolder.shadowView.setVisibility(View.VISIBLE);
                matchViewHolder.dividerView.setVisibility(View.GONE);
            }
        }

        String dateLocalStr = "";
        // The label is hidden only when the previous row has the same date, compared ignoring
        // case. With D1, D1, D2 it appears on rows 0 and 2, and position 0 always shows it.
        if (position != 0 && matches.get(position - 1).getTime().getStarting_at().getDateLocal() != null
                && match.getTime().getStarting_at().getDateLocal() != null &&
                matches.get(position - 1).getTime().getStarting_at().getDateLocal().equalsIgnoreCase(match.getTime().getStarting_at().getDateLocal()))
            matchViewHolder.matchDate.setVisibility(View.GONE);
        else {
            dateLocalStr = matches.get(position).getTime().getStarting_at().getDateLocal();
            // formatDayName turns the local date string into the label text shown.
            final String dayName = MatchUtils.formatDayName(dateLocalStr);
            matchViewHolder.matchDate.setText(dayName);
            matchViewHolder.matchDate.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the match in the caller's list and rebinds only that row; a position at or beyond
     * the list size is ignored.
     */
    public void updateMatch(int position, SMMatch match) {
        if (matches.size() > position) {
            matches.set(position, match);
            notifyItemChanged(position);
            Log.e("TAG", "Notified successfully live match");
        }
    }
}
