package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * leagues is held as one String, not a list.
 */
public class LeagueTeamChild implements Serializable {
    @a_2
    @c_2("leagues")
    private String leagues;
    @a_2
    @c_2("name")
    private String name;
    @a_2
    @c_2("team_id")
    private String team_id;
    /**
     * isSelected has no c_2 annotation, is not transient, and starts false. Classes in this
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
