/*
 * Gson model for one aggregate record, mapping snake_case JSON keys to fields of the same names.
 * Every field is boxed, so an absent key leaves null, and unboxing such a value throws
 * NullPointerException; callers must check it first. The ids are Long here, unlike Club, which
 * keeps its ids as Strings.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AggregateData implements Serializable {

    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("league_id")
    @Expose
    private Long league_id;
    @SerializedName("season_id")
    @Expose
    private Long season_id;
    @SerializedName("stage_id")
    @Expose
    private Long stage_id;
    @SerializedName("localteam")
    @Expose
    private String localteam;
    @SerializedName("localteam_id")
    @Expose
    private Long localteam_id;
    @SerializedName("visitorteam")
    @Expose
    private String visitorteam;
    @SerializedName("visitorteam_id")
    @Expose
    private Long visitorteam_id;
    @SerializedName("result")
    @Expose
    private String result;
    /**
     * Held as a boxed Long like the team ids; comparing it with localteam_id or visitorteam_id
     * needs equals, because == compares references and is only reliable inside the cached
     * -128..127 range, so 500L == 500L can be false.
     */
    @SerializedName("winner")
    @Expose
    private Long winner;

    public Long getId() {
        return id;
    }

    public Long getLeague_id() {
        return league_id;
    }

    public String getLocalteam() {
        return localteam;
    }

    public Long getLocalteam_id() {
        return localteam_id;
    }

    public String getResult() {
        return result;
    }

    public Long getSeason_id() {
        return season_id;
    }

    public Long getStage_id() {
        return stage_id;
    }

    public String getVisitorteam() {
        return visitorteam;
    }

    public Long getVisitorteam_id() {
        return visitorteam_id;
    }

    public Long getWinner() {
        return winner;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeague_id(Long league_id) {
        this.league_id = league_id;
    }

    public void setLocalteam(String localteam) {
        this.localteam = localteam;
    }

    public void setLocalteam_id(Long localteam_id) {
        this.localteam_id = localteam_id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setSeason_id(Long season_id) {
        this.season_id = season_id;
    }

    public void setStage_id(Long stage_id) {
        this.stage_id = stage_id;
    }

    public void setVisitorteam(String visitorteam) {
        this.visitorteam = visitorteam;
    }

    public void setVisitorteam_id(Long visitorteam_id) {
        this.visitorteam_id = visitorteam_id;
    }

    public void setWinner(Long winner) {
        this.winner = winner;
    }
}
