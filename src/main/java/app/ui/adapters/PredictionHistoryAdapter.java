/*
 * Shows a user's past match predictions as cards grouped under date headers.
 * MatchUtils.bindPredictionCard fills each row's team, score, prediction and points views. This
 * adapter itself decides whether a row shows a date header by comparing its local date string with
 * the previous row's. A card's statistics button checks for a network, lets InterstitialAds show
 * an ad if one is due, and only in the ad callback opens MatchDetailActivity for that card's
 * fixture. The list is held by reference and read on every bind and tap.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.PredictionDetails;
import app.util.InterstitialAds;
import app.util.MatchUtils;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MatchDetailActivity;

import java.util.List;

public class PredictionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    Activity activity;
    List<PredictionDetails> predictions;

    public class PredictionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView team1Image,team2Image;
        MyTextView matchDate,team1Name,team2Name,team1Score,team2Score,centerDash,penaltyScore,aggScore,statusMinute,team1PredictedScore,team2PredictedScore,earnedPoints;
        RelativeLayout matchView;
        LinearLayout placedView,resultView;
        View shadow,divider;
        CardView statsButton;
        EditText team1ScoreEdit,team2ScoreEdit;
        public PredictionViewHolder(View itemView) {
            super(itemView);
            team1Image = itemView.findViewById(R.id.ivTeam1Image);
            team2Image = itemView.findViewById(R.id.ivTeam2Image);
            matchView = itemView.findViewById(R.id.relMatchView);
            statsButton = itemView.findViewById(R.id.btnStatistics);
            placedView = itemView.findViewById(R.id.linPredectionPlacedView);
            resultView = itemView.findViewById(R.id.linPredictionResultView);
            matchDate = itemView.findViewById(R.id.tvMatchDate);
            team1Name = itemView.findViewById(R.id.tvTeam1);
            team2Name = itemView.findViewById(R.id.tvTeam2);
            centerDash = itemView.findViewById(R.id.tvCenterDesh);
            team1Score = itemView.findViewById(R.id.tvTeam1Score);
            team2Score = itemView.findViewById(R.id.tvTeam2Score);
            team1ScoreEdit = itemView.findViewById(R.id.etTeam1Score);
            // Focusing these fields never raises the soft keyboard; every bind in this adapter
            // hides them anyway.
            team1ScoreEdit.setShowSoftInputOnFocus(false);
            team2ScoreEdit = itemView.findViewById(R.id.etTeam2Score);
            team2ScoreEdit.setShowSoftInputOnFocus(false);
            penaltyScore = itemView.findViewById(R.id.tvPenaltyScore);
            aggScore = itemView.findViewById(R.id.tvAGGScore);
            statusMinute = itemView.findViewById(R.id.tvStatusTimeMinute);
            shadow = itemView.findViewById(R.id.shadow);
            divider = itemView.findViewById(R.id.divider);
            team1PredictedScore = itemView.findViewById(R.id.tvTeam1PredicateScore);
            team2PredictedScore = itemView.findViewById(R.id.tvTeam2PredicateScore);
            earnedPoints = itemView.findViewById(R.id.tvEarnedPoints);
            statsButton.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // The id check limits navigation to the statistics button, the only view registered
            // with this listener.
            if(v.getId() == R.id.btnStatistics){
                if(SportApi.isNetworkAvailable(activity)) {
                    // The position is read before the ad runs and captured by the callback, so the
                    // fixture that opens belongs to the card that was tapped.
                    int position = getLayoutPosition();

                    InterstitialAds.showAdIfDue(activity,
                            InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_MATCH_DETAILS_VIEW,
                            new InterstitialAds.AdCallback() {
                                @Override
                                public void onFinished() {
                                    Intent intent = new Intent(activity, MatchDetailActivity.class);
                                    // The fixture id is passed as a string extra under
                                    // "action_id_fixture", converted by string concatenation.
                                    intent.putExtra("action_id_fixture",predictions.get(position).getFixtureId()+"");
                                    // Started for a result with request code 4398, so the outcome
                                    // comes back to this activity's onActivityResult.
                                    activity.startActivityForResult(intent, 4398);
                                }
                            });
                } else {
                    // Without a network, neither the ad nor the detail screen starts; only a short
                    // toast appears.
                    Toast.makeText(activity, activity.getString(R.string.connection_error),Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public PredictionHistoryAdapter(Activity activity, List<PredictionDetails> predictions) {
        this.activity = activity;
        this.predictions = predictions;
    }

    @Override
    public int getItemCount() {
        return predictions.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PredictionViewHolder viewHolder = (PredictionViewHolder) holder;
        PredictionDetails predictionDetails = predictions.get(position);
        // The score edit fields are part of the card layout but are hidden here, so history rows
        // only display results.
        viewHolder.team1ScoreEdit.setVisibility(View.GONE);
        viewHolder.team2ScoreEdit.setVisibility(View.GONE);

        MatchUtils.bindPredictionCard(activity,predictionDetails,viewHolder.team1Name,viewHolder.team2Name,viewHolder.team1Image,viewHolder.team2Image,viewHolder.centerDash,viewHolder.team1Score,viewHolder.team2Score,viewHolder.placedView,viewHolder.resultView,viewHolder.statusMinute,viewHolder.penaltyScore,viewHolder.aggScore,viewHolder.team1PredictedScore,viewHolder.team2PredictedScore,viewHolder.earnedPoints);
        // Shadow and divider are set on every bind so recycled cards all look the same.
        viewHolder.shadow.setVisibility(View.VISIBLE);
        viewHolder.divider.setVisibility(View.GONE);
        // The first row always shows a header; later rows compare their date with the row above.
        if(position == 0){
            String date = MatchUtils.formatDayName(predictions.get(position).getDateLocal());
            viewHolder.matchDate.setText(date);
            viewHolder.matchDate.setVisibility(View.VISIBLE);
        } else {
            // Across all four branches, the header is hidden only when both dates are non-null and
            // equal ignoring case; a null on either side shows it. Example: dates "a", "A", null,
            // null show, hide, show and show the header.
            if(predictions.get(position).getDateLocal() == null){
                if(predictions.get(position-1).getDateLocal() == null){
                    String date = MatchUtils.formatDayName(predictions.get(position).getDateLocal());
                    viewHolder.matchDate.setText(date);
                    viewHolder.matchDate.setVisibility(View.VISIBLE);
                } else {
                    // The current date is null in this branch, so equalsIgnoreCase returns false
                    // and the header is always shown.
                    if(predictions.get(position-1).getDateLocal().equalsIgnoreCase(predictions.get(position).getDateLocal())){
                        viewHolder.matchDate.setVisibility(View.GONE);
                    } else {
                        String date = MatchUtils.formatDayName(predictions.get(position).getDateLocal());
                        viewHolder.matchDate.setText(date);
                        viewHolder.matchDate.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if(predictions.get(position-1).getDateLocal() == null){
                    String date = MatchUtils.formatDayName(predictions.get(position).getDateLocal());
                    viewHolder.matchDate.setText(date);
                    viewHolder.matchDate.setVisibility(View.VISIBLE);
                } else {
                    if(predictions.get(position-1).getDateLocal().equalsIgnoreCase(predictions.get(position).getDateLocal())){
                        viewHolder.matchDate.setVisibility(View.GONE);
                    } else {
                        String date = MatchUtils.formatDayName(predictions.get(position).getDateLocal());
                        viewHolder.matchDate.setText(date);
                        viewHolder.matchDate.setVisibility(View.VISIBLE);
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
        View match = inflater.inflate(R.layout.item_profile_prediction_history, parent, false);
        PredictionViewHolder viewHolder = new PredictionViewHolder(match);
        return viewHolder;
    }
}
