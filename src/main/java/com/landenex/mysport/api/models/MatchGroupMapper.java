/*
 * Holds a group label, a Teams object and an int position that Gson fills from the JSON key "id"
 * rather than "position".
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MatchGroupMapper implements Serializable {
    @SerializedName("group")
    String group;
    /**
     * When the JSON lacks "id", position stays at the int default of 0.
     */
    @SerializedName("id")
    int position;
    Teams teams;

    public String getGroup() {
        return group;
    }

    public int getPosition() {
        return position;
    }

    public Teams getTeams() {
        return teams;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setTeams(Teams teams) {
        this.teams = teams;
    }
}
