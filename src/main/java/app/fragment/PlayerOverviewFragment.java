/*
 * Fills the player overview with the PlayerData held by the host PlayerDetailActivity, which must
 * be of that type for the cast to work. A crash key is recorded with the player id. Each empty
 * text value shows "-" instead, and the position and team names are read only when every nested
 * object on the way is non-null. When there is no player, the inflated layout is returned without
 * being filled.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.PlayerData;
import com.landenex.mysport.ui.activity.PlayerDetailActivity;

import app.util.MatchUtils;

public class PlayerOverviewFragment extends BaseFragment {

    PlayerData player;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player_overview, container, false);
        player = ((PlayerDetailActivity) activity).getPlayerData();

        if (player != null) {
            // Recorded before the active check, so the crash key is set even when the fields are
            // not filled.
            MatchUtils.setCrashKey("AthleteOverview", ""+player.getPlayer_id());
        }

        if (player != null && isFragmentActive() && activity != null) {
            TextView name = view.findViewById(R.id.tvName);
            name.setText(!TextUtils.isEmpty(player.getCommon_name()) ? player.getCommon_name() : "-");

            TextView fullname = view.findViewById(R.id.tvFullName);
            fullname.setText(!TextUtils.isEmpty(player.getFullname()) ? player.getFullname() : "-");

            TextView position = view.findViewById(R.id.tvPosition);
            String pos = "-";
            if (player.getPosition() != null && player.getPosition().getData() != null
                    && !TextUtils.isEmpty(player.getPosition().getData().getName())) {
                pos = player.getPosition().getData().getName();
            }

            position.setText(pos);

            TextView age = view.findViewById(R.id.tvAge);
            // The age is derived from the raw birthdate string. Unlike the birthdate field, this
            // call is not guarded for an empty value.
            age.setText(MatchUtils.getYearsSince(player.getBirthdate()));

            TextView height = view.findViewById(R.id.tvHeight);
            height.setText(!TextUtils.isEmpty(player.getHeight()) ? player.getHeight() : "-");

            TextView weight = view.findViewById(R.id.tvWeight);
            weight.setText(!TextUtils.isEmpty(player.getWeight()) ? player.getWeight() : "-");

            TextView birthdate = view.findViewById(R.id.tvBirthDate);
            // The date is formatted only when it is non-empty, so an empty birthdate shows "-" and
            // is never passed to the formatter.
            birthdate.setText(!TextUtils.isEmpty(player.getBirthdate()) ? MatchUtils.formatDisplayDate(player.getBirthdate()) : "-");

            TextView birthPlace = view.findViewById(R.id.tvBirthPlace);
            birthPlace.setText(!TextUtils.isEmpty(player.getBirthplace()) ? player.getBirthplace() : "-");

            TextView club = view.findViewById(R.id.tvClub);
            String team = "-";
            if (player.getTeam() != null && player.getTeam().getData() != null && !TextUtils.isEmpty(player.getTeam().getData().getName())) {
                team = player.getTeam().getData().getName();
            }

            club.setText(team);

            TextView birthCountry = view.findViewById(R.id.tvBirthCountry);
            birthCountry.setText(!TextUtils.isEmpty(player.getNationality()) ? player.getNationality() : "-");
        }
        return view;
    }
}
