/*
 * Exercises FavoriteLeaguesStore against the local backend. A guest's two saves check that the
 * list is replaced and that the comma-joined ids are stored. A signed-in save is checked on the
 * server's own profile, and then, with both networks off, a save reports failure at once while the
 * local list still changes.
 */
package com.landenex.mysport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.landenex.mysport.AppHost;
import com.landenex.mysport.api.listener.PrefrencesSaveListener;
import com.landenex.mysport.api.models.LeagueData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import app.util.AppPreferences;
import app.util.FavoriteLeaguesStore;
import app.util.UserSession;
import backend.BackendServer;

/**
 * FavoriteLeaguesStore: a save replaces the list and gives the home lists its ids; a guest's save
 * ends on the device, a signed-in user's reaches the server, and offline it fails.
 */
@RunWith(RobolectricTestRunner.class)
public class FavoriteLeaguesStoreTest {

    private Activity activity;
    /**
     * The listener outcomes, in the order they were reported.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        BackendServer backend = AppHost.prepare();
        // SportApi builds its URLs from these stored addresses, so requests reach the local
        // backend.
        AppPreferences.getInstance().putString("base", backend.getBaseUrl()).putString("baseend", BackendServer.API);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aGuestsSaveReplacesTheListAndGivesHomeItsIds() {
        FavoriteLeaguesStore store = new FavoriteLeaguesStore(activity);

        store.saveLeagues(leagues(8L, 564L), listener());
        // The ids are joined with commas in list order: 8 and 564 give "8,564".
        assertEquals("8,564", AppPreferences.getInstance().getString("favouriteLeague", ""));
        store.saveLeagues(leagues(2L), listener());

        // Both guest saves report success without any network wait, so they finish before
        // saveLeagues returns.
        assertEquals(List.of("success", "success"), heard);
        assertEquals(1, store.getLeagues().size());
        assertEquals(Long.valueOf(2), FavoriteLeaguesStore.readLeagues(activity).get(0).getId());
        assertEquals("2", AppPreferences.getInstance().getString("favouriteLeague", ""));
    }

    @Test
    public void aSignedInSaveReachesTheServerAndOfflineItFails() throws Exception {
        // Authenticating with the token gives a user id on the backend, which the session then
        // carries.
        String id = server("userAuth?token=a1-league-store").getJSONObject("data").getString("id");
        UserSession.setLoggedIn(true);
        UserSession.setUserId(id);
        FavoriteLeaguesStore store = new FavoriteLeaguesStore(activity);

        store.saveLeagues(leagues(564L), listener());
        // This save goes over HTTP, so the looper is driven for up to 20 s until the listener
        // hears back.
        assertTrue(AppHost.waitFor(() -> !heard.isEmpty(), 20000));
        assertEquals("success", heard.get(0));
        // The server's own profile for that id is read back to confirm the save reached it.
        assertTrue(server("GetUserProfileById?user_id=" + id).getJSONObject("data").getString("favComp").contains("564"));

        ConnectivityManager networks = activity.getSystemService(ConnectivityManager.class);
        // Both network types are replaced with disconnected ones; the next prepare restores them.
        for (int type : new int[] {ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            NetworkInfo off = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, false);
            ReflectionHelpers.setField(off, "mTypeName", type == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
            shadowOf(networks).setNetworkInfo(type, off);
        }
        store.saveLeagues(leagues(8L), listener());
        // This is checked without waiting: offline, the failure is reported before saveLeagues
        // returns.
        assertEquals("failed", heard.get(1));
        // The local list is replaced even though the server save failed.
        assertEquals(Long.valueOf(8), store.getLeagues().get(0).getId());
    }

    private PrefrencesSaveListener listener() {
        return new PrefrencesSaveListener() {
            @Override
            public void onSuccess() {
                heard.add("success");
            }

            @Override
            public void onFailed() {
                heard.add("failed");
            }
        };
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

    /** The backend's answer to a GET of the path. */
    private static JSONObject server(String path) throws Exception {
        // The URL is the stored base, the API part, a slash and the path.
        return new JSONObject(AppHost.fetch(AppPreferences.getInstance().getString("base", "") + BackendServer.API + "/" + path));
    }
}
