/*
 * Sends a team search through SportApi to the local backend and collects the team names in the
 * handler. The test then drives the main looper until the handler marks itself done.
 */
package com.landenex.mysport.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import com.google.gson.Gson;
import com.landenex.mysport.AppHost;
import com.landenex.mysport.R;
import com.landenex.mysport.api.models.ApiParentModel.GetRecentAllTeam;
import com.loopj.android.http.JsonHttpResponseHandler;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.SportApi;
import app.util.AppPreferences;
import backend.BackendServer;
import cz.msebera.android.httpclient.Header;

/** The app's HTTP layer: a SportApi call goes to the stored addresses and its handler gets the answer. */
@RunWith(RobolectricTestRunner.class)
public class RequestSenderTest {

    @Test
    public void aSearchReachesTheServerAndItsAnswerReachesTheCallersHandler() throws Exception {
        BackendServer backend = AppHost.prepare();
        // The stored base and API addresses are where SportApi sends requests.
        AppPreferences.getInstance().putString("base", backend.getBaseUrl()).putString("baseend", BackendServer.API);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> names = new ArrayList<>();

        // A space in the query must arrive encoded, as one value.
        SportApi.searchTeams(R.string.connection_error, activity, "Costa Real", new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                // The handler is expected to run on the main thread. If this assertion throws,
                // "answered" is never added and the wait below times out.
                assertEquals(Looper.getMainLooper(), Looper.myLooper());
                GetRecentAllTeam teams = new Gson().fromJson(response.toString(), GetRecentAllTeam.class);
                teams.getData().forEach(team -> names.add(team.getName()));
                names.add("answered");
            }
        });

        // The answer is posted to the main looper, so waitFor must drive it; the limit is 20 s.
        assertTrue(AppHost.waitFor(() -> names.contains("answered"), 20000));
        // The backend's search returns exactly one team, named as the query, and it is listed
        // before the marker.
        assertEquals(List.of("Costa Real", "answered"), names);
    }
}
