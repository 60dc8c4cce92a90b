/*
 * Static helpers for a football scores screen: they bind match, prediction and lineup models into
 * Android views, turn UTC kickoff strings into the user's chosen time zone, classify match status
 * codes, sort league, team and match lists, and style tabs. Several binders read AppPreferences
 * for the dark-theme flag, the stored time zone and the favourite match ids. The match binders
 * compute elapsed minutes with parseMatchTimeMillis and getUtcNowMillis and pass them to
 * setMatchMinuteText or setPredictionStatus, which fall back to an elapsed-minute estimate when
 * the status is not live. Tab restyling expects setupCustomTabs or setupPrimaryTabs to have
 * installed custom views first, and bindMatchInfo shows the local date and time that
 * fillLocalStartTime writes onto the match.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.landenex.mysport.MySportApp;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.BenchData;
import com.landenex.mysport.api.models.CommentsData;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.PredictionDetails;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.api.models.SelectedTeam;
import com.landenex.mysport.helper.MyTextView;

import app.ui.FavouriteBaseActivity;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Every member is static, so callers use the class without an instance; the two public flags are
 * mutable process-wide state that any caller can change.
 */
public class MatchUtils {
    public static boolean enabled =true;
    public static boolean ready=false;

    /**
     * Each constant pairs a name with a path segment beginning with '/', stored by the
     * constructor; names and path strings are spelled independently, so look a route up by its
     * constant rather than deriving the path from the name.
     */
    public enum ApiEndpoint {
        API_GET_NEXT_MATCH_DATE("/GetNextDate"),

        V2_API_GET_PLAYER_PROFILE_BY_ID("/GetPlayerDeatilsById"),

        V2_API_GET_LIVE_MATCHES_BY_DATE("/GetAllLiveMatchesByDate"),
        V2_API_GET_PREVIOUS_MATCHES_FIXURES("/GetPreviousMatchesTeamById"),
        V2_API_GET_NEXT_MATCHES_FIXURES("/GetNextMatchesTeamById"),
        V2_API_GET_TEAM_DETAILS_BY_ID("/GetTeamDeatilsById"),
        V2_API_GET_FIXTURES_PRIDICTIOB_BY_ID("/GetFixturesPredictionByMatchId"),
        V2_API_GET_CREATE_FIXTURES_PRIDICTIOB("/CreateFixturesPrediction"),
        V2_API_GET_ALL_LEAGUE("/GetAllLeague"),

        V2_API_GET_ALL_GROUPS_BY_SEASON_ID("/GetAllGroupsBySeasonIdAndLeagueId"),
        V2_API_GET_ALL_MATCHES_BY_STAGE_ID("/GetAllMatchesByStageId"),
        V2_API_GET_ALL_MATCHES_BY_STAGE_ID_WITH_PREDICTION("/GetAllMatchesByStageIdWithPrediction"),
        V2_API_GET_ALL_MATCHES_BY_ROUND_ID("/GetAllMatchesByRoundId"),
        V2_API_GET_ALL_MATCHES_BY_ROUND_ID_WITH_PREDICTION("/GetAllMatchesByRoundIdWithPrediction"),
        V2_API_GET_USER_PREDICTION_HISTORY("/GetUserPredictionHistory"),
        V2_API_GET_ALL_TOP_PLAYER_BY_LEAGUE_ID("/GetAllTopPlayerByLeagueId"),

        V2_API_GET_SUGGESTED_TEAM("/GetSuggestedTeam"),
        V2_API_GET_SEARCH_TEAM("/SearchTeam"),

        V2_API_GET_ALL_TOP_TEAM_BY_LEAGUE_ID("/GetAllTopTeamByLeagueId"),
        V2_API_GET_STANDINGS_BY_SEASON_ID("/GetStandingBySeasonId"),
        V2_API_GET_MATCH_COMMENTRIES_BY_ID("/GetCommentariesByMatchId"),
        V2_API_GET_MATCH_HEAD_2_HEAD("/GetHead2Head"),
        V2_API_GET_VIDEOS("/GetVideos"),
        V2_API_GET_MATCH_DETAILS_BY_ID_2("/GetMatchDeatilByMatchId2"),

        V2_API_GET_MATCH_LINEUP_BY_ID("/GetMatchLinupByMatchId"),

        V2_API_GET_SEASON_BY_LEAGUE_ID("/GetSeasonByLeagueId"),
        V2_API_GET_MATCHES_BY_DATE("/GetMatchesByDate"),
        V2_API_GET_APP_VERSION("/GetAppVersion"),
        V2_API_GET_USER_PROFILE_BY_ID("/GetUserProfileById"),
        V2_API_POST_USER_AUTH("/userAuth"),
        V2_API_POST_UPDATE_USER_PROFILE("/updateUserProfile"),
        V2_API_POST_UPDATE_USER_NAME("/updateUserProfileName"),
        V2_API_POST_CREATE_USER_PREDICTION("/createUserPrediction"),
        V2_API_POST_UPDATE_USER_ALL_PREF("/updateUserPreferences"),
        V2_API_POST_UPDATE_USER_PREF_FAV_TEAM("/updateUserPreferencesFavTeam"),
        V2_API_POST_UPDATE_USER_PREF_FAV_COMP("/updateUserPreferencesFavComp"),
        V2_API_POST_UPDATE_USER_PREF_NOTIFICATION("/updateUserPreferencesNotification"),
        V2_API_POST_UPDATE_USER_PREF_LANGUAGE("/updateUserPreferencesLanguage"),
        V2_API_GET_USER_LEADERBOARD("/GetUserAggregation");

        /**
         * Public and not final, so any code can reassign a constant's path and the change holds
         * for every later reader in the process.
         */
        public String path;
        ApiEndpoint(String path) {
            this.path = path;
        }
    }
    public static void loadLeagueFlag(Activity context, String leagueID, AppCompatImageView appCompatImageView)
    {
        // The flag address is the league id followed by '.png'; a null id produces 'null.png' in
        // the string and the log, but the empty check below stops any load.
        String url ="https://app.scoreboard.example/countryflags/"+leagueID+".png";

        // Logged at error level on every call, including calls where no load follows.
        Log.e("League Flag : ",url);

        // A null or finishing activity is skipped so no Glide request starts for a screen being
        // torn down; when skipped, the image view keeps whatever it showed before.
        if (context != null && !context.isFinishing()) {
            if (!TextUtils.isEmpty(leagueID)) {
                // The request is tied to the image view's context, shows ic_flag1 if the download
                // fails, skips the crossfade and caches both the source and the resized image on
                // disk.
                Glide
                        .with(appCompatImageView.getContext())
                        .load(url)
                        .error(R.drawable.ic_flag1)
                        .dontAnimate()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(appCompatImageView);

            }
        }
    }
    /**
     * Empty values are skipped, but a null value throws NullPointerException at isEmpty instead of
     * being skipped.
     */
    public static void setCrashKey(String key, String value) {
        if (!value.isEmpty()) {
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        }
    }
    public static void highlightSelectedTab(Activity mContext, TabLayout mainTabLayout, int position) {
        boolean isDarkTheme = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        // Runs over every tab, so the chosen position gets the selected look and all others are
        // reset in the same pass.
        for (int i = 0; i < mainTabLayout.getTabCount(); i++) {
            // getCustomView returns the view installed by setupCustomTabs; if this runs before
            // that, it returns null and the findViewById call throws.
            View tabItem = mainTabLayout.getTabAt(i).getCustomView();
            MyTextView tvTitle = tabItem.findViewById(R.id.tabTitle);
            AppCompatImageView ivIndicatorTriengle = tabItem.findViewById(R.id.ivIndicatorTriengle);
            // The selected title uses secondaryColorLight, the same color setupCustomTabs gives
            // the indicator, and its indicator is shown.
            if (position == i) {
                tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryColorLight));
                ivIndicatorTriengle.setVisibility(View.VISIBLE);
            } else {
                // Unselected tabs use INVISIBLE rather than GONE, so the indicator keeps its space
                // and titles do not shift when the selection moves.
                tvTitle.setTextColor(ContextCompat.getColor(mContext, isDarkTheme ? R.color.secondaryTextColorDark : R.color.secondaryTextColorLight));
                ivIndicatorTriengle.setVisibility(View.INVISIBLE);
            }
            // Re-sets the same view object; the color and visibility changes above already apply
            // to it.
            mainTabLayout.getTabAt(i).setCustomView(tabItem);
        }
    }

    /**
     * Recolors only the tabTitle text, white for position and the separator color for the rest,
     * with no theme lookup and no indicator handling, so it suits the title-only views from
     * setupPrimaryTabs.
     */
    public static void colorTabTitles(Activity mContext, TabLayout mainTabLayout, int position) {
        for (int i = 0; i < mainTabLayout.getTabCount(); i++) {
            View tabItem = mainTabLayout.getTabAt(i).getCustomView();
            MyTextView tvTitle = tabItem.findViewById(R.id.tabTitle);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, (position == i) ? R.color.color_white : R.color.seperator));
            mainTabLayout.getTabAt(i).setCustomView(tabItem);
        }
    }
    /**
     * Reads the Spinner's private mPopup field by reflection and casts it to ListPopupWindow; a
     * missing field, an inaccessible field, a popup of another type or a missing class is caught
     * and ignored, and nothing is returned either way.
     */
    public static void getSpinnerPopup(Spinner spinner){
        try {
            Field popup=Spinner.class.getDeclaredField("mPopup");

            // setAccessible lifts the private modifier for this Field object only, so the get call
            // below can read the value.
            popup.setAccessible(true);

            // Get private mPopup member variable and try cast to ListPopupWindow
            ListPopupWindow popupWindow=(ListPopupWindow)popup.get(spinner);
        }
        catch (NoClassDefFoundError | ClassCastException | NoSuchFieldException | IllegalAccessException e)
        {
            // silently fail...
        }
    }
    public static void setupCustomTabs(Activity mContext, TabLayout mainTabLayout, List<String> data) {
        boolean isDarkTheme = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);
        // One view is inflated per existing tab, so tabs must be added before this call, and data
        // needs at least getTabCount() entries or data.get(i) throws IndexOutOfBoundsException.
        for (int i = 0; i < mainTabLayout.getTabCount(); i++) {
            // Inflating with a null parent means root attributes of item_custom_tab that depend on
            // a parent's layout params are not applied.
            View tab = LayoutInflater.from(mContext).inflate(R.layout.item_custom_tab, null);
            MyTextView tvTitle = tab.findViewById(R.id.tabTitle);
            AppCompatImageView ivIndicatorTriengle = tab.findViewById(R.id.ivIndicatorTriengle);

            tvTitle.setText(data.get(i));
            // Both branches hide the indicator, so every tab starts unselected until
            // highlightSelectedTab marks one.
            if (i == 0)
                tab.findViewById(R.id.ivIndicatorTriengle).setVisibility(View.INVISIBLE);
            else
                tab.findViewById(R.id.ivIndicatorTriengle).setVisibility(View.INVISIBLE);

            // Titles start in the theme's unselected color; the indicator tint matches the
            // selected-title color that highlightSelectedTab uses.
            tvTitle.setTextColor(ContextCompat.getColor(mContext, (isDarkTheme) ? R.color.secondaryTextColorDark : R.color.secondaryTextColorLight));
            ivIndicatorTriengle.setColorFilter(ContextCompat.getColor(mContext, R.color.secondaryColorLight));
            mainTabLayout.getTabAt(i).setCustomView(tab);
        }
    }
    /**
     * Installs item_custom_tab_primaryback views that only get a title and no coloring;
     * colorTabTitles is the restyler that touches just the tabTitle view filled here.
     */
    public static void setupPrimaryTabs(Activity mContext, TabLayout mainTabLayout, List<String> data) {
        for (int i = 0; i < mainTabLayout.getTabCount(); i++) {
            View tab = LayoutInflater.from(mContext).inflate(R.layout.item_custom_tab_primaryback, null);
            MyTextView tvTitle = tab.findViewById(R.id.tabTitle);
            tvTitle.setText(data.get(i));
            mainTabLayout.getTabAt(i).setCustomView(tab);
        }
    }
    public static void buildFormationRows(Activity mContext, String formation
            , List<BenchData> data, LinearLayout linearLayout, int width, int height)
    {
        try {
            // Dashes are dropped and each remaining character becomes one row count, so '4-3-3'
            // gives rows of 4, 3 and 3; a row of ten or more players cannot be expressed this way.
            String formationFix=formation.replaceAll("-","");
            ArrayList<String> formationInt = new ArrayList<>();

            for(int i=0;i<formationFix.length();i++)
                formationInt.add(String.valueOf(formationFix.charAt(i)));


            // Starts at 1 because entry 0 is the goalkeeper; for '4-4-2' the rows read entries 1
            // to 10, so data must hold at least 11 players in goalkeeper-then-row order.
            int indexCount=1;
            LinearLayout linearLayoutMain = new LinearLayout(mContext);
            linearLayoutMain.setOrientation(LinearLayout.HORIZONTAL);
            // Height 0 with weight 1 gives every row, the goalkeeper row included, an equal share
            // of a vertical linearLayout's height.
            LinearLayout.LayoutParams goalkeepButton = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
            goalkeepButton.weight=1f;
            linearLayoutMain.setLayoutParams(goalkeepButton);

            // Width 0 with weight 1 splits each row's width equally among the players in it.
            LinearLayout.LayoutParams buttonGoalLinear = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);

            View goalKeper = mContext.getLayoutInflater().inflate(R.layout.item_line_up_formation_map, null);
            // Line breaks are removed and the name trimmed before the shortening below.
            String playerName=data.get(0).getPlayer_name().replaceAll("\n", "").trim();

            // Only the first space splits: 'First Middle Last' becomes 'F. Middle Last'; a
            // one-word name is shown unchanged.
            if(playerName.contains(" ")) {
                String[] arrSplit = playerName.split(" ", 2);
                playerName = arrSplit[0].substring(0, 1) + ". " + arrSplit[1];
            }

            ((MyTextView) goalKeper.findViewById(R.id.tv_player_name)).setText(playerName);
            ((MyTextView) goalKeper.findViewById(R.id.tv_player_no)).setText(data.get(0).getNumber()+"");

            goalKeper.setLayoutParams(buttonGoalLinear);
            // The weight is set after setLayoutParams but on the same params object, so it is
            // still in effect when the row is laid out.
            buttonGoalLinear.weight=1f;

            linearLayoutMain.addView(goalKeper);
            // The goalkeeper row is added first, so it sits at the top with the outfield rows
            // below it in formation order.
            linearLayout.addView(linearLayoutMain);
            for(int j=0;j<formationInt.size();j++)
            {
                LinearLayout linearLayoutMainInner = new LinearLayout(mContext);
                linearLayoutMainInner.setOrientation(LinearLayout.HORIZONTAL);
                LinearLayout.LayoutParams goalkeepButton1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                goalkeepButton1.weight=1f;
                linearLayoutMainInner.setLayoutParams(goalkeepButton1);
                // Each character is parsed as an int; a non-digit throws NumberFormatException,
                // which the catch below absorbs.
                for(int k=0;k<Integer.parseInt(formationInt.get(j));k++)
                {
                    LinearLayout.LayoutParams buttonGoalLinear1 = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT);

                    View goalKeper1 = mContext.getLayoutInflater().inflate(R.layout.item_line_up_formation_map, null);

                    String playerName1=data.get(indexCount).getPlayer_name().replaceAll("\n", "").trim();
                    if(playerName1.contains(" ")) {
                        String[] arrSplit = playerName1.split(" ", 2);
                        playerName1 = arrSplit[0].substring(0, 1) + ". " + arrSplit[1];
                    }

                    ((MyTextView) goalKeper1.findViewById(R.id.tv_player_name)).setText(playerName1);
                    ((MyTextView) goalKeper1.findViewById(R.id.tv_player_no)).setText(data.get(indexCount).getNumber()+"");

                    goalKeper1.setLayoutParams(buttonGoalLinear1);
                    indexCount++;
                    buttonGoalLinear1.weight=1f;

                    linearLayoutMainInner.addView(goalKeper1);
                }
                linearLayout.addView(linearLayoutMainInner);
            }
        } catch (Exception e) {
            // Any failure, such as fewer players than the formation needs, is only printed; rows
            // added before it stay in linearLayout, so the caller may be left with a partial
            // pitch.
            e.printStackTrace();
        }
    }
    public static void setPredictionStatus(PredictionDetails sportMonkMatchResponse, long time, MyTextView tvMinute) {
        tvMinute.setVisibility(View.VISIBLE);
        // The live test runs on the first entry of getTime(), while the code displayed below is
        // the first entry of getFixtureStatus(); LIVE and ET leave the label's existing text
        // unchanged.
        if (sportMonkMatchResponse != null && isLiveStatus(sportMonkMatchResponse.getTime().get(0))) {
            String status = sportMonkMatchResponse.getFixtureStatus().get(0);
            if (status.equalsIgnoreCase("NS"))
                tvMinute.setVisibility(View.GONE);
            else if (status.equalsIgnoreCase("HT") || status.equalsIgnoreCase("PEN_LIVE") || status.equalsIgnoreCase("BREAK"))
                tvMinute.setText(status);
        } else {
            // Fallback from elapsed minutes since kickoff: 0 to 45 shows the minute, 46 to 64
            // shows HT, 65 to 130 subtracts 20 so 80 elapsed shows 60'; negative values, before
            // kickoff, and values above 130 hide the label.
            if (time >= 0 && time <= 130) {
                if (time > 45 && time < 65)
                    tvMinute.setText("HT");
                else if (time >= 65)
                    tvMinute.setText((time - 20) + "'");
                else
                    tvMinute.setText(time + "'");

                tvMinute.setVisibility(View.VISIBLE);
            } else
                tvMinute.setVisibility(View.GONE);
        }
    }

    public static void setMatchMinuteText(SMMatch sportMonkMatchResponse, long time, MyTextView tvMinute) {
        tvMinute.setVisibility(View.VISIBLE);
        // Live statuses use the feed's own minute; any other status, or a null match, falls to the
        // elapsed-minute estimate below.
        if (sportMonkMatchResponse != null && isLiveStatus(sportMonkMatchResponse.getTime().getStatus())) {
            String status = sportMonkMatchResponse.getTime().getStatus();
            // HT, PEN_LIVE and BREAK show the code itself in place of a minute.
            if (status.equalsIgnoreCase("NS"))
                tvMinute.setVisibility(View.GONE);
            else if (status.equalsIgnoreCase("HT") || status.equalsIgnoreCase("PEN_LIVE") || status.equalsIgnoreCase("BREAK"))
                tvMinute.setText(status);
            else {
                String minute;

                // At minute 45 or 90 any positive injury or added time adds a plus sign, so minute
                // 90 with 3 injury minutes shows 90'+; the extra minutes themselves are not shown,
                // and a null minute shows 0'.
                if (sportMonkMatchResponse.getTime().getMinute() != null && (sportMonkMatchResponse.getTime().getMinute() == 45 || sportMonkMatchResponse.getTime().getMinute() == 90) && sportMonkMatchResponse.getTime().getInjury_time() != null && sportMonkMatchResponse.getTime().getInjury_time() > 0)
                    minute = sportMonkMatchResponse.getTime().getMinute() + "'+";
                else if (sportMonkMatchResponse.getTime().getMinute() != null && (sportMonkMatchResponse.getTime().getMinute() == 45 || sportMonkMatchResponse.getTime().getMinute() == 90) && sportMonkMatchResponse.getTime().getAdded_time() != null && sportMonkMatchResponse.getTime().getAdded_time() > 0)
                    minute = sportMonkMatchResponse.getTime().getMinute() + "'+";
                else if (sportMonkMatchResponse.getTime().getMinute() != null)
                    minute = sportMonkMatchResponse.getTime().getMinute() + "'";
                else
                    minute = "0'";

                tvMinute.setText(minute);
            }
        } else {
            // Same mapping as in setPredictionStatus: 30 elapsed shows 30', 50 shows HT, 100 shows
            // 80', and 131 hides the label.
            if (time >= 0 && time <= 130) {
                if (time > 45 && time < 65)
                    tvMinute.setText("HT");
                else if (time >= 65)
                    tvMinute.setText((time - 20) + "'");
                else
                    tvMinute.setText(time + "'");

                tvMinute.setVisibility(View.VISIBLE);
            } else
                tvMinute.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the local date and time back onto the match's starting_at; bindMatchInfo displays
     * those fields, so this must run first or the date label shows whatever they held before.
     */
    public static void fillLocalStartTime(SMMatch sportMonkMatchResponse) {
        String match_date = sportMonkMatchResponse.getTime().getStarting_at().getDate();
        String match_time = sportMonkMatchResponse.getTime().getStarting_at().getTime();

        // Both conversions fall back to raw input when parsing fails: toLocalDate returns the UTC
        // date unchanged and formatLocalTime returns the time string.
        String date = toLocalDate(match_date, match_time);
        String time = formatLocalTime(match_date, match_time);
        sportMonkMatchResponse.getTime().getStarting_at().setTimeLocal(time);
        sportMonkMatchResponse.getTime().getStarting_at().setDateLocal(date);
    }
    /**
     * Does nothing unless all three views are present; league name and venue fall back to '-' and
     * 'Venue' when absent or empty, and the date line joins dateLocal and timeLocal with a space
     * as stored.
     */
    public static void bindMatchInfo(SMMatch data, MyTextView textViewTournament,MyTextView textViewDate,MyTextView tvVenue){
        if (textViewTournament != null && textViewDate != null &&  tvVenue != null) {
            textViewTournament.setText((data.getLeague() != null && data.getLeague().getData() != null && !TextUtils.isEmpty(data.getLeague().getData().getName())) ? data.getLeague().getData().getName() : "-");
            textViewDate.setText(data.getTime().getStarting_at().getDateLocal() + " " + data.getTime().getStarting_at().getTimeLocal());
            tvVenue.setText((data.getVenue() != null && data.getVenue().getData() != null && !TextUtils.isEmpty(data.getVenue().getData().getName())) ? data.getVenue().getData().getName(): "Venue");
        }
    }
    public static void bindMatchCard(Activity mContext, SMMatch data, boolean isPreference,
                                     MyTextView matchTeamHomeTxt, MyTextView matchTeamAwayTxt, ImageView matchTeamHomeImgTxt
                                     , ImageView matchTeamAwayImgTxt, MyTextView matchDetailVivTxt, MyTextView matchInfoHomeTxt
                                     , MyTextView matchInfoAwayTxt, EditText etMatchInfoHome, EditText etMatchInfoAway
                                     , LinearLayout lyPlacePrediction, MyTextView placePrediction, LinearLayout lyPredictionResult
                                     , MyTextView matchStatusTxt, MyTextView matchPanaltyTxt, MyTextView matchAggregationTxt, MyTextView tvHomeResult, MyTextView tvAwayResult
                                     , MyTextView txtTotalPoint) {
        // Every optional view is hidden first, so each call starts from one state and only the
        // branch for the current status reveals what it needs.
        lyPlacePrediction.setVisibility(View.GONE);
        lyPredictionResult.setVisibility(View.GONE);
        matchInfoHomeTxt.setVisibility(View.GONE);
        matchInfoAwayTxt.setVisibility(View.GONE);
        etMatchInfoHome.setVisibility(View.GONE);
        etMatchInfoAway.setVisibility(View.GONE);

        // A missing link anywhere in the team chain, or an empty logo path, shows the bundled club
        // drawable instead of starting a load.
        if (data == null || data.getLocalTeam() == null || data.getLocalTeam().getTeamData() == null || TextUtils.isEmpty(data.getLocalTeam().getTeamData().getLogo_path()))
            matchTeamHomeImgTxt.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_football_club));
        else {
            Glide
                    .with(matchTeamHomeImgTxt.getContext())
                    .load(data.getLocalTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(matchTeamHomeImgTxt);

        }


        if (data == null || data.getVisitorTeam() == null || data.getVisitorTeam().getTeamData() == null || TextUtils.isEmpty(data.getVisitorTeam().getTeamData().getLogo_path()))
            matchTeamAwayImgTxt.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_football_club));
        else {

            Glide
                    .with(matchTeamAwayImgTxt.getContext())
                    .load(data.getVisitorTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(matchTeamAwayImgTxt);
        }


        int visibility = View.GONE;

        // The penalty label appears only when both shoot-out scores exist and the comparison finds
        // them different, rendered like ' (PEN 4-3) '.
        if (data.getScores() != null && data.getScores().getLocalteam_pen_score() != null && data.getScores().getVisitorteam_pen_score() != null && data.getScores().getLocalteam_pen_score() != data.getScores().getVisitorteam_pen_score()) {
            matchPanaltyTxt.setText(" (PEN " + data.getScores().getLocalteam_pen_score() + "-" + data.getScores().getVisitorteam_pen_score() + ") ");
            visibility = View.VISIBLE;
        } else
            visibility = View.GONE;

        matchPanaltyTxt.setVisibility(visibility);


        // The aggregate adds the earlier score from getAGGScore to the current one: earlier '1-2'
        // with current 2-0 shows ' (AGG 3-2) '; a value with no second part, or missing current
        // scores, hides the label.
        if (data.getAGGScore() != null && data.getAggregate().getData().getResult() != null && data.getAggregate().getData().getResult().contains("-")) {
            String[] aggreScore = data.getAGGScore().split("-");
            if (aggreScore.length > 1) {
                if (data.getScores() != null && data.getScores().getLocalteam_score() != null && data.getScores().getVisitorteam_score() != null) {
                    matchAggregationTxt.setText(" (AGG " + (data.getScores().getLocalteam_score() + Integer.parseInt(aggreScore[0])) + "-" + (data.getScores().getVisitorteam_score() + Integer.parseInt(aggreScore[1])) + ") ");
                    matchAggregationTxt.setVisibility(View.VISIBLE);
                    Log.e("Result AGG :", matchAggregationTxt.getText().toString());
                } else
                    matchAggregationTxt.setVisibility(View.GONE);
            } else
                matchAggregationTxt.setVisibility(View.GONE);
        } else
            matchAggregationTxt.setVisibility(View.GONE);
        // Whole minutes since kickoff, truncated toward zero and negative before kickoff; only the
        // live branch below uses the value.
        long startTime = parseMatchTimeMillis(data.getTime().getStarting_at().getDate(), data.getTime().getStarting_at().getTime());
        long endTime = getUtcNowMillis();
        long diff = endTime - startTime;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);

        matchTeamHomeTxt.setText(data.getLocalTeam().getTeamData().getName());
        matchTeamAwayTxt.setText(data.getVisitorTeam().getTeamData().getName());

        String status = data.getTime().getStatus();

        matchStatusTxt.setText("");
        matchDetailVivTxt.setText(":");
        // contains matches substrings, so any code holding 'AET' or 'FT_PEN' counts as finished;
        // FT_PEN is then displayed as the shorter 'PEN'.
        if ( status.equalsIgnoreCase("FT") || status.contains("AET") || status.contains("FT_PEN")) {
            if(status.equalsIgnoreCase("FT_PEN"))
                status="PEN";
            matchStatusTxt.setText(status);

            // A missing score prints as '0' rather than hiding the score.
            matchInfoHomeTxt.setText(data.getScores() != null && data.getScores().getLocalteam_score() != null ? data.getScores().getLocalteam_score() + "" : "0");
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setText(data.getScores() != null && data.getScores().getVisitorteam_score() != null ? data.getScores().getVisitorteam_score() + "" : "0");
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
            String localPred = "";
            String visitorPred="";

            // Predicted scores are appended to empty strings, so the result row appears only when
            // both sides have a prediction, and earned points default to '0'.
            if(data.getPredictions()!=null && data.getPredictions().getPredictionLocalteamScore()!=null)
                localPred+=data.getPredictions().getPredictionLocalteamScore();

            if(data.getPredictions()!=null && data.getPredictions().getPredictionVisitorteamScore()!=null)
                visitorPred+=data.getPredictions().getPredictionVisitorteamScore();

            if (!TextUtils.isEmpty(localPred) && !TextUtils.isEmpty(visitorPred)) {
                lyPredictionResult.setVisibility(View.VISIBLE);
                tvHomeResult.setText(localPred);
                tvAwayResult.setText(visitorPred);
                String point="";
                if(data.getPredictions()!=null && data.getPredictions().getEarnPoint()!=null)
                    point+=data.getPredictions().getEarnPoint();

                if(TextUtils.isEmpty(point))
                    txtTotalPoint.setText("0");
                else
                    txtTotalPoint.setText(point);
            }
        } else if ( status.equalsIgnoreCase("LIVE") || status.equalsIgnoreCase("HT")
                || status.equalsIgnoreCase("ET")
                || status.equalsIgnoreCase("PEN_LIVE")
                || status.equalsIgnoreCase("BREAK")) {

            // Live matches show current scores and put the minute or status code into
            // matchStatusTxt through setMatchMinuteText.
            matchInfoHomeTxt.setText(data.getScores() != null && data.getScores().getLocalteam_score() != null ? data.getScores().getLocalteam_score() + "" : "0");
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setText(data.getScores() != null && data.getScores().getVisitorteam_score() != null ? data.getScores().getVisitorteam_score() + "" : "0");
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
            setMatchMinuteText(data, minutes, matchStatusTxt);
        } else if ( status.equalsIgnoreCase("NS")) {
            // Before kickoff the score slots depend on isPreference: editable fields prefilled
            // with any saved prediction, or '-' placeholders when predictions are not being taken.
            matchDetailVivTxt.setVisibility(View.VISIBLE);
            if (isPreference) {
                etMatchInfoHome.setText(data.getPredictions() != null && data.getPredictions().getPredictionLocalteamScore() != null ? data.getPredictions().getPredictionLocalteamScore() + "" : "");
                // A prefilled prediction is recolored to color_primary; an empty field keeps
                // whatever text color it already had.
                if(!TextUtils.isEmpty(etMatchInfoHome.getText().toString()))
                    etMatchInfoHome.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary));

                etMatchInfoHome.setVisibility(View.VISIBLE);
            } else {
                matchInfoHomeTxt.setText("-");
                matchInfoHomeTxt.setVisibility(View.VISIBLE);
            }

            if (isPreference) {
                etMatchInfoAway.setText(data.getPredictions() != null && data.getPredictions().getPredictionVisitorteamScore() != null? data.getPredictions().getPredictionVisitorteamScore() + "" : "");
                if(!TextUtils.isEmpty(etMatchInfoAway.getText().toString()))
                    etMatchInfoAway.setTextColor(ContextCompat.getColor(mContext, R.color.color_primary));
                etMatchInfoAway.setVisibility(View.VISIBLE);
            } else {
                matchInfoAwayTxt.setText("-");
                matchInfoAwayTxt.setVisibility(View.VISIBLE);
            }

               // The placed-prediction banner needs both predicted scores and shows them as
               // '(home-away)' on a second line after the txt_prediction_placed string.
               if (data.getPredictions() != null && data.getPredictions().getPredictionVisitorteamScore() != null && data.getPredictions().getPredictionLocalteamScore() != null) {
                   placePrediction.setText(mContext.getString(R.string.txt_prediction_placed)+"\n(" + data.getPredictions().getPredictionLocalteamScore() + "-" + data.getPredictions().getPredictionVisitorteamScore()+")");
                   lyPlacePrediction.setVisibility(View.VISIBLE);
            }
            // Before kickoff the status slot shows the kickoff time in the selected zone, for
            // example '07:45 PM', instead of a status code.
            String time = formatLocalTime(data.getTime().getStarting_at().getDate(), data.getTime().getStarting_at().getTime());
            matchStatusTxt.setText(time);
        } else {
            // Any status outside the lists above is shown as raw text, and the score views become
            // visible with whatever text they already held.
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
            matchDetailVivTxt.setVisibility(View.VISIBLE);
            matchStatusTxt.setText(status);
        }

        Typeface regular;
        regular = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_nunitosans_regular));

        Typeface bold;
        // Typefaces are loaded from assets on every call; bold is applied to scores, team names
        // and the prediction-result views.
        bold = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_nunitosans_bold));

        etMatchInfoHome.setTypeface(bold);
        etMatchInfoAway.setTypeface(bold);
        matchInfoAwayTxt.setTypeface(bold);
        matchInfoHomeTxt.setTypeface(bold);
        matchTeamHomeTxt.setTypeface(bold);
        matchTeamAwayTxt.setTypeface(bold);
        tvHomeResult.setTypeface(bold);
        tvAwayResult.setTypeface(bold);
        txtTotalPoint.setTypeface(bold);
    }
    public static void bindMatchHeader(Activity mContext, SMMatch data,
                                             MyTextView matchTeamHomeTxt, MyTextView matchTeamAwayTxt, ImageView matchTeamHomeImgTxt
            , ImageView matchTeamAwayImgTxt, MyTextView matchDetailVivTxt, MyTextView matchInfoHomeTxt
            , MyTextView matchInfoAwayTxt, MyTextView matchStatusTxt, MyTextView matchPanaltyTxt, MyTextView matchAggregationTxt
                                             , AppCompatImageView ivFavMatch
    ) {
        int matchPanaltyTxtVisibility;
        // Only the score views are reset here; penalty and aggregate visibility are set explicitly
        // below on every path.
        matchInfoHomeTxt.setVisibility(View.GONE);
        matchInfoAwayTxt.setVisibility(View.GONE);

        if (data == null || data.getLocalTeam() == null || data.getLocalTeam().getTeamData() == null || TextUtils.isEmpty(data.getLocalTeam().getTeamData().getLogo_path()))
            matchTeamHomeImgTxt.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_football_club));
        else {
            Glide
                    .with(matchTeamHomeImgTxt.getContext())
                    .load(data.getLocalTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(matchTeamHomeImgTxt);
        }



        if (data == null || data.getVisitorTeam() == null || data.getVisitorTeam().getTeamData() == null || TextUtils.isEmpty(data.getVisitorTeam().getTeamData().getLogo_path()))
            matchTeamAwayImgTxt.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_football_club));
        else {
            Glide
                    .with(matchTeamAwayImgTxt.getContext())
                    .load(data.getVisitorTeam().getTeamData().getLogo_path())
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(matchTeamAwayImgTxt);
        }


        /* Start Add Favourite Mark */
        String strFavMatchId = AppPreferences.getInstance().getString("favouriteMatches", "");
        // The favourites preference is a comma-separated id list; the regex also trims spaces
        // around commas, and an empty preference yields a single empty string, which no match id
        // equals.
        ArrayList<String> listMyFav = new ArrayList<>(Arrays.asList(strFavMatchId.split("\\s*,\\s*")));
        // The favourite icon is updated only when the screen is a FavouriteBaseActivity and an
        // icon view was passed; other callers get no icon change.
        if (mContext instanceof FavouriteBaseActivity && ivFavMatch != null) {
            FavouriteBaseActivity favouriteBaseActivity = (FavouriteBaseActivity) mContext;
            favouriteBaseActivity.updateFavoriteIcon(listMyFav, data.getMatchId() + "", ivFavMatch);
        }
        /* End Add Favourite Mark */

        if (data.getScores() != null && data.getScores().getLocalteam_pen_score() != null && data.getScores().getVisitorteam_pen_score() != null && data.getScores().getLocalteam_pen_score() != data.getScores().getVisitorteam_pen_score()) {
            matchPanaltyTxt.setText(" (PEN " + data.getScores().getLocalteam_pen_score() + "-" + data.getScores().getVisitorteam_pen_score() + ") ");
            matchPanaltyTxtVisibility = View.VISIBLE;
        } else {
            matchPanaltyTxtVisibility = View.GONE;
        }

        matchPanaltyTxt.setVisibility(matchPanaltyTxtVisibility);

        // Same aggregate rule as bindMatchCard, written with the conditions inverted: an earlier
        // '0-1' with current 2-2 shows ' (AGG 2-3) '.
        if (data.getAGGScore() == null || data.getAggregate().getData().getResult() == null || !data.getAggregate().getData().getResult().contains("-")) {
            matchAggregationTxt.setVisibility(View.GONE);
        } else {
            String[] aggreScore = data.getAGGScore().split("-");
            if (aggreScore.length > 1) {
                if (data.getScores() == null || data.getScores().getLocalteam_score() == null || data.getScores().getVisitorteam_score() == null) {
                    matchAggregationTxt.setVisibility(View.GONE);
                } else {
                    matchAggregationTxt.setText(" (AGG " + (data.getScores().getLocalteam_score() + Integer.parseInt(aggreScore[0])) + "-" + (data.getScores().getVisitorteam_score() + Integer.parseInt(aggreScore[1])) + ") ");
                    matchAggregationTxt.setVisibility(View.VISIBLE);
                    Log.e("Result AGG :", matchAggregationTxt.getText().toString());
                }
            } else {
                matchAggregationTxt.setVisibility(View.GONE);
            }
        }

        // Whole minutes since kickoff, passed to setMatchMinuteText only on the live path.
        long startTime = parseMatchTimeMillis(data.getTime().getStarting_at().getDate(), data.getTime().getStarting_at().getTime());
        long endTime = getUtcNowMillis();
        long diff = endTime - startTime;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);


        matchTeamHomeTxt.setText(data.getLocalTeam().getTeamData().getName());
        matchTeamAwayTxt.setText(data.getVisitorTeam().getTeamData().getName());

        // The theme flag picks black or white status text for every non-live status; live text is
        // always color_green_live.
        boolean dark = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);

        String status = data.getTime().getStatus();

        matchStatusTxt.setText("");
        // Unlike bindMatchCard the divider defaults to '-', and before kickoff it carries the
        // local kickoff time while matchStatusTxt stays empty.
        matchDetailVivTxt.setText("-");
        int color;
        if (status.equalsIgnoreCase("FT") || status.contains("AET")  || status.contains("FT_PEN")) {
            matchStatusTxt.setText(status.equalsIgnoreCase("FT_PEN") ? "PEN" : status);
            matchStatusTxt.setTextColor(ContextCompat.getColor(mContext, dark ? R.color.color_white : R.color.color_black));
            matchInfoHomeTxt.setText(data.getScores() != null && data.getScores().getLocalteam_score() != null ? data.getScores().getLocalteam_score() + "" : "0");
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setText(data.getScores() != null && data.getScores().getVisitorteam_score() != null ? data.getScores().getVisitorteam_score() + "" : "0");
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
        } else if ( status.equalsIgnoreCase("LIVE") || status.equalsIgnoreCase("HT")
                || status.equalsIgnoreCase("ET")
                || status.equalsIgnoreCase("PEN_LIVE")
                || status.equalsIgnoreCase("BREAK")) {
            matchInfoHomeTxt.setText(data.getScores() != null && data.getScores().getLocalteam_score() != null ? data.getScores().getLocalteam_score() + "" : "0");
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setText(data.getScores() != null && data.getScores().getVisitorteam_score() != null ? data.getScores().getVisitorteam_score() + "" : "0");
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
            setMatchMinuteText(data, minutes, matchStatusTxt);
            color = R.color.color_green_live;
            matchStatusTxt.setTextColor(ContextCompat.getColor(mContext, color));
        } else if (status.equalsIgnoreCase("NS")) {

            String time = formatLocalTime(data.getTime().getStarting_at().getDate(), data.getTime().getStarting_at().getTime());
            matchDetailVivTxt.setText(time);

            if (!dark)
                color = R.color.color_black;
            else
                color = R.color.color_white;

            matchStatusTxt.setTextColor(ContextCompat.getColor(mContext, color));
        } else {
            matchStatusTxt.setText(status);
            if (!dark)
                color = R.color.color_black;
            else
                color = R.color.color_white;

            matchStatusTxt.setTextColor(ContextCompat.getColor(mContext, color));
        }


        Typeface regular;
        regular = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_nunitosans_regular));

        Typeface semibold;
        semibold = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_nunitosans_semibold));

        // Winner emphasis after a finished match with both shoot-out scores: the higher shoot-out
        // side gets semibold, and a shoot-out tie bolds the away side.
        if (data.getScores() != null && data.getScores().getLocalteam_pen_score() != null && data.getScores().getVisitorteam_pen_score() != null && (status.equalsIgnoreCase("FT") || status.contains("AET") || status.contains("FT_PEN"))) {
            if (data.getScores().getLocalteam_pen_score() > data.getScores().getVisitorteam_pen_score()) {
                matchTeamHomeTxt.setTypeface(semibold);
                matchInfoHomeTxt.setTypeface(semibold);
                matchTeamAwayTxt.setTypeface(regular);
                matchInfoAwayTxt.setTypeface(regular);
            } else {
                matchTeamHomeTxt.setTypeface(regular);
                matchInfoHomeTxt.setTypeface(regular);
                matchTeamAwayTxt.setTypeface(semibold);
                matchInfoAwayTxt.setTypeface(semibold);
            }
        } else {
            // Without shoot-out scores, unfinished matches keep all four views regular, a home win
            // bolds home, and anything else, including a 1-1 draw, bolds away.
            if (TextUtils.isEmpty(status) || !status.equalsIgnoreCase("FT") && !status.contains("AET") && !status.contains("FT_PEN")) {
                matchTeamHomeTxt.setTypeface(regular);
                matchInfoHomeTxt.setTypeface(regular);
                matchTeamAwayTxt.setTypeface(regular);
                matchInfoAwayTxt.setTypeface(regular);
            } else if (data.getScores() != null && data.getScores().getLocalteam_score() != null && data.getScores().getVisitorteam_score() != null && data.getScores().getLocalteam_score() > data.getScores().getVisitorteam_score()) {
                matchTeamHomeTxt.setTypeface(semibold);
                matchInfoHomeTxt.setTypeface(semibold);
                matchTeamAwayTxt.setTypeface(regular);
                matchInfoAwayTxt.setTypeface(regular);
            } else {
                matchTeamHomeTxt.setTypeface(regular);
                matchInfoHomeTxt.setTypeface(regular);
                matchTeamAwayTxt.setTypeface(semibold);
                matchInfoAwayTxt.setTypeface(semibold);
            }
        }
    }

    public static void bindPredictionCard(Activity mContext, PredictionDetails data,
                                   MyTextView matchTeamHomeTxt, MyTextView matchTeamAwayTxt, ImageView matchTeamHomeImgTxt
            , ImageView matchTeamAwayImgTxt, MyTextView matchDetailVivTxt, MyTextView matchInfoHomeTxt
            , MyTextView matchInfoAwayTxt, LinearLayout lyPlacePrediction, LinearLayout lyPredictionResult,
                                          MyTextView matchStatusTxt, MyTextView matchPanaltyTxt, MyTextView matchAggregationTxt, MyTextView tvHomeResult, MyTextView tvAwayResult
            , MyTextView txtTotalPoint) {

        lyPlacePrediction.setVisibility(View.GONE);
        lyPredictionResult.setVisibility(View.GONE);
        matchInfoHomeTxt.setVisibility(View.GONE);
        matchInfoAwayTxt.setVisibility(View.GONE);

        // PredictionDetails holds its values as lists and only element 0 is read; an empty list
        // throws IndexOutOfBoundsException at get(0).
        if (data == null || data.getLocalTeam() == null || data.getLocalTeamFlag ()== null || data.getLocalTeamFlag().get(0) == null || TextUtils.isEmpty(data.getLocalTeamFlag().get(0)))
            matchTeamHomeImgTxt.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_football_club));
        else {
            Glide
                    .with(matchTeamHomeImgTxt.getContext())
                    .load(data.getLocalTeamFlag().get(0))
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(matchTeamHomeImgTxt);
        }


        if (data == null || data.getVisitorTeam() == null || data.getVisitorTeamFlag() == null || data.getVisitorTeamFlag().get(0) == null || TextUtils.isEmpty(data.getVisitorTeamFlag().get(0)))
            matchTeamAwayImgTxt.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_football_club));
        else {
            Glide
                    .with(matchTeamAwayImgTxt.getContext())
                    .load(data.getVisitorTeamFlag().get(0))
                    .error(R.drawable.ic_football_club)
                    .dontAnimate()
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .into(matchTeamAwayImgTxt);
        }

        // Penalty and aggregate labels are always hidden on prediction cards.
        matchPanaltyTxt.setVisibility(View.GONE);

       matchAggregationTxt.setVisibility(View.GONE);

        // Both arguments are element 0 of getTime(); parseMatchTimeMillis joins them with a space
        // and returns 0 if the result does not parse as 'yyyy-MM-dd HH:mm:ss'.
        long startTime = parseMatchTimeMillis(data.getTime().get(0), data.getTime().get(0));
        long endTime =  getUtcNowMillis();
        long diff = endTime - startTime;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(diff);


        matchTeamHomeTxt.setText(data.getLocalTeam().get(0));
        matchTeamAwayTxt.setText(data.getVisitorTeam().get(0));

        boolean dark = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);

        String status = data.getFixtureStatus().get(0);

        matchStatusTxt.setText("");
        matchDetailVivTxt.setText(":");
        String localPred = "";
        String visitorPred="";

        if(data.getPredictionLocalteamScore()!=null)
            localPred+=data.getPredictionLocalteamScore();

        if(data.getPredictionVisitorteamScore()!=null)
            visitorPred+=data.getPredictionVisitorteamScore();

            // The prediction result row is shown whenever both predicted scores exist, whatever
            // the match status, whereas bindMatchCard shows it only for finished matches.
            if (!TextUtils.isEmpty(localPred) && !TextUtils.isEmpty(visitorPred)) {
                lyPredictionResult.setVisibility(View.VISIBLE);
                tvHomeResult.setText(localPred);
                tvAwayResult.setText(visitorPred);
                String point="";
                if(data.getEarnPoint()!=null)
                    point+=data.getEarnPoint();

                if(TextUtils.isEmpty(point))
                    txtTotalPoint.setText("0");
                else
                    txtTotalPoint.setText(point);
            }

        if (status.equalsIgnoreCase("FT") || status.contains("AET") || status.contains("FT_PEN")) {
            if(status.equalsIgnoreCase("FT_PEN"))
                status="PEN";
            matchStatusTxt.setText(status);
            // Scores print element 0 of each score list, or '0' when the list itself is null.
            matchInfoHomeTxt.setText(data.getLocalteamScore() != null ? data.getLocalteamScore().get(0) + "" : "0");
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setText(data.getVisitorteamScore() != null ? data.getVisitorteamScore().get(0) + "" : "0");
            matchInfoAwayTxt.setVisibility(View.VISIBLE);

        } else if ( status.equalsIgnoreCase("LIVE") || status.equalsIgnoreCase("HT")
                || status.equalsIgnoreCase("ET")
                || status.equalsIgnoreCase("PEN_LIVE")
                || status.equalsIgnoreCase("BREAK")) {
            matchInfoHomeTxt.setText(data.getLocalteamScore() != null ? data.getLocalteamScore().get(0) + "" : "0");
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setText(data.getVisitorteamScore() != null ? data.getVisitorteamScore().get(0) + "" : "0");
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
            // Live statuses hand the minute label to setPredictionStatus, which reads the status
            // and time lists again from data.
            setPredictionStatus(data, minutes, matchStatusTxt);

        } else if ( status.equalsIgnoreCase("NS")) {

            // Before kickoff the card still shows scores from the lists and the literal status
            // text, not a kickoff time.
            matchInfoHomeTxt.setText(data.getLocalteamScore() != null ? data.getLocalteamScore().get(0) + "" : "0");
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setText(data.getVisitorteamScore() != null ? data.getVisitorteamScore().get(0) + "" : "0");
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
            matchStatusTxt.setText(status);
        } else {
            matchInfoHomeTxt.setVisibility(View.VISIBLE);
            matchInfoAwayTxt.setVisibility(View.VISIBLE);
            matchDetailVivTxt.setVisibility(View.VISIBLE);
            matchStatusTxt.setText(status);
        }

        Typeface regular;
        regular = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_nunitosans_regular));

        Typeface bold;
        bold = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + mContext.getString(R.string.font_nunitosans_bold));

        // Only the bold face is applied here; team names, scores and prediction views all get it.
        matchInfoAwayTxt.setTypeface(bold);
        matchInfoHomeTxt.setTypeface(bold);
        matchTeamHomeTxt.setTypeface(bold);
        matchTeamAwayTxt.setTypeface(bold);
        tvHomeResult.setTypeface(bold);
        tvAwayResult.setTypeface(bold);
        txtTotalPoint.setTypeface(bold);
    }
    /**
     * Returns a constant, so formatLocalTime always formats with the 12-hour 'hh:mm a' pattern.
     */
    public static boolean useTwelveHourClock() {
        return true;
    }
    /**
     * getTimeInMillis counts from the epoch whatever the calendar's zone, so the UTC zone here
     * does not change the value.
     */
    public static long getUtcNowMillis() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        return cal.getTimeInMillis();
    }

    /**
     * Gives the same instant as getUtcNowMillis; the selected or device zone only affects calendar
     * fields, which are not read here.
     */
    public static long getSelectedTimeMillis() {
        Calendar cal;
        String strSelectedTimeZone = AppPreferences.getInstance().getString("selectedTimeZone", "");
        if (strSelectedTimeZone.isEmpty())
            cal = Calendar.getInstance();
        else
            cal = Calendar.getInstance(TimeZone.getTimeZone(strSelectedTimeZone));

        return cal.getTimeInMillis();
    }

    /**
     * Parses 'yyyy-MM-dd HH:mm:ss' as UTC, turning a 'TBA' time into 00:00:00 so an unscheduled
     * kickoff counts as midnight UTC. Returns 0 on any failure, which makes callers' elapsed
     * minutes the whole count since the epoch, far above 130, so the minute fallbacks hide the
     * label.
     */
    public static long parseMatchTimeMillis(String date, String time) {
        try {
            String strActualDateTime = (time.contains("TBA")) ? (date + " " + time.replace("TBA", "00:00:00").trim()) : date + " " + time;
            SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            displayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return displayFormat.parse(strActualDateTime).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Converts a UTC date and time to a 'yyyy-MM-dd' date in the stored zone, or the device zone
     * when none is stored; 23:30 UTC viewed at UTC+2 lands on the next day. An unknown zone id
     * resolves to GMT, and a parse failure, including a 'TBA' time, returns the input date.
     */
    public static String toLocalDate(String date, String time) {
        try {
            String strActualDateTime = date + " " + time;
            SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            displayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date UTCDateTime = displayFormat.parse(strActualDateTime);

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            dateFormat.setTimeZone((TextUtils.isEmpty(AppPreferences.getInstance().getString("selectedTimeZone", "")) ? TimeZone.getDefault() : TimeZone.getTimeZone(AppPreferences.getInstance().getString("selectedTimeZone", ""))));
            date = dateFormat.format(UTCDateTime);
        } catch (Exception e) {
            e.printStackTrace();

        }
        return date;
    }
    public static List<CommentsData> excludeComment(List<CommentsData> dataList, CommentsData dataToExclude) {
        // With nothing to exclude, the caller's own list instance is returned, not a copy.
        if (dataToExclude == null)
            return dataList;

        List<CommentsData> newDataList = new ArrayList<>();
        for (int index = 0; index < dataList.size(); index++) {
            // Stops at the first case-insensitive match: for comments a, b, c excluding b the
            // result is [a], so the match and everything after it are dropped; with no match the
            // whole list is copied.
            if (dataList.get(index).getComment().equalsIgnoreCase(dataToExclude.getComment()))
                return newDataList;
            else
                newDataList.add(dataList.get(index));
        }
        return newDataList;
    }
    /**
     * Case-insensitive exact match against five in-play codes; NS and finished codes return false,
     * and a null status throws NullPointerException.
     */
    public static boolean isLiveStatus(String status){
        if ( status.equalsIgnoreCase("LIVE")
                || status.equalsIgnoreCase("HT")
                || status.equalsIgnoreCase("ET")
                || status.equalsIgnoreCase("PEN_LIVE")
                || status.equalsIgnoreCase("BREAK")) {
            return true;
        }else {
            return false;
        }
    }

    /**
     * Adds NS, not started, to the in-play codes accepted by isLiveStatus.
     */
    public static boolean isUpcomingOrLive(String status){
        if (status.equalsIgnoreCase("NS")
                || status.equalsIgnoreCase("LIVE")
                || status.equalsIgnoreCase("HT")
                || status.equalsIgnoreCase("ET")
                || status.equalsIgnoreCase("PEN_LIVE")
                || status.equalsIgnoreCase("BREAK")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * FT matches exactly ignoring case, while AET and FT_PEN match as case-sensitive substrings;
     * the remaining codes are those of isLiveStatus.
     */
    public static boolean isFinishedOrLive(String status){
        if (status.equalsIgnoreCase("FT")
                || status.contains("AET")
                || status.contains("FT_PEN")
        || status.equalsIgnoreCase("LIVE")
                || status.equalsIgnoreCase("HT")
                || status.equalsIgnoreCase("ET")
                || status.equalsIgnoreCase("PEN_LIVE")
                || status.equalsIgnoreCase("BREAK")) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Sorts ascending by priority with null priorities last, so 3, null, 1 becomes 1, 3, null; two
     * nulls compare equal and, since the sort is stable, keep their input order.
     */
    public static void sortLeaguesByPriority(List<LeagueData> leagueDataList) {
        Collections.sort(leagueDataList, new Comparator<LeagueData>() {
            @Override
            public int compare(LeagueData o1, LeagueData o2) {
                if (o1.getPriority() == null || o2.getPriority() == null)
                    return (o1.getPriority() == null ? 1 : 0) - (o2.getPriority() == null ? 1 : 0);
                else
                    return o1.getPriority() - o2.getPriority();
            }
        });
    }

    /**
     * Moves selected leagues ahead of unselected ones; Collections.sort is stable, so each group
     * keeps its earlier order, such as one set by sortLeaguesByPriority.
     */
    public static void sortLeaguesBySelected(List<LeagueData> leagueDataList) {
        Collections.sort(leagueDataList, new Comparator<LeagueData>() {
            @Override
            public int compare(LeagueData o1, LeagueData o2) {
                return (o2.isSelected() ? 1 : 0) - (o1.isSelected() ? 1 : 0);
            }
        });

        Collections.sort(leagueDataList, new Comparator<LeagueData>() {
            @Override
            public int compare(LeagueData o1, LeagueData o2) {
                return (o2.isSelected() ? 1 : 0) - (o1.isSelected() ? 1 : 0);
            }
        });
    }
    /**
     * Moves selected teams ahead of unselected ones, keeping each group's earlier order because
     * the sort is stable.
     */
    public static void sortTeamsBySelected(List<SelectedTeam> leagueDataList) {
        Collections.sort(leagueDataList, new Comparator<SelectedTeam>() {
            @Override
            public int compare(SelectedTeam o1, SelectedTeam o2) {
                return (o2.isSelected() ? 1 : 0) - (o1.isSelected() ? 1 : 0);
            }
        });

        Collections.sort(leagueDataList, new Comparator<SelectedTeam>() {
            @Override
            public int compare(SelectedTeam o1, SelectedTeam o2) {
                return (o2.isSelected() ? 1 : 0) - (o1.isSelected() ? 1 : 0);
            }
        });
    }
    /**
     * Matches with no league priority, null entries included, go last; the rest ascend by league
     * priority, and ties keep their input order.
     */
    public static void sortMatchesByLeaguePriority(List<SMMatch> dataList) {
        Collections.sort(dataList, new Comparator<SMMatch>() {
            @Override
            public int compare(SMMatch o1, SMMatch o2) {
                if (o1 == null
                        || o1.getLeague() == null
                        || o1.getLeague().getData() == null
                        || o1.getLeague().getData().getPriority() == null
                        || o2 == null
                        || o2.getLeague() == null
                        || o2.getLeague().getData() == null
                        || o2.getLeague().getData().getPriority() == null)
                    return (hasLeaguePriority(o1) ? 0 : 1) - (hasLeaguePriority(o2) ? 0 : 1);
                else
                    return o1.getLeague().getData().getPriority() - o2.getLeague().getData().getPriority();
            }
        });
    }
    /**
     * True only when every link from the match down to the priority value is non-null.
     */
    private static boolean hasLeaguePriority(SMMatch m) {
        return m != null && m.getLeague() != null && m.getLeague().getData() != null
                && m.getLeague().getData().getPriority() != null;
    }
    /**
     * Uppercases only the first character and leaves the rest as given; null or empty input gives
     * an empty string.
     */
    private static String capitalize(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }
    /**
     * Rewrites 'dd/MM/yyyy' as 'dd MMM, yyyy' with the month abbreviation of the default locale;
     * input that does not parse is returned unchanged.
     */
    public static String formatDisplayDate(String date) {
        String newDate=date;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            Date tempDate = simpleDateFormat.parse(date);
            newDate = new SimpleDateFormat("dd MMM, yyyy").format(tempDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDate;
    }
    /**
     * Turns 'yyyy-MM-dd' into 'dd-MM', dropping the year; input that does not parse is returned
     * unchanged.
     */
    public static String formatDayMonth(String strDate) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date tempDate = simpleDateFormat.parse(strDate);
            String newDate = new SimpleDateFormat("dd-MM").format(tempDate);
            return newDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }
    /**
     * Turns 'yyyy-MM-dd' into the full weekday name, day, short month and year in the default
     * locale; input that does not parse is returned unchanged.
     */
    public static String formatDayName(String strDate) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            Date tempDate = simpleDateFormat.parse(strDate);
            String newDate = new SimpleDateFormat("EEEE, dd MMM yyyy").format(tempDate);
            return newDate;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return strDate;
    }
    /**
     * Joins the ids of the stored favourite teams with ', ', so ids 7 and 12 give '7, 12'; no
     * stored teams gives an empty string.
     */
    public static String getSelectedTeamIds() {
        List<SelectedTeam> selectedTeamList = FavoriteTeams.readTeams(MySportApp.getAppContext());
        List<String> lstTeams = new ArrayList<>();

        for (int i = 0; i < selectedTeamList.size(); i++)
            lstTeams.add(selectedTeamList.get(i).getId() + "");

        String result = "";
        for (int i = 0; i < lstTeams.size(); i++)
            result = (result.isEmpty()) ? lstTeams.get(i) : result + ", " + lstTeams.get(i);


        return result;
    }
    /**
     * Joins the ids of the stored favourite leagues with ', ' in the order the store returns them;
     * none gives an empty string.
     */
    public static String getSelectedLeagueIds() {
        List<LeagueData> selectedTeamList = FavoriteLeaguesStore.readLeagues(MySportApp.getAppContext());
        List<String> lstTeams = new ArrayList<>();

        for (int i = 0; i < selectedTeamList.size(); i++)
            lstTeams.add(selectedTeamList.get(i).getId() + "");

        String result = "";
        for (int i = 0; i < lstTeams.size(); i++)
            result = (result.isEmpty()) ? lstTeams.get(i) : result + ", " + lstTeams.get(i);


        return result;
    }
    /**
     * Shows a UTC kickoff as a clock time in the stored zone, or the device zone, using the
     * pattern chosen by useTwelveHourClock: 19:30:00 UTC at UTC+1 gives '08:30 PM' in an English
     * locale.
     */
    public static String formatLocalTime(String date, String time) {
        String match_time="";
        try {
            // TBA is replaced with '00:00'; on any parse failure the catch returns time as it
            // stands after that replacement.
            if (time.contains("TBA"))
                time = time.replace("TBA", "00:00").trim();
            String strActualDateTime = date + " " + time;

            SimpleDateFormat displayFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            displayFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date UTCDateTime = displayFormat.parse(strActualDateTime);

            SimpleDateFormat timeFormat = new SimpleDateFormat(MatchUtils.useTwelveHourClock() ? "hh:mm a" : "HH:mm");
            timeFormat.setTimeZone((TextUtils.isEmpty(AppPreferences.getInstance().getString("selectedTimeZone", "")) ? TimeZone.getDefault() : TimeZone.getTimeZone(AppPreferences.getInstance().getString("selectedTimeZone", ""))));
            match_time = timeFormat.format(UTCDateTime);
        } catch (Exception e) {
            match_time=time;
            e.printStackTrace();
        }
        return match_time;
    }
    /**
     * Reads the versionName of this app's own package; returns an empty string if the package
     * lookup fails.
     */
    public static String getAppVersionName(Activity context) {
        PackageInfo pInfo = null;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }

        String version = pInfo.versionName;
        return version;
    }

    /**
     * Avoids repeating the maker when the model already starts with it, ignoring case: maker 'abc'
     * with model 'abc Z1' gives 'Abc Z1', and with model 'Z1' also gives 'Abc Z1'.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.toLowerCase().startsWith(manufacturer.toLowerCase())) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Takes the text after the last '/', and if it has four or more characters treats it as a year
     * subtracted from the current year, ignoring month and day; no '/' or a shorter last part
     * gives '-', and a non-numeric year throws NumberFormatException.
     */
    public static String getYearsSince(String strDate) {
        String result = "-";
        if (!TextUtils.isEmpty(strDate) && strDate.contains("/")) {
            strDate = strDate.substring(strDate.lastIndexOf("/") + 1);
            Calendar calendarNow = Calendar.getInstance();
            int year = calendarNow.get(Calendar.YEAR);
            if (strDate.length() > 3)
                result = (year - Integer.parseInt(strDate)) + "";
        }
        return result;
    }
    /**
     * Builds four labelled lines: device name, app version, OS release and SDK level.
     */
    public static String buildDeviceInfo(Activity mContext) {
        return "Device : " + getDeviceName() + "\nApp version : " + getAppVersionName(mContext) + "\nDevice OS : " + Build.VERSION.RELEASE + "\nSDK version : " + Build.VERSION.SDK_INT;
    }

    /**
     * Colors the primary progress color_grey4, or textColorDark in dark theme, and the secondary
     * progress color_primary, or secondaryTextColorDark, so two values shown on one bar stay
     * distinct.
     */
    public static void tintProgressBars(Activity mContext, ProgressBar percent) {
        boolean isDarkTheme = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);

        percent.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, isDarkTheme ? R.color.textColorDark : R.color.color_grey4)));
        percent.setSecondaryProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, isDarkTheme ? R.color.secondaryTextColorDark : R.color.color_primary)));
    }
    /**
     * Single-layer variant: the first bar gets the primary-progress colors of tintProgressBars and
     * any other bar the secondary ones, so two separate bars mirror the two layers.
     */
    public static void tintProgressBar(Activity mContext, ProgressBar percent, boolean isFirstBar) {
        boolean isDarkTheme = AppPreferences.getInstance().getBoolean("isNightModeDarkTheme", false);

        percent.setProgressTintList(ColorStateList.valueOf(ContextCompat.getColor(mContext, isFirstBar ? (isDarkTheme ? R.color.textColorDark : R.color.color_grey4) : (isDarkTheme ? R.color.secondaryTextColorDark : R.color.color_primary))));

    }
    public static void setBackArrow(Activity mContext, boolean isDarkTheme,AppCompatImageView ivBack) {
        ivBack.setImageDrawable(ContextCompat.getDrawable(mContext, isDarkTheme ? R.drawable.ic_top_back_dark : R.drawable.ic_top_back_light));
    }
    /**
     * Does nothing for a null or finishing activity or an empty path, leaving the current image;
     * while the load runs the club drawable is shown as a placeholder.
     */
    public static void loadClubLogo(Activity mContext,String logoPath,AppCompatImageView ivLogo) {
        if (mContext != null && !mContext.isFinishing()) {

            if (!TextUtils.isEmpty(logoPath)) {
                Glide
                        .with(ivLogo.getContext())
                        .load(logoPath)
                        .placeholder(R.drawable.ic_football_club)
                        .dontAnimate()
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                        .into(ivLogo);

            }
        }
    }
    /**
     * Unboxes alpha, so a null Float throws NullPointerException.
     */
    public static void setViewAlpha(View view, Float alpha){
        view.setAlpha(alpha);
    }

    /**
     * Walks the TabLayout's first child, which holds the tab views, and restyles only TextViews
     * that are direct children of a tab view; custom views from setupCustomTabs hold an image and
     * a title, so their root is not a TextView and is skipped.
     */
    public static void applyTabFont(Context context,TabLayout tabLayout) {
        ViewGroup vg = (ViewGroup) tabLayout.getChildAt(0);
        int tabsCount = vg.getChildCount();
        for (int j = 0; j < tabsCount; j++) {
            ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
            int tabChildsCount = vgTab.getChildCount();
            for (int i = 0; i < tabChildsCount; i++) {
                View tabViewChild = vgTab.getChildAt(i);
                if (tabViewChild instanceof TextView) {
                    TextView textView = (TextView) tabViewChild;
                    textView.setAllCaps(false);
                    // A new Typeface is created from assets for every TextView found, with
                    // all-caps turned off first.
                    textView.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/" + context.getString(R.string.font_nunitosans_semibold)));
                }
            }
        }
    }
    /**
     * Sets a flat background color from the theme flag passed in, not from the stored preference.
     */
    public static void setTabBackground(Activity mContext, boolean isDarkTheme, TabLayout tabLayout) {
        tabLayout.setBackgroundColor(ContextCompat.getColor(mContext, isDarkTheme ? R.color.TabBackColorDark : R.color.TabBackColorLight));
    }
}
