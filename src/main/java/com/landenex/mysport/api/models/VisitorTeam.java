package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Holds one TeamData, which stays null until set.
 */
public class VisitorTeam implements Serializable {
    @c_2("data")
    @a_2
    private TeamData teamData;

    public TeamData getTeamData() {
        return teamData;
    }

    public void setTeamData(TeamData teamData) {
        this.teamData = teamData;
    }
}
