/*
 * Binds a list of leagues into favourite rows, each showing the league name and a flag chosen from
 * the league's country id. The adapter keeps the caller's list reference rather than a copy, so
 * the row count and contents follow that list, and its owner must notify the adapter after
 * changing it. Rows have no click handling.
 */
package app.ui.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.util.MatchUtils;
import com.bumptech.glide.Glide;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.helper.MyTextView;

import java.util.List;

public class FavoriteLeagueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Activity activity;
    List<LeagueData> leagues;

    public class LeagueViewHolder extends RecyclerView.ViewHolder {
        AppCompatImageView logoView;
        LinearLayout rowLayout;

        MyTextView leagueName;

        public LeagueViewHolder(View view) {
            super(view);
            this.rowLayout = view.findViewById(R.id.linRowData);
            this.leagueName = view.findViewById(R.id.tvLeagueName);
            this.logoView = (AppCompatImageView) view.findViewById(R.id.ivLeagueLogo);
        }
    }

    public FavoriteLeagueAdapter(Activity activity, List<LeagueData> list) {
        this.activity = activity;
        this.leagues = list;
    }

    @Override
    public int getItemCount() {
        return this.leagues.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeagueViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fav_selected, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates LeagueViewHolder rows.
        LeagueViewHolder viewHolder = (LeagueViewHolder) holder;

        LeagueData data = this.leagues.get(position);

        viewHolder.leagueName.setText(data.getName());

        // Country, its data and its id may each be null. The flag loads only when the whole chain
        // is present; otherwise the logo view shows the default flag.
        if (data.getCountry() != null && data.getCountry().getData() != null && data.getCountry().getData().getId() != null) {
            // Concatenating with an empty string turns the id into text, whatever its numeric
            // type.
            String code = "" + data.getCountry().getData().getId();
            MatchUtils.loadLeagueFlag(activity, code, viewHolder.logoView);
        } else {
            // Clearing Glide first cancels any flag request still pending from this row's previous
            // binding, so a recycled view is not later overwritten by another league's flag.
            Glide.with(activity).clear(viewHolder.logoView);
            viewHolder.logoView.setImageResource(R.drawable.ic_flag1);
        }

    }


}
