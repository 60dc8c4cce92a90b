/*
 * Checks LeagueCache against its SharedPreferences file. Saved lists must survive a new cache
 * instance, replace the previous list whole, and be handed out as copies. refreshMatch must not
 * create an entry, saveMatch must, and a repeated vote must be stored once.
 */
package com.landenex.mysport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.landenex.mysport.api.models.LeagueData;
import com.landenex.mysport.api.models.SMMatch;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.LeagueCache;

/** LeagueCache: whole lists replaced and handed out as copies, matches refreshed only once cached, a vote kept once. */
@RunWith(RobolectricTestRunner.class)
public class LeagueCacheTest {

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void leagueListsAreReplacedWholeAndHandedOutAsCopies() {
        LeagueCache cache = new LeagueCache(activity);
        assertTrue(cache.loadLeagues().isEmpty());

        cache.saveLeagues(leagues(8L, 564L));
        // Clearing the returned list must leave the cache untouched, so the next call still gives
        // two entries.
        cache.getCachedLeagues().clear();
        assertEquals(2, cache.getCachedLeagues().size());
        // A new instance reads the stored list, and leagues are looked up by their id as a string;
        // an unknown id gives null.
        assertEquals(Long.valueOf(564), new LeagueCache(activity).getLeague("564").getId());
        assertNull(new LeagueCache(activity).getLeague("2"));

        cache.saveLeagues(leagues(2L));
        // Saving 2 after 8 and 564 leaves only 2, so saves replace the list and never append.
        List<LeagueData> stored = new LeagueCache(activity).loadLeagues();
        assertEquals(1, stored.size());
        assertEquals(Long.valueOf(2), stored.get(0).getId());
    }

    @Test
    public void aMatchIsRefreshedOnlyOnceCachedAndAVoteIsKeptOnce() {
        LeagueCache cache = new LeagueCache(activity);
        SharedPreferences stored = activity.getSharedPreferences(LeagueCache.CACHE_PREFS_NAME, Context.MODE_PRIVATE);
        SMMatch match = new SMMatch();
        match.setMatchId(1000004L);

        // The match's key is "match_" followed by its id; refreshing a match that was never saved
        // writes nothing.
        cache.refreshMatch(match);
        assertFalse(stored.contains("match_1000004"));
        cache.saveMatch(match);
        assertTrue(stored.contains("match_1000004"));

        cache.addVotedMatch("1000004");
        // The second add of the same id is ignored; votes are stored as a JSON array string, here
        // with one entry.
        cache.addVotedMatch("1000004");
        assertTrue(cache.hasVotedMatch("1000004"));
        // A different id is not reported as voted.
        assertFalse(cache.hasVotedMatch("1000104"));
        assertEquals("[\"1000004\"]", stored.getString("votedMatches", ""));
    }

    private static List<LeagueData> leagues(Long... ids) {
        List<LeagueData> list = new ArrayList<>();
        for (Long id : ids) {
            LeagueData league = new LeagueData();
            league.setId(id);
            list.add(league);
        }
        return list;
    }
}
