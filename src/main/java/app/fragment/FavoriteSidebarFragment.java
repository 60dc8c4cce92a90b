/*
 * Shows the user's saved favourite teams and leagues in two vertical lists, read from local stores
 * rather than the network. On creation the lists are filled only when a connection is available;
 * otherwise the data area is swapped for a no-internet panel. Each add button first runs the
 * interstitial ad check and then opens a picker screen, and a successful return from that picker
 * reloads the matching list.
 */
package app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapters.FavoriteLeagueAdapter;
import app.ui.adapters.SelectedTeamAdapter;
import api.SportApi;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.SelectedTeam;
import com.landenex.mysport.ui.activity.SearchTeamActivity;
import com.landenex.mysport.ui.activity.SelectCompetitionActivity;
import app.util.FavoriteLeaguesStore;
import app.util.FavoriteTeams;
import app.util.InterstitialAds;

import java.util.List;

public class FavoriteSidebarFragment extends BaseFragment {

    AppCompatImageView addTeamButton, addLeagueButton;

    RecyclerView competitionRecycler, teamRecycler;
    FavoriteLeagueAdapter competitionAdapter;
    SelectedTeamAdapter teamAdapter;
    LinearLayout noInternetLayout;
    LinearLayout dataLayout;

    public FavoriteSidebarFragment() {
    }

    private void loadLeagues() {
        // A new store is built on every call, so each load reflects whatever the picker screen
        // saved. A null list leaves the current adapter in place.
        FavoriteLeaguesStore favorites = new FavoriteLeaguesStore(activity);
        List<LeagueData> leagues = favorites.getLeagues();
        if (leagues != null) {
            showLeagues(leagues);
        }
    }

    private void showLeagues(List<LeagueData> models) {
        if (models == null)
            return;
        // Here this only hides the no-internet panel; see showState.
        showState("visibleData");
        // A fresh adapter replaces the old one on each load instead of updating the existing one.
        competitionAdapter = new FavoriteLeagueAdapter(activity, models);
        competitionRecycler.setAdapter(competitionAdapter);
    }

    private void showTeams(List<SelectedTeam> selectedTeams) {
        if (selectedTeams == null)
            return;
        teamRecycler.setVisibility(View.VISIBLE);
        // prepare runs before the adapter is attached to the recycler, so keep that order when
        // changing this method.
        teamAdapter = new SelectedTeamAdapter(activity, selectedTeams);
        teamAdapter.prepare();
        teamRecycler.setAdapter(teamAdapter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // These codes match the two startActivityForResult calls below: 10000 comes back from team
        // search and 10001 from competition selection. Any result other than RESULT_OK, such as a
        // cancelled picker, leaves both lists untouched.
        if (requestCode == 10000) {
            if (resultCode == activity.RESULT_OK) {
                loadTeams();
            }
        } else if (requestCode == 10001) {
            if (resultCode == activity.RESULT_OK) {
                loadLeagues();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_sidebar_favorite, container, false);
        addTeamButton = rootView.findViewById(R.id.iv_add_team);
        addLeagueButton = rootView.findViewById(R.id.iv_add_league);
        competitionRecycler = rootView.findViewById(R.id.recyclerviewCompetion);
        teamRecycler = rootView.findViewById(R.id.recyclerviewTeam);
        competitionRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        teamRecycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));

        noInternetLayout = rootView.findViewById(R.id.layoutNoInternet);
        dataLayout = rootView.findViewById(R.id.rel_data);
        // The panel is hidden before the check, so it starts hidden even though the offline branch
        // sets it again.
        noInternetLayout.setVisibility(View.GONE);
        // Teams load before leagues. Both read local data, so the network check only decides which
        // panel is shown.
        if (SportApi.isNetworkAvailable(activity)) {
            noInternetLayout.setVisibility(View.GONE);
            dataLayout.setVisibility(View.VISIBLE);
            loadTeams();
            loadLeagues();
        } else {
            noInternetLayout.setVisibility(View.VISIBLE);
            dataLayout.setVisibility(View.GONE);
        }

        addTeamButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens inside onFinished, so navigation waits until the ad helper
                // reports completion. Request code 10000 routes the result back to loadTeams.
                InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_CHANGES_TEAM_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(activity, SearchTeamActivity.class);
                        startActivityForResult(intent, 10000);
                    }
                });
            }
        });

        addLeagueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This follows the same pattern as the team button, with 10001 routing the result
                // to loadLeagues.
                InterstitialAds.showAdIfDue(activity, InterstitialAds.FullScreenAdCount.ATTRIBUTE_FULL_SCREEN_AD_COUNT_FAV_CHANGES_LEAGUE_DETAILS_VIEW, new InterstitialAds.AdCallback() {
                    @Override
                    public void onFinished() {
                        Intent intent = new Intent(activity, SelectCompetitionActivity.class);
                        startActivityForResult(intent, 10001);
                    }
                });
            }
        });
        return rootView;
    }

    /**
     * Public so the host can refresh the team list. Like loadLeagues, it ignores a null list.
     */
    public void loadTeams() {
        FavoriteTeams favorites = new FavoriteTeams(activity);
        List<SelectedTeam> selectedTeams = favorites.getTeams();
        if (selectedTeams != null) {
            showTeams(selectedTeams);
        }
    }

    public void showState(String state) {
        // The reset comes first, so any state string other than the no-internet one ends with the
        // panel hidden.
        noInternetLayout.setVisibility(View.GONE);

        // Only the no-internet state changes this view; the other states leave it hidden
        if (state.equalsIgnoreCase("visibleData")) {
        } else if (state.equalsIgnoreCase("visibleNoInternet")) {
            noInternetLayout.setVisibility(View.VISIBLE);
        } else if (state.equalsIgnoreCase("visibleNoDataFound")) {
        } else if (state.equalsIgnoreCase("visibleProgress")) {
        }
    }
}
