/*
 * One team's entry in a category: a count, a logo path, the team's Integer id and name, and its
 * own type string. All fields are boxed and stay null when their keys are missing.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopTeamDetail implements Serializable {

    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("logo_path")
    private String logo_path;
    /**
     * team_id is an Integer while TeamData.id is a Long, so
     * Integer.valueOf(5).equals(Long.valueOf(5)) is false; matching the two needs a conversion
     * first.
     */
    @Expose
    @SerializedName("team_id")
    private Integer team_id;
    @Expose
    @SerializedName("team_name")
    private String team_name;
    @Expose
    @SerializedName("type")
    private String type;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public Integer getTeam_id() {
        return team_id;
    }

    public void setTeam_id(Integer team_id) {
        this.team_id = team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
