/*
 * Gson model of a round: its id, the league, season and stage ids it belongs to, a name, and start
 * and end values kept as raw strings.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RoundData implements Serializable {

    /**
     * League, season and stage ids are Integer here while id is Long, unlike the Long ids in
     * SMMatch.
     */
    @Expose
    @SerializedName("season_id")
    private Integer season_id;

    /**
     * Kept as the raw JSON string; this class does no date parsing.
     */
    @Expose
    @SerializedName("end")
    private String end;

    @Expose
    @SerializedName("league_id")
    private Integer league_id;

    /**
     * The JSON "name" is read into roundname, typed Object so Gson accepts a string, a number or
     * null; getName and setName expose it.
     */
    @Expose
    @SerializedName("name")
    private Object roundname;

    @Expose
    @SerializedName("start")
    private String start;

    @Expose
    @SerializedName("stage_id")
    private Integer stage_id;

    @Expose
    @SerializedName("id")
    private Long id;

    public String getEnd() {
        return end;
    }

    public Long getId() {
        return id;
    }

    public Integer getLeague_id() {
        return league_id;
    }

    public Object getName() {
        return roundname;
    }

    public Integer getSeason_id() {
        return season_id;
    }

    public Integer getStage_id() {
        return stage_id;
    }

    public String getStart() {
        return start;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeague_id(Integer league_id) {
        this.league_id = league_id;
    }

    public void setName(Object roundname) {
        this.roundname = roundname;
    }

    public void setSeason_id(Integer season_id) {
        this.season_id = season_id;
    }

    public void setStage_id(Integer stage_id) {
        this.stage_id = stage_id;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
