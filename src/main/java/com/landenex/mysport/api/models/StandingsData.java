/*
 * Holds one standings block read by Gson: league, season and stage ids and names, plus the nested
 * standings. Reading goes from getStandingDetails() to its getData() list of StandingsDataList
 * entries; either step returns null when its JSON key is missing, so each level needs a check.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingsData implements Serializable {

    @SerializedName("league_id")
    @Expose
    private Integer league_id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("season_id")
    @Expose
    private Integer season_id;

    @SerializedName("stage_id")
    @Expose
    private Integer stage_id;

    @SerializedName("stage_name")
    @Expose
    private String stage_name;

    /**
     * The Java name differs from the JSON key: Gson fills this field from "standings", so JSON
     * such as {"standings": {"data": [...]}} lands here, and renaming the field leaves the mapping
     * intact.
     */
    @SerializedName("standings")
    @Expose
    private StandingDetails standingDetails;

    public Integer getLeague_id() {
        return league_id;
    }

    public String getName() {
        return name;
    }

    public Integer getSeason_id() {
        return season_id;
    }

    public Integer getStage_id() {
        return stage_id;
    }

    public String getStage_name() {
        return stage_name;
    }

    public StandingDetails getStandingDetails() {
        return standingDetails;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Declared below the getters; Gson finds fields by reflection whatever their order, so "_id"
     * is still read.
     */
    @SerializedName("_id")
    @Expose
    private String _id;

    public void setLeague_id(Integer league_id) {
        this.league_id = league_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSeason_id(Integer season_id) {
        this.season_id = season_id;
    }

    public void setStage_id(Integer stage_id) {
        this.stage_id = stage_id;
    }

    public void setStage_name(String stage_name) {
        this.stage_name = stage_name;
    }

    public void setStandingDetails(StandingDetails standingDetails) {
        this.standingDetails = standingDetails;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
