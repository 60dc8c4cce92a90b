/*
 * Saves a list of teams through LeagueCache on an AsyncTask background thread, doing nothing for a
 * null or empty list and only printing any exception.
 */
package app.util;

import android.app.Activity;
import android.os.AsyncTask;

import com.landenex.mysport.api.models.SelectedTeam;

import java.util.List;

public class TeamSaveTask extends AsyncTask<String, String, String> {
    List<SelectedTeam> teams;
    Activity activity;

    /**
     * The caller's list is kept by reference, so changes made to it before doInBackground runs are
     * what get saved.
     */
    public TeamSaveTask(Activity ac, List<SelectedTeam> data){
        this.activity = ac;
        this.teams = data;
    }

    @Override
    protected String doInBackground(String... strings) {
        if(teams != null && teams.size() >0){
            try{
                LeagueCache cache = new LeagueCache(activity);
                cache.saveTeams(this.teams);
            }catch (Exception  e){e.printStackTrace();}
        }
        return "";
    }
}
