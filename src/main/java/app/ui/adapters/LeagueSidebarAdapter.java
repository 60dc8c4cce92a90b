/*
 * Shows leagues as sidebar rows, each with a name and a country flag. A tap on a row can show a
 * full-screen ad, and then it opens CompetitionDetailActivity for that league. The adapter reads
 * from the list it is given and doesn't copy it, so rows change only when that list changes and
 * the adapter is notified.
 */
package app.ui.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.CompetitionDetailActivity;

import app.util.InterstitialAds;
import app.util.MatchUtils;

import java.util.List;

public class LeagueSidebarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<LeagueData> leagues;

    Activity activity;

    public LeagueSidebarAdapter(Activity activity, List<LeagueData> leagues) {
        this.activity = activity;
        this.leagues = leagues;
    }

    @Override
    public int getItemCount() {
        return this.leagues.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        LeagueViewHolder holder = (LeagueViewHolder) viewholder;

        LeagueData item = leagues.get(position);

        holder.nameView.setText(item.getName());
        // Any null link in the chain from country to its id sends the row to the fallback branch;
        // a country id of 17, for example, goes to the loader as the string "17".
        if (item.getCountry() != null && item.getCountry().getData() != null && item.getCountry().getData().getId() != null) {
            MatchUtils.loadLeagueFlag(activity, item.getCountry().getData().getId() + "", holder.logoView);
        } else {
            // The pending image load is cleared before the default flag is set, so a recycled row
            // can't later show a flag that was requested for another league.
            Glide.with(activity).clear(holder.logoView);
            holder.logoView.setImageResource(R.drawable.ic_flag1);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sidebar_competition, parent, false);
        return new LeagueViewHolder(itemView);
    }

    public class LeagueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        MyTextView nameView;
        AppCompatImageView logoView;

        public LeagueViewHolder(@NonNull View v) {
            super(v);
            nameView = v.findViewById(R.id.tvLeagueName);
            logoView = v.findViewById(R.id.ivLeagueLogo);
            // The listener is set on the inner row container rather than the whole item view,
            // which is why onClick checks for that id.
            v.findViewById(R.id.linRowData).setOnClickListener(this);
        }

        /**
         * Returns the adapter that created this holder, so the click handler reads the adapter's
         * current league list.
         */
        final LeagueSidebarAdapter getOuter() {
            return LeagueSidebarAdapter.this;
        }

        @Override
        public void onClick(View view) {

            if (view.getId() == R.id.linRowData) {
                // The league is read from the list at the moment of the tap, and the intent is
                // built inside the callback from that league.
                final LeagueData league = getOuter().leagues.get(getLayoutPosition());
                // The navigation runs inside the callback, so the detail screen opens only when
                // the ad helper calls it back, whether or not an ad was shown.
                InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_LEAGUE_DETAILS_VIEW, () -> {
                    Intent intent = new Intent(activity, CompetitionDetailActivity.class);
                    // The league id is passed as a String, for example 42 becomes "42", and the
                    // name is passed beside it.
                    intent.putExtra("selectedCompetitions", "" + league.getId());
                    intent.putExtra("selectedCompetitionsName", league.getName());
                    activity.startActivity(intent);
                });
            }
        }
    }
}
