package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * leagues is held as one String, not a list.
 */
public class LeagueTeamChild implements Serializable {
    @Expose
    @SerializedName("leagues")
    private String leagues;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("team_id")
    private String team_id;
    /**
     * isSelected has no SerializedName annotation, is not transient, and starts false. Classes in this
     * package can set it directly as well as through setSelected.
     */
    boolean isSelected = false;
    public String getLeagues() {
        return leagues;
    }

    public String getName() {
        return name;
    }

    public String getTeam_id() {
        return team_id;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setLeagues(String leagues) {
        this.leagues = leagues;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }
}
