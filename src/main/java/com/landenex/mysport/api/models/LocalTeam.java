/*
 * Wraps a single TeamData read from the JSON key "data", with a plain getter and setter and no
 * other logic.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LocalTeam implements Serializable {

@Expose
@SerializedName("data")
private TeamData teamData;

public TeamData getTeamData() {
    return teamData;
}

public void setTeamData(TeamData teamData) {
    this.teamData = teamData;
}
}
