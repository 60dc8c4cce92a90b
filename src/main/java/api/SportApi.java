/*
 * Wraps each remote sports and user endpoint in a static method that first checks for a connected
 * Wi-Fi or mobile network, then builds the request and hands it to RequestSender with a path from
 * MatchUtils.ApiEndpoint. Read calls send a name/value list that usually ends with the token
 * stored under "TodayTo" in AppPreferences. User updates send a JSON object, and the profile image
 * goes as a multipart form. User-specific calls take the id from UserSession at the moment they
 * run. When no network is found, the caller's string resource is shown as a long toast and no
 * request is made. Results come back only through the caller's JsonHttpResponseHandler.
 */
package api;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.landenex.mysport.MySportApp;

import cz.msebera.android.httpclient.NameValuePair;
import cz.msebera.android.httpclient.message.BasicNameValuePair;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import app.util.AppPreferences;
import app.util.MatchUtils;
import app.util.UserSession;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so every method is a stateless static call. The only shared inputs are the stored
 * token in AppPreferences and the current user in UserSession, both read again on each call.
 */
public class SportApi {

    /**
     * Asks for the head-to-head record of two teams by sending both ids as team_id1 and team_id2,
     * plus the stored token. The ids are passed through unchanged, so the caller decides which
     * team is first.
     */
    public static void getHeadToHead(int message, Activity _activity, String teamId1,String teamId2, JsonHttpResponseHandler _handler) {

        // Every request method in this class uses this same gate: connectivity is checked first,
        // and the request is built and sent only if a Wi-Fi or mobile connection is up; otherwise
        // only the toast below runs.
        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("team_id1", teamId1));
            _params.add(new BasicNameValuePair("team_id2", teamId2));
            // The token is read from preferences on every call, with "-" as the default, so a
            // request made before any token is stored still sends a token parameter, carrying that
            // placeholder value.
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            // The parameters go to RequestSender in the order they were added; the response, or
            // any failure it reports, reaches the caller only through _handler.
            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_MATCH_HEAD_2_HEAD.path, _params, _handler);

        } else {
            // message is a string resource id and is resolved against the same activity. In this
            // branch _handler is never passed on, so the caller gets no callback when the device
            // is offline.
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Requests the lineup of one match, keyed by match_id, and attaches the stored token.
     */
    public static void getMatchLineup(int message, Activity _activity, String matchId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("match_id", matchId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_MATCH_LINEUP_BY_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests one player's profile by player_id, with the stored token.
     */
    public static void getPlayerProfile(int message, Activity _activity, String playerId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("player_id", playerId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_PLAYER_PROFILE_BY_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Lists the seasons of a league given its league_id, with the stored token.
     */
    public static void getSeasonsByLeague(int message, Activity _activity, String leagueId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("league_id", leagueId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_SEASON_BY_LEAGUE_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the standings table for one season, keyed by season_id, with the stored token.
     */
    public static void getStandings(int message, Activity _activity, String seasonId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_STANDINGS_BY_SEASON_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches live matches for a day. The date and timezone strings are passed on as they are, so
     * the caller must supply them in whatever format the endpoint expects; no parsing or checking
     * happens here.
     */
    public static void getLiveMatches(int message, Activity _activity, String date,String timezone,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("date", date));
            _params.add(new BasicNameValuePair("timezone", timezone));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_LIVE_MATCHES_BY_DATE.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Reports whether any connection of type WIFI or MOBILE is currently connected. Every request
     * method here calls it, and callers can also use it on their own before starting work that
     * needs the network.
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context falls back to the application context, so the check also works when
        // called without an activity.
        if (context == null) {
            context = MySportApp.getAppContext();
        }
        ConnectivityManager cm = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        boolean isWifiAvailable = false;
        boolean isMobileAvailable = false;
        // Returns one entry per network the system knows about, whether or not it is connected.
        // That is why each entry's connection state is tested on its own below.
        NetworkInfo[] networkInfo = cm.getAllNetworkInfo();

        // The loop stops at the first connected Wi-Fi or mobile entry, because one is enough for a
        // true result. Entries that are present but disconnected are skipped.
        for (NetworkInfo networkInf : networkInfo) {
            if (networkInf.getTypeName().equalsIgnoreCase("WIFI"))
                if (networkInf.isConnected()) {
                    isWifiAvailable = true;
                    break;
                }
            // Type names are compared without regard to case. For example, a connected entry named
            // "mobile" sets isMobileAvailable and ends the loop.
            if (networkInf.getTypeName().equalsIgnoreCase("MOBILE"))
                if (networkInf.isConnected()) {
                    isMobileAvailable = true;
                    break;
                }

        }
        // Types other than WIFI and MOBILE are never counted. A device whose only connected
        // network is of another type returns false, and the request methods then show the offline
        // toast.
        return isWifiAvailable || isMobileAvailable;

    }

    /**
     * Posts a user's score prediction for one fixture as a JSON body. The body holds the fixture,
     * its season, league, stage and round ids, the user id, both predicted scores and both team
     * ids.
     */
    public static void createUserPrediction(int message, Activity _activity,Long fixtureId,
                                            Long seasonId,
                                            Long leagueId,
                                            Long stageId,
                                            Long roundId,
                                            Long userId,
                                            Integer  prediction_localteam_score,
                                            Integer  prediction_visitorteam_score,
                                            Long localteamId,
                                            Long visitorteamId,
                                            JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            // Each boxed argument is put under its own key. In the JSONObject API, putting a null
            // value removes that key, so a null id or score is left out of the body instead of
            // being sent as JSON null.
            JSONObject _params = new JSONObject();


            // A JSONException from any put is only printed. The request is still sent below with
            // whatever keys were added before the failure.
            try {
                _params.put("fixture_id",fixtureId);
                _params.put("season_id",seasonId);
                _params.put("league_id", leagueId);
                _params.put("stage_id", stageId);
                _params.put("round_id",roundId);
                _params.put("user_id", userId);
                _params.put("prediction_localteam_score", prediction_localteam_score);
                _params.put("prediction_visitorteam_score", prediction_visitorteam_score);
                _params.put("localteam_id", localteamId);
                _params.put("visitorteam_id", visitorteamId);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // Uses the JSON sender rather than the name/value one, and no token is added to this
            // body.
            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_CREATE_USER_PREDICTION.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Posts all preference fields at once: favourite teams, favourite competition, notification
     * setting and language, each under the key written here, for the current user.
     */
    public static void updateUserPreferences(int message, Activity _activity,String favTeam,String favComp,String notification,String language,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            JSONObject _params = new JSONObject();


            try {

                // The user id comes from UserSession when the call runs, so calling this before a
                // user is in the session sends whatever value the session returns at that point.
                _params.put("user_id",UserSession.getUserId());
                _params.put("favTeams",favTeam);
                _params.put("favComp",favComp);
                // The key names here are the ones the endpoint receives; changing them changes the
                // request, so they must stay in step with the single-field update methods further
                // down.
                _params.put("notificationPref",notification);
                _params.put("languegePref",language);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_UPDATE_USER_ALL_PREF.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Posts a new display name for the current user, whose id is read from UserSession.
     */
    public static void updateUserName(int message, Activity _activity,String name,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            JSONObject _params = new JSONObject();


            try {

                _params.put("user_id",UserSession.getUserId());
                _params.put("name",name);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_UPDATE_USER_NAME.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Updates only the favourite competition, using the same favComp key as the combined
     * preferences call.
     */
    public static void updateFavCompetition(int message, Activity _activity,String favComp,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            JSONObject _params = new JSONObject();


            try {

                _params.put("user_id",UserSession.getUserId());
                _params.put("favComp",favComp);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_UPDATE_USER_PREF_FAV_COMP.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Updates only the favourite teams, sent as one string under favTeams. Any list format inside
     * that string is up to the caller.
     */
    public static void updateFavTeams(int message, Activity _activity,String favTeams,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            JSONObject _params = new JSONObject();


            try {

                _params.put("user_id",UserSession.getUserId());
                _params.put("favTeams",favTeams);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_UPDATE_USER_PREF_FAV_TEAM.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Updates only the language preference, under the same languegePref key the combined call
     * uses.
     */
    public static void updateLanguagePref(int message, Activity _activity,String languege,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            JSONObject _params = new JSONObject();


            try {

                _params.put("user_id",UserSession.getUserId());
                _params.put("languegePref",languege);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_UPDATE_USER_PREF_LANGUAGE.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Updates only the notification preference, sent as a string under notificationPref.
     */
    public static void updateNotificationPref(int message, Activity _activity,String notification,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            JSONObject _params = new JSONObject();


            try {

                _params.put("user_id",UserSession.getUserId());
                _params.put("notificationPref",notification);

            } catch (JSONException e) {
                e.printStackTrace();
            }


            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_UPDATE_USER_PREF_NOTIFICATION.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Uploads a new profile picture as a multipart form together with the current user's id and
     * name. The file at imagePath is attached as-is, with no resizing or conversion here.
     */
    public static void updateUserProfileImage(int message, Activity _activity, String imagePath, JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {

            // The same image/jpg type is declared whatever the real format of the file at
            // imagePath is.
            MediaType MEDIA_TYPE_JPG = MediaType.parse("image/jpg");


            // The form carries three parts: user_id, name, and image. The image part's file name
            // is built from the user id, so user 42 uploads as "42.jpg" no matter what the local
            // file is called.
            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("user_id",UserSession.getUserId())
                    .addFormDataPart("name",UserSession.getUserName())

                    .addFormDataPart("image", UserSession.getUserId()+".jpg",
                            RequestBody.create(MEDIA_TYPE_JPG, new File(imagePath)));


            // The multipart body is built here and sent through the raw-body sender, with no token
            // added.
            RequestSender.sendWithBody(_activity, MatchUtils.ApiEndpoint.V2_API_POST_UPDATE_USER_PROFILE.path, builder.build(), _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Records a one-click outcome prediction for a match. The prediction argument becomes the
     * parameter name and its value is always "1".
     */
    public static void createFixturePrediction(int message, Activity _activity,String matchId,String prediction,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("match_id", matchId));
            // With prediction "home", for example, the request carries home=1 next to match_id.
            // The caller's string must therefore be a parameter name the endpoint accepts.
            _params.add(new BasicNameValuePair(prediction, "1"));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_CREATE_FIXTURES_PRIDICTIOB.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists the groups of a season in a league, sending both season_id and league_id with the
     * stored token.
     */
    public static void getAllGroups(int message, Activity _activity,String seasonId,String leagueId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("league_id", leagueId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_GROUPS_BY_SEASON_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reads the prediction figures for one match by match_id, with the stored token.
     */
    public static void getFixturePrediction(int message, Activity _activity,String matchId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("match_id", matchId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_FIXTURES_PRIDICTIOB_BY_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Requests upcoming matches from a given date in the caller's timezone. The parameters are the
     * same as getMatchesByDate, but the endpoint differs.
     */
    public static void getNextMatchesByDate(int message, Activity _activity,String date,String timezone,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("date", date));
            _params.add(new BasicNameValuePair("timezone", timezone));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.API_GET_NEXT_MATCH_DATE.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Searches teams by free text. The query goes out unchanged as q, so an empty string is sent
     * as an empty q.
     */
    public static void searchTeams(int message, Activity _activity,String query,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));
            _params.add(new BasicNameValuePair("q", query));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_SEARCH_TEAM.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Asks for suggested teams. The stored token is the only parameter.
     */
    public static void getSuggestedTeams(int message, Activity _activity,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_SUGGESTED_TEAM.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Pages through the current user's prediction history. pageNo is turned into text by
     * concatenation, so page 3 is sent as "3".
     */
    public static void getPredictionHistory(int message, Activity _activity,int pageNo,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("user_id", UserSession.getUserId()));

            _params.add(new BasicNameValuePair("pageNo", pageNo+""));
            // Page size is fixed at 10, so the caller moves through the history by changing only
            // pageNo.
            _params.add(new BasicNameValuePair("size", "10"));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_USER_PREDICTION_HISTORY.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Loads the profile of the user currently in UserSession. There is no parameter for asking
     * about another user.
     */
    public static void getUserProfile(int message, Activity _activity,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("user_id", UserSession.getUserId()));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_USER_PROFILE_BY_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Lists every match of one round in a season, without user prediction data.
     */
    public static void getMatchesByRound(int message, Activity _activity,String seasonId,String roundId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("round_id", roundId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_MATCHES_BY_ROUND_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same request as getMatchesByRound plus the current user_id, so the response can include that
     * user's predictions.
     */
    public static void getMatchesByRoundWithPrediction(int message, Activity _activity,String seasonId,String roundId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("user_id", UserSession.getUserId()));
            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("round_id", roundId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_MATCHES_BY_ROUND_ID_WITH_PREDICTION.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists every match of one stage in a season, without user prediction data.
     */
    public static void getMatchesByStage(int message, Activity _activity,String seasonId,String stageId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("stage_id", stageId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_MATCHES_BY_STAGE_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Stage-based variant that also sends the current user_id so the user's predictions can be
     * included.
     */
    public static void getMatchesByStageWithPrediction(int message, Activity _activity,String seasonId,String stageId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("user_id", UserSession.getUserId()));
            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("stage_id", stageId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_MATCHES_BY_STAGE_ID_WITH_PREDICTION.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }



    /**
     * Fetches all matches for a date in the caller's timezone. Both strings are passed on
     * unchanged.
     */
    public static void getMatchesByDate(int message, Activity _activity,String date,String timezone,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("date", date));
            _params.add(new BasicNameValuePair("timezone", timezone));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_MATCHES_BY_DATE.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Pages through a team's upcoming fixtures. Page number and size are caller-supplied strings
     * and are sent as given, with no checks.
     */
    public static void getNextFixtures(int message, Activity _activity,String teamId,String page,String size,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("team_id", teamId));
            _params.add(new BasicNameValuePair("pageNo", page));
            _params.add(new BasicNameValuePair("size", size));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_NEXT_MATCHES_FIXURES.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests a team's past fixtures by team_id. Unlike getNextFixtures, it sends no paging
     * parameters.
     */
    public static void getPreviousFixtures(int message, Activity _activity,String teamId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("team_id", teamId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_PREVIOUS_MATCHES_FIXURES.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Requests a team's details for a specific season, so the same team id can return different
     * data per season.
     */
    public static void getTeamDetails(int message, Activity _activity,String teamId,String seasonId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("team_id", teamId));
            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_TEAM_DETAILS_BY_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists the top players of a league season. Unlike the other read calls, its token comes from
     * generateToken instead of the stored preference.
     */
    public static void getTopPlayers(int message, Activity _activity,String leagueId,String seasonId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("league_id", leagueId));
            _params.add(new BasicNameValuePair("season_id", seasonId));
            // A fresh time-based token is built for each call, so two requests in different
            // minutes carry different token values.
            _params.add(new BasicNameValuePair("token", generateToken(_activity)));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_TOP_PLAYER_BY_LEAGUE_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Lists the top teams of a league season, using the stored token like the other read calls.
     */
    public static void getTopTeams(int message, Activity _activity,String leagueId,String seasonId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("league_id", leagueId));
            _params.add(new BasicNameValuePair("season_id", seasonId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_TOP_TEAM_BY_LEAGUE_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Pages through videos. The page number is a caller string and the page size is fixed at 20.
     */
    public static void getVideos(int message, Activity _activity,String pageNo,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("pageNo", pageNo));
            _params.add(new BasicNameValuePair("size", "20"));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_VIDEOS.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts the given token in a JSON body. That value is the argument, not the one stored under
     * "TodayTo", so this call works before any token has been saved.
     */
    public static void authenticateUser(int message, Activity _activity,String toke,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            JSONObject _params = new JSONObject();


            try {
                _params.put("token",toke);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            RequestSender.sendWithJson(_activity, MatchUtils.ApiEndpoint.V2_API_POST_USER_AUTH.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Fetches up to 20 leaderboard entries for one season, round or stage. type chooses the
     * parameter name and id is sent unchanged as its value.
     */
    public static void getLeaderboard(int message, Activity _activity,int type,String id,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();

            // type 1 filters by season, 2 by round, anything else by stage
            if(type == 1)
                _params.add(new BasicNameValuePair("season_id", id));
            else if(type == 2)
                _params.add(new BasicNameValuePair("round_id", id));
            else
                _params.add(new BasicNameValuePair("stage_id", id));

            // limit and the stored token are added after the filter, whichever filter key type
            // selected.
            _params.add(new BasicNameValuePair("limit", "20"));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_USER_LEADERBOARD.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    // Builds a request token by encrypting the current UTC time (minute precision).
    public static String generateToken(Context context) {
        // The time is taken once, so the formatted text and the token match the same instant.
        Date currentTime = new Date();
        // The pattern keeps day, month, four-digit year, 24-hour hour and minute and drops the
        // seconds. Calls made within the same minute therefore encrypt the same text.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        // Formatting in UTC makes the text the same on every device clock. A phone set to UTC+2
        // showing 16:30 formats the hour and minute as 14:30.
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

        String dateString = dateFormat.format(currentTime);

        // A new Encryptor is built for each call from the context and a fixed key string, and its
        // encrypted output becomes the token.
        return new Encryptor(context, "YOUR_ENCRYPTION_KEY").encrypt(dateString);
    }

    /**
     * Requests a full URL given by the caller instead of a named endpoint path, optionally asking
     * for a later page. No token is added.
     */
    public static void getPaged(int message, Activity _activity,String url,int page,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            // Page 0 means the first request, so no next_page is sent; page 2, for example, adds
            // next_page=2.
            if(page!=0)
            _params.add(new BasicNameValuePair("next_page", page + ""));

            // Goes through the URL-based sender because url is already a complete address rather
            // than a path from MatchUtils.ApiEndpoint.
            RequestSender.sendToUrlWithParams(_activity, url, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Lists all leagues. The stored token is the only parameter.
     */
    public static void getAllLeagues(int message, Activity _activity,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_ALL_LEAGUE.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Requests the commentary feed of one match by match_id, with the stored token.
     */
    public static void getMatchCommentaries(int message, Activity _activity, String matchId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("match_id", matchId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_MATCH_COMMENTRIES_BY_ID.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


    /**
     * Requests full details of one match by match_id, using the endpoint whose name ends in _2,
     * with the stored token.
     */
    public static void getMatchDetails(int message, Activity _activity, String matchId,JsonHttpResponseHandler _handler) {

        if (isNetworkAvailable(_activity)) {
            List<NameValuePair> _params = new LinkedList<NameValuePair>();


            _params.add(new BasicNameValuePair("match_id", matchId));
            _params.add(new BasicNameValuePair("token", AppPreferences.getInstance().getString("TodayTo","-")));


            RequestSender.sendWithParams(_activity, MatchUtils.ApiEndpoint.V2_API_GET_MATCH_DETAILS_BY_ID_2.path, _params, _handler);

        } else {
            Toast.makeText(_activity,
                    _activity.getString(message),
                    Toast.LENGTH_LONG).show();
        }
    }


}
