/*
 * Shows one day's football matches in a paged list, loading them from SportApi when the view is
 * created, when a date or live-filter broadcast arrives, on swipe refresh and after a time-zone
 * change. Every fetch goes through loadMatchesForDate, which uses the live endpoint for today and
 * the by-date endpoint otherwise; results get local times and a country id from LeagueCache, are
 * ordered by sortMatchesByLeague and are handed to setLiveMode. allMatches holds the whole day,
 * liveMatches the live subset, and displayedMatches the pages already given to the adapter, 15 at
 * a time as the user scrolls. When a day has no matches, fetchNextMatchDate looks up the next day
 * that has some and offers a button to jump there. Socket events and returned match screens patch
 * single matches in place through updateMatch, and updateSidebarState keeps the host activity's
 * live button in step with displayMode and hasLiveUpdates.
 */
package app.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.R;
import api.SportApi;
import com.landenex.mysport.api.models.ApiParentModel.GetAllMatch;
import com.landenex.mysport.api.models.League;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.Result;
import com.landenex.mysport.api.models.ResultParser;
import com.landenex.mysport.api.models.SMMatch;
import app.ui.adapters.MatchListAdapter2;
import app.util.AppPreferences;
import app.util.LeagueCache;
import app.util.MatchUtils;
import com.landenex.mysport.helper.CustomLinearLayoutManager;
import com.landenex.mysport.helper.MyTextView;
import com.landenex.mysport.ui.activity.MainSidebarActivity;

import cz.msebera.android.httpclient.Header;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The host activity is expected to be a MainSidebarActivity: most calls to it cast activity
 * directly, without the instanceof check used in onCreateView.
 */
public class MatchesFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * DISP_NOT is set by resetDisplayState while a load is under way, setupMatchList sets
	 * DISP_LIVE or DISP_ALL once a list is shown, and updateSidebarState reads it.
	 */
	public static enum DisplayMode {
		DISP_LIVE,
		DISP_ALL,
		DISP_NOT
	}

	/**
	 * Filled by sortMatchesByLeague from the comma-separated favouriteLeague preference; each
	 * non-empty entry is parsed as an integer there.
	 */
	ArrayList<String> favouriteLeagueIds;
	SwipeRefreshLayout swipeRefresh;
	RecyclerView recyclerView;
	RelativeLayout scrollContainer;

	// Views to show empty and error states
	ProgressBar progressBar;
	LinearLayout noRecordsLayout;
	AppCompatImageView noRecordIcon;
	LinearLayout noInternetLayout;
	MyTextView noDataText;
	MyTextView viewAllButton;
	FloatingActionButton gotoButton;

	// Data fetched/to be saved
	List<SMMatch> allMatches;
	List<SMMatch> liveMatches;
	/**
	 * Holds references to the same SMMatch objects as allMatches or liveMatches, so a
	 * copyMatchData change made through one list is seen in the others.
	 */
	List<SMMatch> displayedMatches;

	MatchListAdapter2 adapter;
	LinearLayoutManager layoutManager;

	// Dates
	Calendar calendar;
	/**
	 * Set only when a next-match response parses, just before the goto button is shown; onClick
	 * reads it to jump to that day.
	 */
	Calendar nextMatchCalendar;
	DisplayMode displayMode = DisplayMode.DISP_NOT;
	/**
	 * The date string sent to SportApi; each fetch clears it and then sets it to the zero-padded
	 * form, and fetchMatchesByDate falls back to its raw input when parsing fails.
	 */
	String currentDate;
	/**
	 * Holds the next match's local date, first as yyyy-MM-dd and then reformatted with a month
	 * name for the no-matches message.
	 */
	String nextMatchDateText;
	/**
	 * Read when the fragment is constructed and again when a time-zone change comes back (590). It
	 * falls back to the device zone ID when no zone is saved.
	 */
	String timeZone = TextUtils.isEmpty(AppPreferences.getInstance().getString("selectedTimeZone","")) ? TimeZone.getDefault().getID() : AppPreferences.getInstance().getString("selectedTimeZone","");

	// Pagination helpers
	int firstVisibleItem, totalItemCount;
	/**
	 * Written by the scroll listener in setupMatchList: firstVisibleItem receives the visible
	 * child count and lastVisibleItem the first visible position.
	 */
	int lastVisibleItem;

	// Filters and flags
	boolean liveOnly;
	/**
	 * Set when any loaded or updated match has a live status and cleared by resetDisplayState on
	 * each new load; together with DISP_ALL it decides whether the sidebar is offered the live
	 * filter.
	 */
	boolean hasLiveUpdates = false;

	// Receivers
	BroadcastReceiver dateChangeReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent != null && intent.hasExtra("selectedDate")) {
				// Called when user selects a date
				if (SportApi.isNetworkAvailable(activity)) {
					// The spinner goes up first; loadMatchesForDate checks the network again and
					// shows the no-data state instead if it dropped in between.
					showViewState("visibleProgress");
					loadMatchesForDate(intent.getStringExtra("selectedDate"));
				} else {
					showViewState("visibleNoInternet");
				}

			} else if (intent != null && intent.hasExtra("showLiveMatches")) {
				// Live filter toggled
				if (!intent.getBooleanExtra("showLiveMatches", false)) {
					// Turn off live filter
					filterLiveMatches(false);

				} else {
					// Filter live matches
					filterLiveMatches(true);
				}

			}
		}
	};

	//region ************** MAIN CONTROL FUNCTIONS **************

	public MatchesFragment() {
		// Lists start empty so sizes can be read before the first response. calendar starts at now
		// and is later moved to each fetched date, and reloadMatches rebuilds its request from it.
		allMatches = new ArrayList<>();
		liveMatches = new ArrayList<>();
		displayedMatches = new ArrayList<>();
		calendar = Calendar.getInstance();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// Set the layout and initialise the UI
		View v = inflater.inflate(R.layout.fragment_sidebar_match, container, false);

		noDataText = (MyTextView) v.findViewById(R.id.tvnodata);
		noDataText.setText(R.string.txt_no_matces_found);

		viewAllButton = (MyTextView) v.findViewById(R.id.tvViewAllMatches);
		gotoButton = (FloatingActionButton) v.findViewById(R.id.ivGoto);
		noRecordIcon = (AppCompatImageView)v.findViewById(R.id.icNoRecordFoundIcon);
		progressBar = (ProgressBar) v.findViewById(R.id.progressBarCenter);
		scrollContainer = (RelativeLayout)v.findViewById(R.id.relScrollview);
		noInternetLayout = (LinearLayout)v.findViewById(R.id.layoutNoInternet);
		noRecordsLayout = (LinearLayout)v.findViewById(R.id.layoutNoRecords);
		recyclerView = (RecyclerView)v.findViewById(R.id.recyclerview);

		// The custom manager is kept as a LinearLayoutManager, which the scroll listener needs for
		// getChildCount, getItemCount and findFirstVisibleItemPosition.
		layoutManager = new CustomLinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);

		swipeRefresh = (SwipeRefreshLayout)v.findViewById(R.id.swipe_container);
		swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Refetches the date held in calendar, which is the last date fetched and not
				// necessarily today.
				reloadMatches();
			}
		});
		swipeRefresh.setColorSchemeResources(R.color.color_primary,
				android.R.color.holo_green_dark,
				android.R.color.holo_orange_dark,
				android.R.color.holo_blue_dark);

		// Make sure the sidebar display is in today
		if (activity instanceof MainSidebarActivity) {
			((MainSidebarActivity)activity).goToToday();
		}

		// Start loading data
		if (SportApi.isNetworkAvailable(activity)) {
			// Calendar months are zero-based, hence the +1; month and day are not zero-padded, so
			// a single-digit month gives one digit, and isToday and fetchMatchesByDate normalise
			// that to two digits.
			Calendar cal = Calendar.getInstance();
			showViewState("visibleProgress");
			loadMatchesForDate(cal.get(Calendar.YEAR) + "-" + (cal.get(Calendar.MONTH) + 1) + "-" + cal.get(Calendar.DAY_OF_MONTH));
		} else {
			showViewState("visibleNoInternet");
		}



		gotoButton.setOnClickListener(this);
		viewAllButton.setOnClickListener(this);

		// When no adapter exists yet this does nothing; setupMatchList calls it again after
		// creating one.
		applyNewsCategory();
		return v;
	}

	@Override
	public void onPause() {
		// Unregistering a receiver that is not registered throws IllegalArgumentException; the
		// catch keeps onPause from failing when registration in onResume did not succeed.
		try {
			activity.unregisterReceiver(dateChangeReceiver);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		try {
			// The app's own broadcast: from Android 14 a receiver must say it is not exported, or
			// registering throws and dates and the live filter are never heard.
			activity.registerReceiver(dateChangeReceiver, new IntentFilter("refreshSelectedDateList"), Context.RECEIVER_NOT_EXPORTED);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A changed match was returned, so update it in the lists
		if (resultCode == Activity.RESULT_OK && requestCode == 4398 && data != null) {
			SMMatch newMatch = (SMMatch)data.getSerializableExtra("matchData");
			updateMatch(newMatch);
		}
		else if (resultCode == Activity.RESULT_OK && requestCode == 590){
			timeZone = TextUtils.isEmpty(AppPreferences.getInstance().getString("selectedTimeZone","")) ? TimeZone.getDefault().getID() : AppPreferences.getInstance().getString("selectedTimeZone","");
			reloadMatches();
		}
	}

	//endregion

	//region ************** CLICK LISTENER FUNCTIONS **************

	@Override
	public void onClick(View v) {

		// showViewState sets this button's tag to 1 for the no-live-matches state. Tag 1 turns the
		// live filter off, tag 2 falls through to the next-match jump, and any other value does
		// nothing.
		if (v == viewAllButton) {
			// Check if we are displaying all matches or showing live
			int mode = (int) viewAllButton.getTag();
			if (mode == 1) {
				// In live mode, so switch to all mode
				filterLiveMatches(false);
				return;
			}
			if (mode != 2) {
				return;
			}

		} else if (v != gotoButton) {
			// Clicks on views other than the two buttons are ignored. Code after this point runs
			// for the goto button or a view-all tag of 2 and passes nextMatchCalendar's zero-based
			// month on unchanged.
			return;
		}

		// In next match mode, so go to the next match's date
		((MainSidebarActivity) activity).onDatePicked(nextMatchCalendar.get(Calendar.YEAR),
				nextMatchCalendar.get(Calendar.MONTH),
				nextMatchCalendar.get(Calendar.DAY_OF_MONTH));
	}

	/**
	 * Rebuilds liveMatches from allMatches by live status when show is true, or leaves it empty
	 * when false, then redraws through setLiveMode. Both lists are replaced with new ones instead
	 * of being cleared.
	 */
	public void filterLiveMatches(boolean show) {

		// Reset displayed array
		displayedMatches = new ArrayList<>();
		liveMatches = new ArrayList<>();

		// If we want to switch to live mode, get the live matches
		if (show) {
			for (int i=0; i<allMatches.size(); i++) {
				if (MatchUtils.isLiveStatus(allMatches.get(i).getTime().getStatus())) {
					liveMatches.add(allMatches.get(i));
				}
			}
		}

		// Call setLiveMode to update the displayed matches
		setLiveMode(show);
	}

	//endregion

	//region ************** MATCH FETCH AND UPDATE FUNCTIONS **************

	public void resetDisplayState() {
		// Runs at the start of every load, so the sidebar gets false, false and hides the live
		// button until the new list is shown and hasLiveUpdates is worked out again.
		displayMode = DisplayMode.DISP_NOT;
		hasLiveUpdates = false;
		updateSidebarState();
		((MainSidebarActivity)activity).resetLiveMatchButton();
	}

	/**
	 * Entry point for every fetch. isToday compares with the device's current date, so only today
	 * uses the live endpoint and enables the sidebar's live filter, while other dates disable it.
	 * Offline it shows the no-data state, not the no-internet state its callers use.
	 */
	public void loadMatchesForDate(String date) {
		if (SportApi.isNetworkAvailable(activity)) {

			boolean todayMatches = isToday(date);

			MatchUtils.setCrashKey("Date", date);
			resetDisplayState();

			if (todayMatches) {
				// Today: enable the live filter and fetch today's matches
				((MainSidebarActivity) activity).setLiveMatchEnabled(true);
				fetchTodayMatches();
			} else {
				// Disable live mode and fetch all matches
				((MainSidebarActivity) activity).setLiveMatchEnabled(false);
				fetchMatchesByDate(date);
			}
		}
		else {
			showViewState("visibleNoDataFound");
		}
	}

	/**
	 * Fetches today's matches in the selected time zone. currentDate comes from the device clock
	 * in the device's default zone, and calendar moves to now so a later reload asks for today
	 * again. On success every match gets local date and time and a country id, is sorted and is
	 * shown through setLiveMode(false); an empty or failed result goes to fetchNextMatchDate
	 * instead.
	 */
	private void fetchTodayMatches(){
		currentDate = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			Date resultdate = new Date(System.currentTimeMillis());
			currentDate = sdf.format(resultdate);
			calendar.setTime(resultdate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		SportApi.getLiveMatches(R.string.connection_error, activity, currentDate, timeZone, new JsonHttpResponseHandler(){

			// Both failure overloads end here, because the JSONObject overload below forwards to
			// this one, and both show the no-internet state.
			public void onFailure(int statusCode, Header[] headers, String throwable, Throwable errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				showViewState("visibleNoInternet");
				Log.w("****RESPONSE****", errorResponse != null ? errorResponse.getMessage() : "Error in getting getV2TodayMatches");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject errorJson) {
				onFailure(statusCode, headers, (String) null, errorResponse);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.w("****RESPONSE****", response.toString());

				// Cleared before parsing so an empty or failed response leaves no old matches for
				// the live filter or paging.
				allMatches = new ArrayList<SMMatch>();

				// ResultParser decides success or failure from the response body. A FAILURE whose
				// message is maintain shows the blocking maintenance dialog and stops; any other
				// failure goes to the next-match lookup.
				Result resultTp = ResultParser.parseNewResponse(response);

				switch (resultTp.getSuccess()) {

					case ResultParser.SUCCESS:
						GetAllMatch matchesModel = new Gson().fromJson(response.toString(), GetAllMatch.class);

						if (matchesModel != null) {
							if (matchesModel.getData() != null && matchesModel.getData().size() > 0) {
								allMatches = matchesModel.getData();
								LeagueCache leagueCache = new LeagueCache(activity);

								for (int i=0; i<allMatches.size(); i++) {

									// Set local date and time
									String matchDate = MatchUtils.toLocalDate(allMatches.get(i).getTime().getStarting_at().getDate(),
											allMatches.get(i).getTime().getStarting_at().getTime());
									String matchTime = MatchUtils.formatLocalTime(allMatches.get(i).getTime().getStarting_at().getDate(),
											allMatches.get(i).getTime().getStarting_at().getTime());

									// starting_at keeps the server's date and time, and the values
									// from MatchUtils are stored beside them for display.
									allMatches.get(i).getTime().getStarting_at().setTimeLocal(matchTime);
									allMatches.get(i).getTime().getStarting_at().setDateLocal(matchDate);

									// Get the country id from the league data + cache
									String leagueId = String.valueOf(allMatches.get(i).getLeague_id());
									// A league missing from the cache, or one without country
									// data, leaves the country id null instead of failing.
									LeagueData l = leagueCache.getLeague(""+leagueId);
									String finalCountryId = "";
									if (l != null && l.getCountry() != null &&
											l.getCountry().getData() != null && l.getCountry().getData().getId() != null) {
										finalCountryId = ""+l.getCountry().getData().getId();
									}

									// Makes sure a League object exists before its data is
									// written; the country id built as a string above is parsed
									// back into a Long.
									if (allMatches.get(i).getLeague() == null) {
										allMatches.get(i).setLeague(new League());
									}
									allMatches.get(i).getLeague().getData().setCountry_id(TextUtils.isEmpty(finalCountryId) ? null : Long.parseLong(finalCountryId));
								}

								// Sort the matches and show them
								allMatches = sortMatchesByLeague();
								setLiveMode(false);

							} else {
								// An empty day starts the next-match lookup from today's date.
								fetchNextMatchDate(currentDate);
							}
						} else {
							fetchNextMatchDate(currentDate);
						}

						break;

					case ResultParser.FAILURE:

						if (resultTp.getMessage().equalsIgnoreCase("maintain")){
							showMaintenanceDialog();
							return;
						}

						fetchNextMatchDate(currentDate);
						break;

				}

			}
		});
	}

	/**
	 * Same flow as fetchTodayMatches for any other date, except that setLiveMode(false) runs after
	 * the switch on every successful response. When the day is empty or failed, that call shows
	 * the no-data state at once, and fetchNextMatchDate replaces it with the next-date message
	 * when its own response arrives.
	 */
	private void fetchMatchesByDate(final String date) {
		currentDate = "";
		try {

			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			// Parsing and formatting again pads month and day to two digits, so a month of 3
			// becomes 03; if parsing throws, the raw date is sent unchanged.
			Date resultdate = sdf.parse(date);
			sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
			currentDate = sdf.format(resultdate);
			calendar.setTime(resultdate);

		} catch (Exception e) {
			e.printStackTrace();
			currentDate = date;
		}

		SportApi.getMatchesByDate(R.string.connection_error, activity, currentDate, timeZone, new JsonHttpResponseHandler(){

			public void onFailure(int statusCode, Header[] headers, String throwable, Throwable errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				showViewState("visibleNoInternet");
				Log.w("****RESPONSE****", errorResponse != null ? errorResponse.getMessage() : "Error in getting GetMatchesByDate");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject errorJson) {
				onFailure(statusCode, headers, (String) null, errorResponse);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.w("****RESPONSE****", response.toString());

				allMatches = new ArrayList<SMMatch>();

				Result resultTp = ResultParser.parseNewResponse(response);

				switch (resultTp.getSuccess()) {

					case ResultParser.SUCCESS:
						GetAllMatch matchesModel = new Gson().fromJson(response.toString(), GetAllMatch.class);

						if (matchesModel != null) {
							if (matchesModel.getData() != null && matchesModel.getData().size() > 0) {
								allMatches = matchesModel.getData();

								for (int i=0; i<allMatches.size(); i++) {

									String matchDate = MatchUtils.toLocalDate(allMatches.get(i).getTime().getStarting_at().getDate(),
											allMatches.get(i).getTime().getStarting_at().getTime());
									String matchTime = MatchUtils.formatLocalTime(allMatches.get(i).getTime().getStarting_at().getDate(),
											allMatches.get(i).getTime().getStarting_at().getTime());

									allMatches.get(i).getTime().getStarting_at().setTimeLocal(matchTime);
									allMatches.get(i).getTime().getStarting_at().setDateLocal(matchDate);

									// Get the country id from the league data + cache
									LeagueCache leagueCache = new LeagueCache(activity);
									String leagueId = String.valueOf(allMatches.get(i).getLeague_id());
									LeagueData l = leagueCache.getLeague(""+leagueId);
									String finalCountryId = "";
									if (l != null && l.getCountry() != null &&
											l.getCountry().getData() != null && l.getCountry().getData().getId() != null) {
										finalCountryId = ""+l.getCountry().getData().getId();
									}
									if (allMatches.get(i).getLeague() == null) {
										allMatches.get(i).setLeague(new League());
									}
									allMatches.get(i).getLeague().getData().setCountry_id(TextUtils.isEmpty(finalCountryId) ? null : Long.parseLong(finalCountryId));


								}

								// Sort the matches
								allMatches = sortMatchesByLeague();

							} else {
								fetchNextMatchDate(date);
							}
						} else {
							fetchNextMatchDate(date);
						}

						break;

					case ResultParser.FAILURE:

						if (resultTp.getMessage().equalsIgnoreCase("maintain")){
							showMaintenanceDialog();
							// break instead of return, so setLiveMode(false) below still runs
							// while the dialog is showing.
							break;
						}

						fetchNextMatchDate(date);
						break;

				}

				// Show whatever was loaded
				setLiveMode(false);

			}
		});
	}

	/**
	 * The payload is parsed on an AsyncTask so JSON and Gson work stay off the main thread; the
	 * resulting match reaches updateMatch on the main thread.
	 */
	public void parseSocketEvent(String data) {
		new SocketEventTask(data).execute();
	}

	/**
	 * Takes the socket payload through its constructor, so execute() is called without params.
	 * Only a payload shaped as data.events with an id yields a match, and that match is also saved
	 * to LeagueCache while still on the background thread; anything else returns null and
	 * onPostExecute does nothing.
	 */
	private class SocketEventTask extends AsyncTask<String, String, SMMatch> {

		String json;

		public SocketEventTask(String json) {
			this.json = json;
		}

		@Override
		protected SMMatch doInBackground(String... params) {

			SMMatch eventMatch = null;

			try {
				Log.e("SOCKET Response Async1 ", "******** DATA ********");
				JSONObject dataObject;

				// An empty payload becomes an empty object, which has no data key, so the task
				// returns null.
				if (!TextUtils.isEmpty(json))
					dataObject = new JSONObject(json);
				else
					dataObject = new JSONObject();

				if(dataObject.has("data")) {
					JSONObject data = dataObject.getJSONObject("data");

					if (data != null && data.has("events")) {
						JSONObject events = data.getJSONObject("events");
						if (events != null && events.has("id")) {
							Log.e("SOCKET Response :","mActivity instanceof DrawerBaseActivity is true");
							eventMatch  = new Gson().fromJson(events.toString(), SMMatch.class);

							if (eventMatch != null) {
								Log.e("SOCKET Response :","******** PARSING MATCHES EVENT MODEL != null ********");
								Log.e("SOCKET Response :","******** PARSING MATCHES EVENT MODEL ********\n"+"New Event list size : "+(eventMatch.getEvents() != null && eventMatch.getEvents().getData() != null ? eventMatch.getEvents().getData().size() : 0));
								Log.e("SOCKET Response :","******** REFRESH EVENTS DATA ********");

								if (activity != null) {
									LeagueCache leagueCache = new LeagueCache(activity);
									leagueCache.saveMatch(eventMatch);
								}
							}

							else {
								Log.e("SOCKET Response :", "******** PARSING MATCHES EVENT MODEL == null ********");
							}
						}
					}

				}

			} catch (JSONException e) {
				e.printStackTrace();
				Log.e("SOCKET Response :", "******** PARSING EXCEPTION ********\n"+e.toString());
			}
			// A JSONException thrown by the lookups leaves eventMatch null, which onPostExecute
			// ignores.
			return eventMatch;
		}

		@Override
		protected void onPostExecute(SMMatch mSocket) {
			super.onPostExecute(mSocket);
			if( mSocket != null ){
				Log.e("SOCKET Response Async2 ", "******** DATA ********");
				updateMatch(mSocket);
			}

		}

	}

	/**
	 * Finds the match by id in allMatches, liveMatches and displayedMatches and copies the changed
	 * fields into the existing object through copyMatchData; in each list only the first entry
	 * with that id is changed. Ids are compared as strings, so a null id equals another null id as
	 * the text null. Nothing happens until setupMatchList has created an adapter.
	 */
	public void updateMatch(SMMatch match){

		if( allMatches != null && displayedMatches != null && adapter != null ) {

			boolean isLive = false;

			for (int i = 0; i < allMatches.size(); i++) {
				if (("" + allMatches.get(i).getMatchId()).equalsIgnoreCase("" + match.getMatchId())) {

					Log.e("SOCKET Response Async3 ", "******** DATA ********" + i);

					allMatches.set(i, copyMatchData(match, allMatches.get(i)));
					isLive = MatchUtils.isLiveStatus(allMatches.get(i).getTime().getStatus());
					break;
				}
			}

			// A live match arriving through an update turns hasLiveUpdates on, so in DISP_ALL the
			// sidebar starts offering the live filter.
			if (isLive) {
				hasLiveUpdates = true;
				updateSidebarState();
			}

			for (int i = 0; i < liveMatches.size(); i++) {
				if (("" + liveMatches.get(i).getMatchId()).equalsIgnoreCase("" + match.getMatchId())) {
					Log.e("SOCKET Response Async3 ", "******** DATA ********" + i);
					liveMatches.set(i, copyMatchData(match, liveMatches.get(i)));
					break;
				}
			}

			for( int i = 0 ; i < displayedMatches.size() ; i++){

				if( ("" + displayedMatches.get(i).getMatchId()).equalsIgnoreCase("" + match.getMatchId())){
					Log.e("SOCKET Response Async3 ", "******** DATA ********" + i);
					SMMatch newData = copyMatchData(match, displayedMatches.get(i));
					displayedMatches.set(i, newData);
					// Only rows already paged in are redrawn, by position; matches not yet
					// appended are changed in the source lists and appear updated when paged in.
					adapter.updateMatch(i,newData);
					break;
				}
			}

		}

	}

	//endregion

	//region ************** ADAPTER AND LAYOUT FUNCTIONS **************

	//Shows the data fetched or shows error if no data is found
	private void setupMatchList() {

		// If no matches were fetched, show an error message
		if (liveOnly && (liveMatches == null || liveMatches.size() <= 0) ||
				!liveOnly && (allMatches == null || allMatches.size() <= 0)) {
			// && binds tighter than ||, so the test reads: live mode with no live matches, or all
			// mode with no matches. Live mode also gets the view-all button, tagged 1, so the user
			// can leave the filter.
			showViewState(liveOnly ? "visibleNoLiveDataFound" : "visibleNoDataFound");
			return;
		}

		// This method runs on every load, so old listeners are cleared first; otherwise each
		// reload would add another pager.
		recyclerView.clearOnScrollListeners();
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				if (dy > 0){

					// The next page loads when the visible child count plus the first visible
					// position comes within five of the total: 8 children, first position 10 and a
					// total of 20 give 18 >= 15, which appends.
					firstVisibleItem = layoutManager.getChildCount();
					totalItemCount = layoutManager.getItemCount();
					lastVisibleItem = layoutManager.findFirstVisibleItemPosition();

					if ((firstVisibleItem + lastVisibleItem) >= (totalItemCount - 5)) {

						// Check if we can load more or not
						if (liveOnly && (liveMatches == null || displayedMatches == null || liveMatches.size() == displayedMatches.size())) {
							return;
						}
						if (!liveOnly && (allMatches == null || displayedMatches == null || allMatches.size() == displayedMatches.size())) {
							return;
						}

						// The guards above stop paging once displayedMatches is as long as its
						// source. The inserts are reported from a posted Runnable, because
						// RecyclerView does not allow adapter changes during its scroll callback,
						// and the row just before the new range is refreshed too.
						final int oldCount = adapter.getItemCount();
						appendMatches(liveOnly ? liveMatches : allMatches);
						recyclerView.post(new Runnable() {
							@Override
							public void run() {
								adapter.notifyItemRangeInserted(oldCount, adapter.getItemCount() - oldCount);
								adapter.notifyItemChanged(oldCount - 1);

							}
						});
					}
				}
			}
		});

		// A new list and adapter are made on every load, which drops earlier pages.
		displayedMatches = new ArrayList<>();
		adapter = new MatchListAdapter2(activity, displayedMatches);
		recyclerView.setAdapter(adapter);

		applyNewsCategory();

		// Load the initial list
		appendMatches(liveOnly ? liveMatches : allMatches);

		// The first page is reported as inserted from position 0, and the list scrolls back to the
		// top.
		adapter.notifyItemRangeInserted(0, displayedMatches.size());
		recyclerView.smoothScrollToPosition(0);
		showViewState("visibleData");

		// displayMode is set only here, after a list is shown; the empty-state return above leaves
		// it at DISP_NOT from resetDisplayState.
		displayMode = liveOnly ? DisplayMode.DISP_LIVE : DisplayMode.DISP_ALL;
		updateSidebarState();
	}

	/**
	 * Adds up to 15 entries from source to displayedMatches, starting one below the adapter's
	 * current item count, or at 0 with no adapter. For example, an adapter count of 16 with 40
	 * matches gives start 15 and end 30, and with 20 matches gives end 20 because the cap is not
	 * reached. The caller must notify the adapter of the new range.
	 */
	public void appendMatches(List<SMMatch> source) {

		int start = adapter != null ? adapter.getItemCount() - 1 : 0;
		int end = source.size();
		if (start + 15 < end) {
			end = start + 15;
		}

		// Add up to 15 more matches to the displayed list
		for (int i=start; i<end; i++) {
			displayedMatches.add(source.get(i));
		}

		Log.e("TAG", "Total Filtered Matches : " + displayedMatches.size());
	}

	/**
	 * Every redraw goes through here, so liveOnly always matches the list setupMatchList last
	 * used.
	 */
	public void setLiveMode(boolean live) {
		liveOnly = live;
		setupMatchList();
	}

	/**
	 * Hides every state view and stops the refresh spinner, then shows the views for one state
	 * name, compared ignoring case; an unknown name leaves everything hidden. visibleNextDateData
	 * needs nextMatchDateText set first, and visibleNoLiveDataFound is the only state that sets
	 * the view-all button's tag.
	 */
	public void showViewState(String state){
		if(swipeRefresh != null){
			swipeRefresh.setRefreshing(false);
		}
		scrollContainer.setVisibility(View.GONE);
		progressBar.setVisibility(View.GONE);
		noInternetLayout.setVisibility(View.GONE);
		noRecordsLayout.setVisibility(View.GONE);
		viewAllButton.setVisibility(View.GONE);
		gotoButton.hide();
		noRecordIcon.setVisibility(View.GONE);

		if(state.equalsIgnoreCase("visibleData")){
			scrollContainer.setVisibility(View.VISIBLE);
		}
		else if(state.equalsIgnoreCase("visibleNoInternet")){
			noInternetLayout.setVisibility(View.VISIBLE);
		}
		else if(state.equalsIgnoreCase("visibleNoDataFound")){
			noRecordsLayout.setVisibility(View.VISIBLE);
			noRecordIcon.setVisibility(View.VISIBLE);
			noDataText.setText(R.string.txt_no_matces_found);
		}
		else if(state.equalsIgnoreCase("visibleNoLiveDataFound")){
			noDataText.setText(R.string.txt_no_live_matces_found);
			noRecordsLayout.setVisibility(View.VISIBLE);
			noRecordIcon.setVisibility(View.VISIBLE);
			viewAllButton.setVisibility(View.VISIBLE);
			viewAllButton.setText(R.string.txt_view_all_matches);
			viewAllButton.setTag(1);
		}
		else if(state.equalsIgnoreCase("visibleProgress")){
			progressBar.setVisibility(View.VISIBLE);
		}
		else if(state.equalsIgnoreCase("visibleNextDateData")){
			noDataText.setText(getString(R.string.txt_next_match_scheduled_on) + "\n" + nextMatchDateText);
			noRecordsLayout.setVisibility(View.VISIBLE);
			noRecordIcon.setVisibility(View.GONE);
			gotoButton.show();
		}

	}

	//endregion

	//region ************** HELPER FUNCTIONS **************

	private SMMatch copyMatchData(SMMatch from, SMMatch to) {
		// Writes from's changing fields into to and returns to, so each list keeps its original
		// object and league data while scores, events, stats, teams, time and aggregate are
		// replaced.
		to.setScores(from.getScores());
		to.setEvents(from.getEvents());
		to.setStats(from.getStats());
		to.setLocalTeam(from.getLocalTeam());
		to.setVisitorTeam(from.getVisitorTeam());
		to.setTime(from.getTime());
		to.setAggregate(from.getAggregate());
		return to;
	}

	private ArrayList<String> getFavouriteLeagues() {
		// Splits on commas and trims the spaces around them; an unset preference yields a single
		// empty entry, which sortMatchesByLeague checks for.
		String favString = AppPreferences.getInstance().getString("favouriteLeague","");
		ArrayList<String> arrayList =new ArrayList<>(Arrays.asList(favString.split("\\s*,\\s*")));

		if(arrayList.size() <= 0){
			arrayList  = new ArrayList<>();
		}
		return arrayList;
	}

	/**
	 * Returns a new list ordered by league: first the leagues of the fixed id list, with favourite
	 * ids moved to its front, then matches whose league is not in that list. When LeagueCache
	 * holds leagues, each match's league gets a cached priority matched by name, and
	 * MatchUtils.sortMatchesByLeaguePriority reorders the list by it.
	 */
	private  ArrayList<SMMatch>  sortMatchesByLeague(){

		boolean hasLive = false;

		favouriteLeagueIds = getFavouriteLeagues();

		// League ids are compared as strings, so 12 sorts before 2; this order decides where
		// leagues outside the fixed list end up.
		Collections.sort(allMatches,new Comparator<SMMatch>() {
			@Override
			public int compare(SMMatch leagueMatchResponseModelLeft, SMMatch leagueMatchResponseModelRight) {
				return String.valueOf(leagueMatchResponseModelLeft.getLeague_id()).compareTo(""+leagueMatchResponseModelRight.getLeague_id());
			}
		});

		ArrayList<SMMatch> tempList = new ArrayList<>();
		// League ids in display order
		int arry[] = new int[]{2,8,564,384,82,570,5,1371,1007,12,24,9,301,72,181,208,271,390,444,462,486,501,573,609,1128};
		ArrayList<Integer> favouriteIds = new ArrayList<>();

		// Favourites keep their stored order and stay only if they appear in the fixed list, then
		// the other fixed ids follow: favourites 8 and 2 give 8, 2, 564, 384 and so on.
		if(favouriteLeagueIds.size() > 0 && !TextUtils.isEmpty(favouriteLeagueIds.get(0)) ) {
			for (int i = 0; i < favouriteLeagueIds.size(); i++) {
				for (int j = 0; j < arry.length; j++) {
					if (!TextUtils.isEmpty(favouriteLeagueIds.get(i))) {
						if (( Integer.parseInt(favouriteLeagueIds.get(i).trim())) == arry[j]) {
							favouriteIds.add(arry[j]);
						}
					}

				}
			}

			if (favouriteIds.size() != arry.length) {

				//Adding non-favourite ids also in list
				for (int i = 0; i < arry.length; i++) {
					if (!favouriteIds.contains(arry[i])) {
						favouriteIds.add(arry[i]);

					}
				}
			}
		}
		else{
			for (int i = 0; i < arry.length; i++) {
				favouriteIds.add(arry[i]);

			}
		}

		// Each id collects its matches in the order left by the string sort; the live check runs
		// inside this loop, so hasLive becomes true if any match is live.
		for (int i = 0; i < favouriteIds.size(); i++) {
			int leagueId = favouriteIds.get(i);
			for (int n = 0; n < allMatches.size(); n++) {
				if(MatchUtils.isLiveStatus(allMatches.get(n).getTime().getStatus()))
					hasLive = true;
				String id = allMatches.get(n).getLeague_id() != null ? String.valueOf(allMatches.get(n).getLeague_id()) : "";
				if (id.equalsIgnoreCase(String.valueOf(leagueId)))
					tempList.add(allMatches.get(n));
			}

		}

		// Matches whose league is not in the fixed list, or that have no league id, are appended
		// at the end.
		if (tempList.size() != allMatches.size()) {
			for (int n = 0; n < allMatches.size(); n++) {

				if(!tempList.contains(allMatches.get(n)))
					tempList.add(allMatches.get(n));
			}

		}

		if(hasLive) {
			hasLiveUpdates = true;
			updateSidebarState();
		}

		// Cached leagues are ordered by MatchUtils.sortLeaguesByPriority and matched to each match
		// by name, ignoring case; 30 is the priority given when no name matches.
		LeagueCache cache = new LeagueCache(activity);
		List<LeagueData> leagueList = cache.getLeagues();
		if(leagueList != null && leagueList.size() > 0){
			MatchUtils.sortLeaguesByPriority(leagueList);

			for(int i = 0 ; i< tempList.size();i++){

				boolean hasLeaugePriority = false;

				for(int j = 0 ; j < leagueList.size() ; j++){

					if(tempList.get(i).getLeague().getData().getName().equalsIgnoreCase(leagueList.get(j).getName())){
						tempList.get(i).getLeague().getData().setPriority(leagueList.get(j).getPriority());
						hasLeaugePriority = true;
						break;
					}
				}

				if(!hasLeaugePriority){
					tempList.get(i).getLeague().getData().setPriority(30);
				}
			}

			MatchUtils.sortMatchesByLeaguePriority(tempList);
		}

		return tempList;
	}

	public void applyNewsCategory() {

		// Update the view based on this value. Nothing in the app writes it, so unset it reads as
		// the adapter's default category "News" and the strip shows; a stored "" hides it.
		String category = AppPreferences.getInstance().getString("displayNewsCategory", "News");
		if (!category.isEmpty()) {
			String[] allHeadings = activity.getResources().getStringArray(R.array.news_heading);
			String[] allCategories = activity.getResources().getStringArray(R.array.news_category);
			// Only the first entry of news_category is passed to the adapter.
			String matchNewsCategory = allCategories[0];

			if (!TextUtils.isEmpty(matchNewsCategory) && adapter != null) {
				adapter.loadNews(category, matchNewsCategory);
			}

		}

	}

	/**
	 * Maps the state to the two flags passed to setLiveMatchVisible: all matches shown with a live
	 * match loaded gives true, true; live-only gives false, true; anything else, including
	 * DISP_NOT during a load, gives false, false.
	 */
	private void updateSidebarState() {
		if (displayMode == DisplayMode.DISP_ALL && hasLiveUpdates) {
			((MainSidebarActivity)activity).setLiveMatchVisible(true, true);
		} else if (displayMode == DisplayMode.DISP_LIVE) {
			((MainSidebarActivity)activity).setLiveMatchVisible(false, true);
		} else {
			((MainSidebarActivity)activity).setLiveMatchVisible(false, false);
		}

	}

	/**
	 * Asks for the matches after date, takes the first returned match's local date as the next
	 * match day, and shows it with the goto button. allMatches is emptied on success, so the live
	 * filter and paging find nothing while this message shows. Failure results and empty data show
	 * the plain no-data state.
	 */
	public void fetchNextMatchDate(String date){
		currentDate = "";
		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			Date resultdate = sdf.parse(date);
			sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			currentDate = sdf.format(resultdate);
			calendar.setTime(resultdate);
		} catch (Exception e) {
			e.printStackTrace();
		}

		SportApi.getNextMatchesByDate(R.string.connection_error, activity, currentDate, timeZone, new JsonHttpResponseHandler(){

			public void onFailure(int statusCode, Header[] headers, String throwable, Throwable errorResponse) {
				super.onFailure(statusCode, headers, throwable, errorResponse);
				showViewState("visibleNoInternet");
				Log.w("****RESPONSE****", errorResponse != null ? errorResponse.getMessage() : "Error in getting GetNextMatchData");
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable errorResponse, JSONObject errorJson) {
				onFailure(statusCode, headers, (String) null, errorResponse);
			}

			@Override
			public void onStart() {
				super.onStart();
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
				super.onSuccess(statusCode, headers, response);
				Log.w("****RESPONSE****", response.toString());

				allMatches = new ArrayList<SMMatch>();

				Result resultTp = ResultParser.parseNewResponse(response);

				switch (resultTp.getSuccess()) {

					case ResultParser.SUCCESS:
						GetAllMatch matchesModel = new Gson().fromJson(response.toString(), GetAllMatch.class);

						if (matchesModel != null) {
							if (matchesModel.getData() != null && matchesModel.getData().size() > 0) {
								List<SMMatch> matches = matchesModel.getData();

								if(matches.size() > 0){

									// The value from MatchUtils.toLocalDate is read back as
									// yyyy-MM-dd to build nextMatchCalendar.
									nextMatchDateText = MatchUtils.toLocalDate(matches.get(0).getTime().getStarting_at().getDate(),matches.get(0).getTime().getStarting_at().getTime());
									try {

										SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
										Date d = df.parse(nextMatchDateText);
										nextMatchCalendar = Calendar.getInstance();
										nextMatchCalendar.setTime(d);

										// MMM dd, yyyy gives an abbreviated month name, a
										// two-digit day and a four-digit year in the device's
										// default locale.
										DateFormat originalFormat = new SimpleDateFormat("MMM dd, yyyy");
										nextMatchDateText = originalFormat.format(nextMatchCalendar.getTime());
										showViewState("visibleNextDateData");

									} catch (Exception e) {
										e.printStackTrace();

									}

								}

							} else {

								showViewState("visibleNoDataFound");
							}
						} else {
							showViewState("visibleNoDataFound");
						}

						break;

					case ResultParser.FAILURE:
						showViewState("visibleNoDataFound");
						break;

				}

			}
		});

	}

	/**
	 * Parses and formats date again so that input built with unpadded month and day, as
	 * onCreateView and reloadMatches build it, matches today's zero-padded string; if parsing
	 * fails, the raw string is compared. Today comes from the device clock in its default zone,
	 * not from the selected time zone.
	 */
	private boolean isToday(String date) {

		try {
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			Date resultdate = sdf.parse(date);
			sdf = new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
			date = sdf.format(resultdate);

		} catch (Exception e) {
			e.printStackTrace();
		}

		String todayDate = "";
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		Date resultdate = new Date();
		todayDate = sdf.format(resultdate);

		return date.equalsIgnoreCase(todayDate);

	}

	/**
	 * Refetches the date held in calendar, which each fetch sets to the date it asked for; when
	 * offline it shows the no-internet state.
	 */
	private void reloadMatches() {
		if (SportApi.isNetworkAvailable(activity)) {
			swipeRefresh.setRefreshing(true);
			loadMatchesForDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
		} else {
			showViewState("visibleNoInternet");

		}
	}

	/**
	 * Shows a non-cancelable dialog whose OK button finishes the host activity; the dialog is
	 * shown only while the activity is not finishing.
	 */
	public void showMaintenanceDialog(){

		final Dialog dialog = new Dialog(activity);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(false);
		dialog.setContentView(R.layout.dialog_layout_maintaince);

		MyTextView txtOk = (MyTextView) dialog.findViewById(R.id.txt_ok);

		txtOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				dialog.dismiss();

				if( activity != null ) {


					activity.finish();
				}
			}
		});

		if(activity != null && !activity.isFinishing()) {
			dialog.show();
		}

	}
	//endregion

}
