/*
 * Unwraps the visiting team from a JSON object that nests it under "data", as in {"data": {...}}.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VisitorTeam implements Serializable {
    @SerializedName("data")
    @Expose
    private TeamData teamData;

    public TeamData getTeamData() {
        return teamData;
    }

    public void setTeamData(TeamData teamData) {
        this.teamData = teamData;
    }
}
