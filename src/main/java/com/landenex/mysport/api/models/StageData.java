/*
 * Holds one stage record read by Gson: Long ids for the stage, its league and its season, plus
 * name and type as text. These ids are Long, while StandingsData uses Integer for league_id and
 * season_id, so moving a value from here into those fields needs a range check first.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StageData implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("league_id")
    @Expose
    private Long league_id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("season_id")
    @Expose
    private Long season_id;
    @SerializedName("type")
    @Expose
    private String type;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLeague_id() {
        return league_id;
    }

    public void setLeague_id(Long league_id) {
        this.league_id = league_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getSeason_id() {
        return season_id;
    }

    public void setSeason_id(Long season_id) {
        this.season_id = season_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
