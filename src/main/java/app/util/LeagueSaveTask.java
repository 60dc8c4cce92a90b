package app.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.landenex.mysport.api.models.LeagueData;

import java.util.ArrayList;
import java.util.List;

public class LeagueSaveTask extends AsyncTask<String, String, String> {
    List<LeagueData> leagues = new ArrayList<>();
    Activity activity;

    public LeagueSaveTask(Activity ac, List<LeagueData> data) {
        this.activity = ac;
        // A copy: the caller goes on sorting its list on the main thread while this one is saved.
        this.leagues = data != null ? new ArrayList<>(data) : null;
    }

    @Override
    protected String doInBackground(String... strings) {
        // An empty or null list skips the write, so saving nothing never overwrites the leagues
        // already cached.
        if (leagues != null && leagues.size() > 0) {
            LeagueCache  cache = new LeagueCache(activity);
            cache.saveLeagues(this.leagues);
        }

        return "";
    }
}
