/*
 * Shows a player's career list. It takes the player data from the host PlayerDetailActivity and
 * keeps the stat entries that have appearances and a season. It orders those entries by season
 * name in reverse and binds them to a list, or shows the no-records layout if none are left. When
 * stats exist it also records the player's common name as a crash key.
 */
package app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.SquadAdapter;
import app.util.MatchUtils;

import com.landenex.mysport.R;
import com.landenex.mysport.api.models.PlayerData;
import com.landenex.mysport.api.models.SquadData;
import com.landenex.mysport.ui.activity.PlayerDetailActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PlayerCareerFragment extends BaseFragment {

	RecyclerView careerRecycler;
	PlayerData playerData;
	LinearLayout noRecordsLayout;
	List<SquadData> squadList = new ArrayList<>();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_player_competition_career, container, false);
		noRecordsLayout = (LinearLayout) view.findViewById(R.id.layoutNoRecords);
		noRecordsLayout.setVisibility(View.GONE);
		careerRecycler = (RecyclerView) view.findViewById(R.id.recAthleteLegueCareer);
		careerRecycler.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

		// The cast means only PlayerDetailActivity can host this fragment; onAttach has set the
		// activity field before this runs.
		playerData = ((PlayerDetailActivity) activity).getPlayerData();

		if (playerData != null &&
				playerData.getStats() != null &&
				playerData.getStats().getData() != null &&
				playerData.getStats().getData().size() > 0) {
			MatchUtils.setCrashKey("AthleteCommonName", (!TextUtils.isEmpty(playerData.getCommon_name()) ? playerData.getCommon_name() : "Player Name not Exist"));
			List<SquadData> squadDataList = playerData.getStats().getData();
			// Keeps only entries with a positive appearance count and a season. A season without a
			// name sorts as "".
			for (int i = 0; i < squadDataList.size(); i++) {
				if (squadDataList.get(i).getAppearences() != null
						&& squadDataList.get(i).getAppearences() > 0) {
					if (squadDataList.get(i).getSeason() != null) {
						squadList.add(squadDataList.get(i));
					}
				}
			}
		}
		if (squadList != null && squadList.size() > 0) {
			// Sorts season names ascending as strings, then reverses, so the highest name comes
			// first and entries whose season has no name come last. Example: names B, A and a
			// missing name end up ordered B, A, missing.
			Collections.sort(squadList, new Comparator<SquadData>() {
				@Override
				public int compare(SquadData leagueData, SquadData t1) {
					return seasonName(leagueData).compareTo(seasonName(t1));
				}
			});
			Collections.reverse(squadList);
			SquadAdapter squadAdapter = new SquadAdapter(activity, squadList);
			careerRecycler.setAdapter(squadAdapter);
		} else {
			noRecordsLayout.setVisibility(View.VISIBLE);
		}
		return view;

	}

	/**
	 * Missing season data or a missing name gives an empty string, so compareTo never gets null.
	 * The season itself is non-null because entries without one were filtered out.
	 */
	private static String seasonName(SquadData squadData) {
		return squadData.getSeason().getData() != null && squadData.getSeason().getData().getName() != null
				? squadData.getSeason().getData().getName() : "";
	}
}
