/*
 * Wraps one preference file behind a method for each kind of data. The leagues are also held in
 * memory per instance: saveLeagues and loadLeagues refresh that copy, while other instances keep
 * theirs until they reload. Teams, matches and votes are read from the file on every call. Writes
 * use apply, which updates the in-memory preferences at once, so a later read in the same process
 * sees them.
 */
package app.util;

import android.app.Activity;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.SMMatch;
import com.landenex.mysport.api.models.SelectedTeam;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Local copy of server data in the CACHE_PREFS_NAME file: the league list under "leagues" and the
 * suggested teams under "teams" (Gson JSON arrays, each save replaces the whole list), each match
 * under "match_" + its id (Gson JSON object), and the ids of matches voted on from this device
 * under "votedMatches" (Gson JSON array of strings). Missing lists read as empty.
 */
public class LeagueCache {
    /**
     * prefs() reads this on every call, so it names the file for every method.
     */
    public static String CACHE_PREFS_NAME = "MY_LEAGUE_CACHE";

    private Activity activity;
    /**
     * Leagues as last loaded or saved through this instance, so repeated lookups parse once.
     */
    private List<LeagueData> leagues;

    public LeagueCache(Activity ac) {
        this.activity = ac;
    }

    /**
     * Reads the stored leagues again. The returned list is the caller's own copy.
     */
    public List<LeagueData> loadLeagues() {
        // The TypeToken keeps the generic element type, so Gson builds LeagueData objects rather
        // than maps.
        Type type = new TypeToken<ArrayList<LeagueData>>() {}.getType();
        leagues = readList("leagues", type);
        // Returns a copy, so callers can change it without touching the held list.
        return new ArrayList<>(leagues);
    }

    /**
     * The leagues this instance already holds, read from storage on first use.
     */
    public List<LeagueData> getCachedLeagues() {
        // A list that was read as empty is not null, so storage is not read again.
        if (leagues == null) {
            return loadLeagues();
        }
        return new ArrayList<>(leagues);
    }

    public List<LeagueData> getLeagues() {
        return getCachedLeagues();
    }

    /**
     * The cached league whose id, as text, equals leagueId, or null.
     */
    public LeagueData getLeague(String leagueId) {
        for (LeagueData league : getCachedLeagues()) {
            // String.valueOf turns a null id into "null", and the match is on text: id 8 matches
            // "8" but not "08".
            if (String.valueOf(league.getId()).equals(leagueId)) {
                return league;
            }
        }
        return null;
    }

    public void saveLeagues(List<LeagueData> data) {
        prefs().edit().putString("leagues", new Gson().toJson(data)).apply();
        // The held copy is a copy of data, so later changes to the caller's list do not reach it.
        leagues = new ArrayList<>(data);
    }

    public void saveTeams(List<SelectedTeam> data) {
        prefs().edit().putString("teams", new Gson().toJson(data)).apply();
    }

    /**
     * The cached team whose id, as text, equals teamId, or null.
     */
    public SelectedTeam getTeamById(String teamId) {
        Type type = new TypeToken<ArrayList<SelectedTeam>>() {}.getType();
        List<SelectedTeam> teams = readList("teams", type);
        // The whole team list is parsed again on each lookup.
        for (SelectedTeam team : teams) {
            if (String.valueOf(team.getId()).equals(teamId)) {
                return team;
            }
        }
        return null;
    }

    /**
     * Stores the match under its id, adding or replacing it. A match without an id is not stored.
     */
    public void saveMatch(SMMatch match) {
        if (match == null || match.getMatchId() == null) {
            return;
        }
        // Example key: a match with id 123 is stored under "match_123".
        prefs().edit().putString("match_" + match.getMatchId(), new Gson().toJson(match)).apply();
    }

    /**
     * Replaces the stored copy of the match with this newer one. A match not cached yet is left
     * out.
     */
    public void refreshMatch(SMMatch match) {
        // contains checks the stored key, so only matches saved earlier are updated.
        if (match == null || match.getMatchId() == null || !prefs().contains("match_" + match.getMatchId())) {
            return;
        }
        saveMatch(match);
    }

    /**
     * Adds the id once; adding it again changes nothing.
     */
    public void addVotedMatch(String matchId) {
        List<String> voted = readVotedMatches();
        // contains uses equals, so "12" and "012" count as different ids.
        if (!voted.contains(matchId)) {
            voted.add(matchId);
            prefs().edit().putString("votedMatches", new Gson().toJson(voted)).apply();
        }
    }

    public boolean hasVotedMatch(String matchId) {
        return readVotedMatches().contains(matchId);
    }

    private List<String> readVotedMatches() {
        Type type = new TypeToken<ArrayList<String>>() {}.getType();
        return readList("votedMatches", type);
    }

    private <T> List<T> readList(String key, Type type) {
        String json = prefs().getString(key, "");
        if (json.isEmpty()) {
            return new ArrayList<>();
        }
        List<T> list = new Gson().fromJson(json, type);
        // Stored text that parses to null is returned as an empty list, so callers never get null.
        return list != null ? list : new ArrayList<T>();
    }

    private SharedPreferences prefs() {
        return activity.getSharedPreferences(CACHE_PREFS_NAME, Activity.MODE_PRIVATE);
    }
}
