/*
 * Holds fourteen counters from a player's statistics: interceptions, blocks, tackles, clearances,
 * minutes played, saves, assists, five penalty figures, woodwork hits and offsides. Each is read
 * from the JSON key of the same name. Every field is a boxed Integer with a plain getter and
 * setter, so a counter absent from the JSON reads back as null rather than 0.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Other implements Serializable {


    /**
     * Because the counters are boxed, a missing figure stays null and is distinct from a real
     * zero. Unboxing a null getter result, as in int n = getTackles(), throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("interceptions")
    private Integer interceptions;
    @Expose
    @SerializedName("blocks")
    private Integer blocks;
    @Expose
    @SerializedName("tackles")
    private Integer tackles;
    @Expose
    @SerializedName("clearances")
    private Integer clearances;
    /**
     * Stored as given; nothing here bounds minutes_played or relates it to the other counters.
     */
    @Expose
    @SerializedName("minutes_played")
    private Integer minutes_played;
    /**
     * saves and pen_saved are separate fields; the class neither adds penalty saves into saves nor
     * derives one from the other.
     */
    @Expose
    @SerializedName("saves")
    private Integer saves;
    @Expose
    @SerializedName("assists")
    private Integer assists;
    /**
     * pen_scored and pen_missed are independent counts, so the caller must total attempts; for
     * example, 2 scored and 1 missed give 3 attempts.
     */
    @Expose
    @SerializedName("pen_scored")
    private Integer pen_scored;
    @Expose
    @SerializedName("pen_missed")
    private Integer pen_missed;
    @Expose
    @SerializedName("pen_saved")
    private Integer pen_saved;
    @Expose
    @SerializedName("hit_woodwork")
    private Integer hit_woodwork;
    @Expose
    @SerializedName("offsides")
    private Integer offsides;
    /**
     * Like the other penalty fields, these two have no relation in code: a pen_won on one player
     * is not mirrored as pen_committed anywhere here.
     */
    @Expose
    @SerializedName("pen_committed")
    private Integer pen_committed;
    @Expose
    @SerializedName("pen_won")
    private Integer pen_won;

    public Integer getAssists() {
        return assists;
    }

    public Integer getBlocks() {
        return blocks;
    }

    public Integer getClearances() {
        return clearances;
    }

    public Integer getHit_woodwork() {
        return hit_woodwork;
    }

    public Integer getInterceptions() {
        return interceptions;
    }

    public Integer getMinutes_played() {
        return minutes_played;
    }

    public Integer getOffsides() {
        return offsides;
    }

    public Integer getPen_committed() {
        return pen_committed;
    }

    public Integer getPen_missed() {
        return pen_missed;
    }

    public Integer getPen_saved() {
        return pen_saved;
    }

    public Integer getPen_scored() {
        return pen_scored;
    }

    public Integer getPen_won() {
        return pen_won;
    }

    public Integer getSaves() {
        return saves;
    }

    public Integer getTackles() {
        return tackles;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public void setBlocks(Integer blocks) {
        this.blocks = blocks;
    }

    public void setClearances(Integer clearances) {
        this.clearances = clearances;
    }

    public void setHit_woodwork(Integer hit_woodwork) {
        this.hit_woodwork = hit_woodwork;
    }

    public void setInterceptions(Integer interceptions) {
        this.interceptions = interceptions;
    }

    public void setMinutes_played(Integer minutes_played) {
        this.minutes_played = minutes_played;
    }

    public void setOffsides(Integer offsides) {
        this.offsides = offsides;
    }

    public void setPen_committed(Integer pen_committed) {
        this.pen_committed = pen_committed;
    }

    public void setPen_missed(Integer pen_missed) {
        this.pen_missed = pen_missed;
    }

    public void setPen_saved(Integer pen_saved) {
        this.pen_saved = pen_saved;
    }

    public void setPen_scored(Integer pen_scored) {
        this.pen_scored = pen_scored;
    }

    public void setPen_won(Integer pen_won) {
        this.pen_won = pen_won;
    }

    public void setSaves(Integer saves) {
        this.saves = saves;
    }

    public void setTackles(Integer tackles) {
        this.tackles = tackles;
    }
}
