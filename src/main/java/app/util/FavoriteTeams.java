/*
 * Keeps the user's favourite teams as one Gson-encoded JSON list under the key "favouriteTeams" in
 * a private preferences file. Every change reads the whole list through getTeams, edits it in
 * memory and writes it back whole with saveTeams; readTeams gives the same read for callers that
 * have only a Context.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.landenex.mysport.api.models.SelectedTeam;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FavoriteTeams {
    private Activity activity;
    private SharedPreferences prefs;
    public static String FAVORITE_PREFS_NAME = "MY_FAVORITE_IMAGE";


    public FavoriteTeams(Activity ac){
        this.activity = ac;
    }


    /**
     * Returns a new empty list when nothing has been stored yet, otherwise the decoded list; it
     * reads the same file and key as getTeams.
     */
    public static List<SelectedTeam> readTeams(Context ctx) {
        SharedPreferences prefs;
        prefs = ctx.getSharedPreferences("MY_FAVORITE_IMAGE", ctx.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("favouriteTeams", "");
        if(json.isEmpty()){
            return new ArrayList<>();
        }else {
            Type type = new TypeToken<ArrayList<SelectedTeam>>() {}.getType();
            List<SelectedTeam> list = gson.fromJson(json, type);
            return list;
        }
    }

    /**
     * Appends without checking for the id, so adding a team twice stores two entries; isFavorite
     * can be used to check first.
     */
    public void addTeam(long teamId,String teamName,String teamLogo){
        List<SelectedTeam> dataList = getTeams();
        SelectedTeam data = new SelectedTeam();
        data.setId(teamId);
        data.setLogo_path(teamLogo);
        data.setName(teamName);
        dataList.add(data);
        saveTeams(dataList);
    }


    public boolean isFavorite(long teamId){
        List<SelectedTeam> dataList = getTeams();
        for(int i=0;i<dataList.size();i++){
           if(teamId == dataList.get(i).getId()){
               return true;
           }
        }
        return false;
    }

    public List<SelectedTeam> getTeams(){
        List<SelectedTeam> dataList = new ArrayList<>();
        prefs = activity.getSharedPreferences(FAVORITE_PREFS_NAME, activity.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("favouriteTeams", "");
        if(json.isEmpty()){
            return new ArrayList<>();
        }else {
            Type type = new TypeToken<ArrayList<SelectedTeam>>() {}.getType();
            dataList = gson.fromJson(json, type);
            return dataList;
        }
    }


    /**
     * A checked state removes the team and an unchecked one adds it, the opposite of
     * setTeamFavoriteInverse; for example isChecked true with id 42 drops 42 from the list.
     */
    public void setTeamFavorite(boolean isChecked,long teamId,String teamName,String teamLogo){
        if(isChecked) {
              removeTeam(teamId);
        } else {
            addTeam(teamId,teamName,teamLogo);
        }
    }

    public void setTeamFavoriteInverse(boolean isChecked,long teamId,String teamName,String teamLogo){
        if(isChecked) {
            addTeam(teamId,teamName,teamLogo);
        } else {
            removeTeam(teamId);
        }
    }


    /**
     * Only the first entry with a matching id is removed, and the list is saved again even when no
     * entry matched.
     */
    public void removeTeam(long teamId){
        List<SelectedTeam> dataList = getTeams();
        for(int i=0;i<dataList.size();i++){
            if(teamId == dataList.get(i).getId()){
                dataList.remove(dataList.get(i));
                break;
            }
        }
        saveTeams(dataList);
    }

    /**
     * apply updates the in-memory preferences at once and writes to disk in the background, so a
     * following getTeams already sees the new list.
     */
    public void saveTeams(List<SelectedTeam> dataList){
        //prefs setup
        prefs = this.activity.getSharedPreferences(FAVORITE_PREFS_NAME, activity.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        Gson gson = new Gson();
        prefsEditor.putString("favouriteTeams",gson.toJson(dataList));
        prefsEditor.apply();
    }

}
