/*
 * Shows a list of teams during onboarding. When the device is online it requests suggested teams,
 * sorts them by priority and saves them in the background. It then merges in the teams already
 * saved as favourites, so the list shows both. Each outcome shows one of three layouts (no
 * internet, team list, no records), and the progress bar covers the request. Tapping the search
 * row opens a search screen with request code 666, and a result with that code merges the
 * favourites again into the existing adapter. syncFavouriteTeams separately uploads the stored
 * favourite-team string for a logged-in user and reports the outcome through a listener.
 */
package app.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.SportApi;
import app.ui.adapters.SuggestedTeamAdapter;
import app.util.FavoriteTeams;
import app.util.MatchUtils;
import app.util.TeamSaveTask;
import app.util.UserSession;

import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.ApiParentModel.GetRecentAllTeam;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SelectedTeam;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.SearchTeamActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

public class OnboardingTeamFragment extends BaseFragment {

	View teamsView;
	SuggestedTeamAdapter teamAdapter;
	MyTextView selectionText;
	/**
	 * Favourites read from FavoriteTeams on every merge; each merge replaces this list rather than
	 * adding to it.
	 */
	List<SelectedTeam> selectedTeams;
	/**
	 * Starts empty so size checks before the first successful response see zero. It is replaced by
	 * the response list on success and is then changed in place by merges.
	 */
	List<SelectedTeam> suggestedTeams = new ArrayList<>();
	RecyclerView recyclerView;
	RelativeLayout teamsLayout;
	LinearLayout searchLayout;
	LinearLayout noInternetLayout;
	LinearLayout noRecordsLayout;
	ProgressBar progressBar;

	/**
	 * The callbacks change the views found in onCreateView, so this request must start only after
	 * those fields are assigned.
	 */
	private void loadSuggestedTeams() {
		SportApi.getSuggestedTeams(R.string.connection_error, activity, new JsonHttpResponseHandler() {

			public void onStart() {
				super.onStart();
				progressBar.setVisibility(View.VISIBLE);
			}

			;

			@Override
			public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.w("****RESPONSE****", response.toString());
				Result result = ResultParser.parseNewResponse(response);
				switch (result.getSuccess()) {
					case ResultParser.SUCCESS: // Success
						GetRecentAllTeam recentAllTeam
								= new Gson().fromJson(response.toString(), GetRecentAllTeam.class);
						// A missing or empty data list leaves suggestedTeams as it was, so the
						// size check below still sees the earlier contents.
						if (recentAllTeam != null && recentAllTeam.getData() != null && recentAllTeam.getData().size() > 0) {
							suggestedTeams = recentAllTeam.getData();
						}
						break;
					// These layout changes are replaced by refreshTeamList below, which picks the
					// layouts from the size of suggestedTeams alone; the toast still shows.
					case ResultParser.FAILURE:
						noInternetLayout.setVisibility(View.GONE);
						teamsLayout.setVisibility(View.GONE);
						noRecordsLayout.setVisibility(View.VISIBLE);
						Toast.makeText(activity, result.getMessage(), Toast.LENGTH_SHORT).show();
						break;
				}
				if (suggestedTeams.size() > 0) {
					// Ascending priority: a team with priority 1 comes before one with priority 3
					// because 1 - 3 is negative.
					Collections.sort(suggestedTeams, new Comparator<SelectedTeam>() {
						@Override
						public int compare(SelectedTeam selectedTeam, SelectedTeam t1) {
							return selectedTeam.getPriority() - t1.getPriority();
						}
					});
					// Save All Suggested Teams
					new TeamSaveTask(activity, suggestedTeams).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
				}
				// Runs after every parsed response, success or failure, so saved favourites are
				// merged even when no suggestions arrived. With no teams at all it shows the
				// no-records layout.
				refreshTeamList();
				progressBar.setVisibility(View.GONE);
			}

			@Override
			public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
				super.onFailure(statusCode, headers, res, t);
				Log.w("****RESPONSE****", t != null ? t.getMessage() : "Error in getting GetSuggestedTeam");
				noInternetLayout.setVisibility(View.GONE);
				teamsLayout.setVisibility(View.GONE);
				noRecordsLayout.setVisibility(View.VISIBLE);
				progressBar.setVisibility(View.GONE);
			}

			// Passes the JSON-error variant on to the string variant, so both failure paths hide
			// the list, show no-records and stop the progress bar.
			@Override
			public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable t, JSONObject errorResponse) {
				onFailure(statusCode, headers, (String) null, t);
			}
		});
	}

	/**
	 * Reads the favourites stored on the device; it is called on every merge so the list reflects
	 * picks made on the search screen.
	 */
	private List<SelectedTeam> loadSelectedTeams() {
		FavoriteTeams favoriteTeams = new FavoriteTeams(activity);
		return favoriteTeams.getTeams();
	}

	/**
	 * Merges first so the adapter gets the combined list. A new adapter is built on each call
	 * instead of updating an existing one.
	 */
	private void refreshTeamList() {
		mergeSelectedTeams();
		if (suggestedTeams.size() > 0) {
			teamAdapter = new SuggestedTeamAdapter(activity, suggestedTeams);
			teamAdapter.reloadFavorites();
			recyclerView.setAdapter(teamAdapter);
			noInternetLayout.setVisibility(View.GONE);
			teamsLayout.setVisibility(View.VISIBLE);
			noRecordsLayout.setVisibility(View.GONE);
		} else {
			noInternetLayout.setVisibility(View.GONE);
			teamsLayout.setVisibility(View.GONE);
			noRecordsLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Removes each suggested team whose id equals a saved favourite's, then appends all
	 * favourites, so a team that is both appears once, as the saved copy. Example: suggested ids
	 * [1,2,3] and saved [2] give [1,3,2] before MatchUtils reorders them. The inner loop breaks
	 * right after a removal, so the shifted indexes are never read.
	 */
	private void mergeSelectedTeams() {
		selectedTeams = loadSelectedTeams();
		if (selectedTeams != null && selectedTeams.size() > 0) {
			for (int i = 0; i < selectedTeams.size(); i++) {
				for (int t = 0; t < suggestedTeams.size(); t++) {
					if (selectedTeams.get(i).getId() == suggestedTeams.get(t).getId()) {
						suggestedTeams.remove(t);
						break;
					}
				}
			}
		}
		// The header text depends on whether any favourites are saved: suggested wording with
		// none, selected wording otherwise.
		if (selectedTeams.size() == 0) {
			selectionText.setText(activity.getString(R.string.txt_suggested_teams));
		} else {
			selectionText.setText(activity.getString(R.string.txt_selected_teams));
		}
		suggestedTeams.addAll(selectedTeams);
		MatchUtils.sortTeamsBySelected(suggestedTeams);
	}

	/**
	 * Handles only request code 666 with RESULT_OK. It merges the favourites again into the same
	 * list object and refreshes the existing adapter rather than building a new one.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case 666:
				if (resultCode == Activity.RESULT_OK) {
					if (null != teamAdapter) {
						mergeSelectedTeams();
						teamAdapter.reloadFavorites();
						teamAdapter.notifyDataSetChanged();
					} else {
						Toast.makeText(activity, "Fragment data Null", Toast.LENGTH_SHORT).show();
					}
				}
				break;
		}
	}

	/**
	 * Finds every view before any request starts, because the response callbacks use these fields.
	 * When offline it shows only the no-internet layout and makes no request.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout for this fragment
		teamsView = inflater.inflate(R.layout.fragment_onboarding_team, container, false);

		recyclerView = (RecyclerView) teamsView.findViewById(R.id.recyclerViewSuggested);
		teamsLayout = (RelativeLayout) teamsView.findViewById(R.id.rel_team);
		noInternetLayout = (LinearLayout) teamsView.findViewById(R.id.layoutNoInternet);
		noRecordsLayout = (LinearLayout) teamsView.findViewById(R.id.layoutNoRecords);
		selectionText = (MyTextView) teamsView.findViewById(R.id.tv_teams_selection_option);
		searchLayout = (LinearLayout) teamsView.findViewById(R.id.lin_search);
		progressBar = (ProgressBar) teamsView.findViewById(R.id.progressBar);

		recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
		boolean isConnected = SportApi.isNetworkAvailable(activity);
		if (isConnected) {
			loadSuggestedTeams();
		} else {
			noInternetLayout.setVisibility(View.VISIBLE);
			teamsLayout.setVisibility(View.GONE);
			noRecordsLayout.setVisibility(View.GONE);
		}

		searchLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent searchIntent = new Intent(activity, SearchTeamActivity.class);
				// Started from the host activity with code 666, the same code that
				// onActivityResult checks.
				activity.startActivityForResult(searchIntent, 666);//Request code 666;
			}
		});


		return teamsView;

	}

	/**
	 * Created on the first sync that reaches onStart and reused by later syncs.
	 */
	ProgressDialog progressDialog;

	/**
	 * Fails through the listener with no request when no user is logged in, or when the device is
	 * offline or no favourites string is stored; the last two cases also show a no-internet toast.
	 * The dialog and the isFinishing checks use the activity parameter, while preferences, the
	 * network check and the request use the fragment's own activity field.
	 */
	public void syncFavouriteTeams(final Activity activity, final PrefrencesSaveListener listener) {
		if (UserSession.isLoggedIn() == false) {
			listener.onFailed();
			return;
		}
		// Favourites are stored as one string; the default used when the key is absent counts as
		// empty in the check below.
		final String favouriteTeams = this.activity.getSharedPreferences(FavoriteTeams.FAVORITE_PREFS_NAME, Context.MODE_PRIVATE).getString("favouriteTeams", "");
		boolean isConnected = SportApi.isNetworkAvailable(this.activity);
		if (isConnected && !TextUtils.isEmpty(favouriteTeams)) {
			SportApi.updateFavTeams(R.string.connection_error, this.activity, favouriteTeams, new JsonHttpResponseHandler() {

				// Shows the non-cancelable dialog only while the activity is not finishing and the
				// dialog is not already showing, so repeated syncs never stack dialogs.
				public void onStart() {
					if (progressDialog == null) {
						progressDialog = new ProgressDialog(activity);
					}
					progressDialog.setMessage(OnboardingTeamFragment.this.getString(R.string.txt_please_wait));
					progressDialog.setCancelable(false);
					if (!activity.isFinishing()) {
						if (progressDialog != null) {
							if (!progressDialog.isShowing()) {
								progressDialog.show();
							}
						}
					}
					super.onStart();
				}

				;

				@Override
				public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, JSONObject response) {
					super.onSuccess(statusCode, headers, response);
					Log.w("****RESPONSE****", response.toString());
					Result result = ResultParser.parseNewResponse(response);

					// For both outcomes the dialog is dismissed only while the activity is alive
					// and the dialog is showing, and then the listener is told the result.
					switch (result.getSuccess()) {
						case ResultParser.SUCCESS: // Success
							if (!activity.isFinishing()) {
								if (progressDialog != null) {
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
								}
							}
							listener.onSuccess();
							break;
						case ResultParser.FAILURE:
							if (!activity.isFinishing()) {
								if (progressDialog != null) {
									if (progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
								}
							}
							listener.onFailed();
							break;
					}

				}

				@Override
				public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, String res, Throwable t) {
					super.onFailure(statusCode, headers, res, t);
					Log.w("****RESPONSE****", t != null ? t.getMessage() : "Error in getting getAllGroupsBySeasonId");
					if (!activity.isFinishing()) {
						if (progressDialog != null) {
							if (progressDialog.isShowing()) {
								progressDialog.dismiss();
							}
						}
					}
					listener.onFailed();
				}

				// Passes JSON error responses on so they take the same dismiss-and-fail path.
				@Override
				public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, Throwable t, JSONObject errorResponse) {
					onFailure(statusCode, headers, (String) null, t);
				}
			});
		} else {
			listener.onFailed();
			Toast.makeText(this.activity, this.activity.getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
		}
	}

}
