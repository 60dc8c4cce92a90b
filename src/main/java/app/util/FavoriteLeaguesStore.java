/*
 * Keeps the favourite leagues in two forms that saveLeagues writes together: the full Gson list in
 * the favourites file and the comma-separated id list in AppPreferences. saveLeagues writes
 * locally first. For a logged-in user with a network it then sends the same JSON text to the
 * server. On every path the listener is called exactly once. readLeagues is static so that code
 * without an instance can read the list.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landenex.mysport.R;
import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.ResultParser;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.json.JSONObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import api.SportApi;
import cz.msebera.android.httpclient.Header;

/**
 * Favourite leagues live as one Gson JSON array of LeagueData under "favouriteLeague" in the
 * FavoriteTeams.FAVORITE_PREFS_NAME file, beside the favourite teams. The same text is what the
 * server keeps as the user's favComp, so a login can restore it as it is. Their ids are also kept,
 * comma-separated, under that key in AppPreferences, where the home lists read them.
 */
public class FavoriteLeaguesStore {
    private static final String KEY_LEAGUES = "favouriteLeague";

    /**
     * Serves as the context for preferences, the network check and the request.
     */
    private Activity activity;

    public FavoriteLeaguesStore(Activity ac) {
        this.activity = ac;
    }

    public static List<LeagueData> readLeagues(Context ctx) {
        SharedPreferences prefs = ctx.getSharedPreferences(FavoriteTeams.FAVORITE_PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_LEAGUES, "");
        // Nothing stored gives a new empty list, never null. Stored text that parses to null is
        // also returned as an empty list.
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        Type type = new TypeToken<ArrayList<LeagueData>>() {}.getType();
        List<LeagueData> list = new Gson().fromJson(json, type);
        return list != null ? list : new ArrayList<LeagueData>();
    }

    public List<LeagueData> getLeagues() {
        return readLeagues(activity);
    }

    /**
     * The home lists read the favourites as league ids joined by commas, e.g. "8,564", under the
     * same key in the AppPreferences file; this writes that copy of the given list.
     */
    public static void shareLeagueIds(List<LeagueData> leagues) {
        StringBuilder ids = new StringBuilder();
        for (LeagueData league : leagues) {
            if (league.getId() != null) {
                // The separator goes before every id except the first, and leagues with a null id
                // are skipped. Example: ids [8, null, 564] give "8,564". An empty list stores "".
                ids.append(ids.length() > 0 ? "," : "").append(league.getId());
            }
        }
        AppPreferences.getInstance().putString(KEY_LEAGUES, ids.toString());
    }

    /**
     * Replaces the stored list, then tells the listener how the save went. A guest's save ends
     * with the local write. A logged-in user's list is also sent as favComp, and the listener
     * hears the server's answer; without a network it fails at once, and the local list stays.
     */
    public void saveLeagues(List<LeagueData> leagues, final PrefrencesSaveListener listener) {
        // A null list is saved as "[]", so the stored text and the favComp sent to the server
        // always parse as an array.
        String json = new Gson().toJson(leagues != null ? leagues : new ArrayList<LeagueData>());
        boolean saved = activity.getSharedPreferences(FavoriteTeams.FAVORITE_PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putString(KEY_LEAGUES, json).commit();
        if (!saved) {
            listener.onFailed();
            return;
        }
        // The id copy is written before the login check, so guests get it too.
        shareLeagueIds(leagues != null ? leagues : new ArrayList<LeagueData>());
        if (!UserSession.isLoggedIn()) {
            listener.onSuccess();
            return;
        }
        if (!SportApi.isNetworkAvailable(activity)) {
            listener.onFailed();
            return;
        }
        SportApi.updateFavCompetition(R.string.connection_error, activity, json, new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // A successful HTTP answer can still report failure in its body; only
                // ResultParser.SUCCESS counts as saved.
                if (ResultParser.parseNewResponse(response).getSuccess() == ResultParser.SUCCESS) {
                    listener.onSuccess();
                } else {
                    listener.onFailed();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                super.onFailure(statusCode, headers, responseString, throwable);
                // JsonHttpResponseHandler calls this overload when the error body is text and the
                // next one when it is JSON. Both end in onFailed, and the local list stays saved.
                Log.w("****RESPONSE****", throwable != null ? throwable.getMessage() : "Error in updateFavCompetition");
                listener.onFailed();
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                listener.onFailed();
            }
        });
    }
}
