/*
 * Shows a list of matches in a RecyclerView so the user can predict scores, with each row filled
 * by MatchUtils.bindMatchCard. A date header appears only where a match's local date differs from
 * the row above. Tapping or focusing a score box passes the row to
 * EplPredictionFragment.openPredictionSheet, and setPredictionScores writes the two scores onto
 * the match and posts them through SportApi.createUserPrediction. When the server reports success,
 * the match gets a full Predictions record and its row is redrawn. Season and league ids come from
 * the host: EplPredictorActivity directly, otherwise MainSidebarActivity's Epl fragment cast to
 * PredictorFragment.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.Predictions;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import app.fragment.EplPredictionFragment;
import app.fragment.PredictorFragment;
import app.util.InterstitialAds;
import app.util.MatchUtils;
import app.util.UserSession;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.EplPredictorActivity;
import com.landenex.mysport.ui.activity.MainSidebarActivity;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import cz.msebera.android.httpclient.Header;

import java.util.List;

import org.json.JSONObject;

/**
 * There is a single view type, so onBindViewHolder casts every holder to MatchViewHolder without
 * checking it.
 */
public class EplPredictionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The constructor stores the caller's list reference, not a copy. setPredictionScores and the
     * success callback therefore change the same SMMatch objects the caller holds, using positions
     * as direct indexes.
     */
    List<SMMatch> matches;
    Activity activity;
    /**
     * Score taps do anything only when this is an EplPredictionFragment. For a null or other
     * fragment, the score inputs stay inert.
     */
    Fragment fragment;
    /**
     * This flag is only forwarded to MatchUtils.bindMatchCard on each bind.
     */
    boolean editable;

    public EplPredictionAdapter(Activity activity, List<SMMatch> matches, Fragment fragment, boolean editable) {
        this.activity = activity;
        this.matches = matches;
        this.fragment = fragment;
        this.editable = editable;
    }

    @Override
    public int getItemCount() {
        return this.matches.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_epl_prediction_match, parent, false);
        return new MatchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MatchViewHolder viewHolder = (MatchViewHolder) holder;
        SMMatch currentMatches = matches.get(position);

        // The cursor stays hidden, and the holder turns off the soft keyboard on focus, so the
        // score boxes act as tap targets for the prediction sheet rather than as typed fields.
        viewHolder.team1ScoreInput.setCursorVisible(false);
        viewHolder.team2ScoreInput.setCursorVisible(false);

        MatchUtils.bindMatchCard(activity, currentMatches, editable, viewHolder.team1NameText, viewHolder.team2NameText, viewHolder.team1Image, viewHolder.team2Image, viewHolder.centerDashText, viewHolder.team1ScoreText, viewHolder.team2ScoreText, viewHolder.team1ScoreInput, viewHolder.team2ScoreInput, viewHolder.predictionPlacedLayout, viewHolder.predictionPlacedText,
                viewHolder.predictionResultLayout, viewHolder.statusMinuteText, viewHolder.penaltyScoreText, viewHolder.aggregateScoreText,
                viewHolder.team1PredictedScoreText, viewHolder.team2PredictedScoreText, viewHolder.earnedPointsText);

        // Shadow and divider are reset on every bind because a recycled holder may still carry
        // another row's visibility.
        viewHolder.shadowView.setVisibility(View.VISIBLE);
        viewHolder.dividerView.setVisibility(View.GONE);
        // Row 0 always shows its date. A later row hides the header only when its own local date
        // string and the previous row's are both non-null and match ignoring case. For example, if
        // rows 3 and 4 share a date, row 4 has no header.
        if (position != 0) {
            SMMatch previousData = matches.get(position - 1);
            if (currentMatches.getTime().getStarting_at().getDateLocal() != null && previousData.getTime().getStarting_at().getDateLocal() != null && previousData.getTime().getStarting_at().getDateLocal().equalsIgnoreCase(currentMatches.getTime().getStarting_at().getDateLocal())) {
                viewHolder.matchDateText.setVisibility(View.GONE);
            } else {
                viewHolder.matchDateText.setText(MatchUtils.formatDayName(matches.get(position).getTime().getStarting_at().getDateLocal()));
                viewHolder.matchDateText.setVisibility(View.VISIBLE);
            }
        } else {
            viewHolder.matchDateText.setText(MatchUtils.formatDayName(matches.get(position).getTime().getStarting_at().getDateLocal()));
            viewHolder.matchDateText.setVisibility(View.VISIBLE);
        }
        // The footer shows only on the last row; in a list of five matches that is position 4.
        viewHolder.footerLayout.setVisibility(position == matches.size() - 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * Creates a Predictions object when the match has none, so the setters have a target. It
     * stores both scores on the match and submits at once. The local scores stay on the match
     * whether or not the request later succeeds.
     */
    public void setPredictionScores(int position, int team1Score, int team2Score) {
        if (matches.get(position).getPredictions() == null)
            matches.get(position).setPredictions(new Predictions());
        matches.get(position).getPredictions().setPredictionLocalteamScore(team1Score);
        matches.get(position).getPredictions().setPredictionVisitorteamScore(team2Score);
        submitPrediction(position);
    }

    /**
     * Without a network connection nothing is sent and only a toast is shown. The scores already
     * written by setPredictionScores remain on the match.
     */
    private void submitPrediction(int position) {
        if (SportApi.isNetworkAvailable(activity)) {

            // Season id, league id and the UserSession user id are strings parsed with
            // Long.parseLong, so a non-numeric value throws NumberFormatException here. For a host
            // that is neither EplPredictorActivity nor MainSidebarActivity, the casts throw
            // ClassCastException.
            SportApi.createUserPrediction(R.string.connection_error, activity, matches.get(position).getMatchId(), Long.parseLong(activity instanceof EplPredictorActivity ? ((EplPredictorActivity) activity).getSeasonId() : ((PredictorFragment) ((MainSidebarActivity) activity).getEplFragment()).getSeasonId()),
                    Long.parseLong(activity instanceof EplPredictorActivity ? ((EplPredictorActivity) activity).getLeagueId() : ((PredictorFragment) ((MainSidebarActivity) activity).getEplFragment()).getLeagueId()),
                    matches.get(position).getStage_id(),
                    matches.get(position).getRound_id(), Long.parseLong(UserSession.getUserId()), matches.get(position).getPredictions().getPredictionLocalteamScore(),
                    matches.get(position).getPredictions().getPredictionVisitorteamScore(), matches.get(position).getLocalteam_id(),
                    matches.get(position).getVisitorteam_id(), new JsonHttpResponseHandler() {
                        @Override
                        public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
                            // Every failure shows the same short toast and logs the throwable's
                            // message, or a fixed text when there is no throwable.
                            super.onFailure(statusCode, headers, response, throwable);
                            Toast.makeText(activity, "Something wen`t wrong, Please try again...", Toast.LENGTH_SHORT).show();
                            Log.w("****RESPONSE****", (throwable != null) ? throwable.getMessage() : "Error in getting getAllGroupsBySeasonId");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            // JSON error bodies are sent on to the String overload so both failure
                            // paths act the same. The error body itself is dropped.
                            onFailure(statusCode, headers, (String) null, throwable);
                        }

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            Log.w("****RESPONSE****", response.toString());
                            // Only FAILURE and SUCCESS are handled. Any other result value leaves
                            // the match and the row as they are.
                            Result result = ResultParser.parseNewResponse(response);
                            switch (result.getSuccess()) {
                                case ResultParser.FAILURE:
                                    Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
                                    break;
                                case ResultParser.SUCCESS:

                                    // This extra toast appears only when the submitted row is the
                                    // last one in the list.
                                    if (position == (matches.size() - 1)) {
                                        Toast.makeText(activity, activity.getString(R.string.txt_submitting_your_predictions), Toast.LENGTH_SHORT).show();
                                    }
                                    // The position is the one captured when the prediction was
                                    // submitted, so this reads whatever match sits at that index
                                    // when the response arrives. The new Predictions repeats the
                                    // request's fields, with season and league ids resolved the
                                    // same way.
                                    Predictions predictions = new Predictions();

                                    predictions.setFixtureId(matches.get(position).getMatchId());
                                    predictions.setSeasonId(Long.parseLong(activity instanceof EplPredictorActivity ? ((EplPredictorActivity) activity).getSeasonId() : ((PredictorFragment) ((MainSidebarActivity) activity).getEplFragment()).getSeasonId()));
                                    predictions.setLeagueId(Long.parseLong(activity instanceof EplPredictorActivity ? ((EplPredictorActivity) activity).getLeagueId() : ((PredictorFragment) ((MainSidebarActivity) activity).getEplFragment()).getLeagueId()));
                                    predictions.setStageId(matches.get(position).getStage_id());
                                    predictions.setRoundId(matches.get(position).getRound_id());
                                    predictions.setUserId(Long.parseLong(UserSession.getUserId()));
                                    predictions.setPredictionLocalteamScore(matches.get(position).getPredictions().getPredictionLocalteamScore());
                                    predictions.setPredictionVisitorteamScore(matches.get(position).getPredictions().getPredictionVisitorteamScore());
                                    predictions.setLocalteamId(matches.get(position).getLocalteam_id());
                                    predictions.setVisitorteamId(matches.get(position).getVisitorteam_id());

                                    // The fresh record replaces the one made in
                                    // setPredictionScores. notifyItemChanged then rebinds only
                                    // this row so bindMatchCard can show the stored prediction.
                                    matches.get(position).setPredictions(predictions);
                                    notifyItemChanged(position);
                                    break;
                            }
                        }
                    });
        }
        else{
            Toast.makeText(activity, activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
    

    /**
     * Finds all row views once. statisticsButton clicks go to onClick below, and the score inputs
     * forward to the fragment's prediction sheet.
     */
    public class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView team1Image, team2Image;
        MyTextView matchDateText, team1NameText, team2NameText, centerDashText, team1ScoreText, team2ScoreText, penaltyScoreText, aggregateScoreText, statusMinuteText,
                team1PredictedScoreText, team2PredictedScoreText, earnedPointsText, predictionPlacedText;
        View shadowView, dividerView;

        EditText team1ScoreInput, team2ScoreInput;
        RelativeLayout matchLayout, footerLayout;
        LinearLayout predictionPlacedLayout, predictionResultLayout;
        CardView statisticsButton;

        public MatchViewHolder(View itemView) {
            super(itemView);

            team1Image = itemView.findViewById(R.id.ivTeam1Image);
            team2Image = itemView.findViewById(R.id.ivTeam2Image);
            matchLayout = itemView.findViewById(R.id.relMatchView);
            footerLayout = itemView.findViewById(R.id.relFooter);
            // The footer starts hidden. onBindViewHolder then shows it only for the last position.
            footerLayout.setVisibility(View.GONE);
            statisticsButton = itemView.findViewById(R.id.btnStatistics);
            predictionPlacedLayout = itemView.findViewById(R.id.linPredectionPlacedView);
            predictionPlacedText = itemView.findViewById(R.id.tvPredictionPlaced);
            predictionResultLayout = itemView.findViewById(R.id.linPredictionResultView);
            matchDateText = itemView.findViewById(R.id.tvMatchDate);
            team1NameText = itemView.findViewById(R.id.tvTeam1);
            team2NameText = itemView.findViewById(R.id.tvTeam2);
            centerDashText = itemView.findViewById(R.id.tvCenterDesh);
            team1ScoreText = itemView.findViewById(R.id.tvTeam1Score);
            team2ScoreText = itemView.findViewById(R.id.tvTeam2Score);
            team1ScoreInput = itemView.findViewById(R.id.etTeam1Score);
            // Focusing this field never raises the keyboard. The value comes from the prediction
            // sheet instead.
            team1ScoreInput.setShowSoftInputOnFocus(false);
            team2ScoreInput = itemView.findViewById(R.id.etTeam2Score);
            team2ScoreInput.setShowSoftInputOnFocus(false);
            penaltyScoreText = itemView.findViewById(R.id.tvPenaltyScore);
            aggregateScoreText = itemView.findViewById(R.id.tvAGGScore);
            statusMinuteText = itemView.findViewById(R.id.tvStatusTimeMinute);
            shadowView = itemView.findViewById(R.id.shadow);
            dividerView = itemView.findViewById(R.id.divider);
            team1PredictedScoreText = itemView.findViewById(R.id.tvTeam1PredicateScore);
            team2PredictedScoreText = itemView.findViewById(R.id.tvTeam2PredicateScore);
            earnedPointsText = itemView.findViewById(R.id.tvEarnedPoints);

            statisticsButton.setOnClickListener(this);

            // focus or click on a score input lets the prediction fragment take over the entry
            team1ScoreInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        // Acts only on gaining focus, and skips holders that have no current
                        // adapter position.
                        if (getAdapter().fragment != null && getAdapter().fragment instanceof EplPredictionFragment && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            ((EplPredictionFragment) getAdapter().fragment).openPredictionSheet(team1ScoreInput, getAdapterPosition(), getAdapter().matches.get(getAdapterPosition()));
                        }
                    }
                }
            });

            team2ScoreInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        if (getAdapter().fragment != null && getAdapter().fragment instanceof EplPredictionFragment && getAdapterPosition() != RecyclerView.NO_POSITION) {
                            ((EplPredictionFragment) getAdapter().fragment).openPredictionSheet(team2ScoreInput, getAdapterPosition(), getAdapter().matches.get(getAdapterPosition()));
                        }
                    }
                }
            });

            // Click listeners repeat the focus logic because a field that already has focus does
            // not fire onFocusChange again when tapped a second time.
            team1ScoreInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapter().fragment != null && getAdapter().fragment instanceof EplPredictionFragment && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((EplPredictionFragment) getAdapter().fragment).openPredictionSheet(team1ScoreInput, getAdapterPosition(), getAdapter().matches.get(getAdapterPosition()));
                    }
                }
            });

            team2ScoreInput.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getAdapter().fragment != null && getAdapter().fragment instanceof EplPredictionFragment && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        ((EplPredictionFragment) getAdapter().fragment).openPredictionSheet(team2ScoreInput, getAdapterPosition(), getAdapter().matches.get(getAdapterPosition()));
                    }
                }
            });

        }

        /**
         * Lets the anonymous listeners reach the outer adapter's fragment and matches.
         */
        final EplPredictionAdapter getAdapter() {
            return EplPredictionAdapter.this;
        }

        @Override
        public void onClick(View view) {
            // This uses the layout position, unlike the score listeners, which use the adapter
            // position. A holder with no position ignores the click.
            int pos = getLayoutPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            switch (view.getId()) {
                case R.id.btnStatistics:
                    if (SportApi.isNetworkAvailable(activity)) {
                        Intent intent = new Intent(activity, MatchDetailActivity.class);

                        // The intent is filled and started only when InterstitialAds calls
                        // onFinished. The match is read at that moment, using the position taken
                        // at click time.
                        InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                            @Override
                            public void onFinished() {
                                intent.putExtra("isOpenLiveMatch", true);
                                intent.putExtra("matchData", matches.get(pos));
                                // The result returns to the host activity's onActivityResult under
                                // request code 4398.
                                activity.startActivityForResult(intent, 4398);
                            }
                        });
                    } else {
                        // With no network, the detail screen is not opened and no ad check runs.
                        Toast.makeText(activity, activity.getString(R.string.connection_error), Toast.LENGTH_SHORT).show();
                    }
                    break;
            }

        }


    }
}
