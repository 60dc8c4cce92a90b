/*
 * Holds one team's statistics for one fixture as Gson reads them from JSON. fixture_id and team_id
 * identify the row, counters such as corners and fouls bind to boxed Integer fields, and the
 * shots, attacks and passes blocks bind to ShotsData, Attacks and Passes objects. The accessors
 * only read and write fields, so a key missing from the JSON leaves its field null.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable with no serialVersionUID, so changing the field list breaks earlier serialized
 * copies. Any non-null ShotsData, Attacks or Passes value must be Serializable too.
 */
public class StatsData implements Serializable {
    /**
     * Long here, whereas StandingsDataList holds team_id as Integer.
     * Long.valueOf(5).equals(Integer.valueOf(5)) is false, so compare numeric values, not boxes.
     * Gson also accepts a quoted number such as "123" for this field.
     */
    @SerializedName("fixture_id")
    @Expose
    private Long fixture_id;
    @SerializedName("team_id")
    @Expose
    private Long team_id;
    @SerializedName("shots")
    @Expose
    private ShotsData shots;
    @SerializedName("attacks")
    @Expose
    private Attacks attacks;
    /**
     * Integer counters: Gson accepts 3.0 and stores 3, but a value such as 3.5 fails the parse
     * with JsonSyntaxException.
     */
    @SerializedName("free_kick")
    @Expose
    private Integer free_kick;
    @SerializedName("goal_kick")
    @Expose
    private Integer goal_kick;
    @SerializedName("goal_attempts")
    @Expose
    private Integer goal_attempts;
    @SerializedName("throw_in")
    @Expose
    private Integer throw_in;
    @SerializedName("ball_safe")
    @Expose
    private Integer ball_safe;
    @SerializedName("corners")
    @Expose
    private Integer corners;
    @SerializedName("offsides")
    @Expose
    private Integer offsides;
    /**
     * Held as Integer, so a fractional figure such as 52.5 cannot be stored and fails the parse.
     */
    @SerializedName("possessiontime")
    @Expose
    private Integer possessiontime;
    /**
     * Summing yellowcards + redcards unboxes both, so a missing redcards key makes that sum throw
     * NullPointerException.
     */
    @SerializedName("yellowcards")
    @Expose
    private Integer yellowcards;
    @SerializedName("redcards")
    @Expose
    private Integer redcards;
    @SerializedName("saves")
    @Expose
    private Integer saves;
    @SerializedName("substitutions")
    @Expose
    private Integer substitutions;
    @SerializedName("passes")
    @Expose
    private Passes passes;
    @SerializedName("fouls")
    @Expose
    private Integer fouls;

    /**
     * Getters return stored references without copying, so changing a returned ShotsData, Attacks
     * or Passes changes this object too.
     */
    public Long getFixture_id() {
        return fixture_id;
    }

    public void setFixture_id(Long fixture_id) {
        this.fixture_id = fixture_id;
    }

    public Long getTeam_id() {
        return team_id;
    }

    public void setTeam_id(Long team_id) {
        this.team_id = team_id;
    }

    public ShotsData getShots() {
        return shots;
    }

    public void setShots(ShotsData shots) {
        this.shots = shots;
    }

    public Attacks getAttacks() {
        return attacks;
    }

    public void setAttacks(Attacks attacks) {
        this.attacks = attacks;
    }

    public Integer getFree_kick() {
        return free_kick;
    }

    public void setFree_kick(Integer free_kick) {
        this.free_kick = free_kick;
    }

    public Integer getGoal_kick() {
        return goal_kick;
    }

    public void setGoal_kick(Integer goal_kick) {
        this.goal_kick = goal_kick;
    }

    public Integer getGoal_attempts() {
        return goal_attempts;
    }

    public void setGoal_attempts(Integer goal_attempts) {
        this.goal_attempts = goal_attempts;
    }

    public Integer getThrow_in() {
        return throw_in;
    }

    public void setThrow_in(Integer throw_in) {
        this.throw_in = throw_in;
    }

    public Integer getBall_safe() {
        return ball_safe;
    }

    public void setBall_safe(Integer ball_safe) {
        this.ball_safe = ball_safe;
    }

    public Integer getCorners() {
        return corners;
    }

    public void setCorners(Integer corners) {
        this.corners = corners;
    }

    public Integer getOffsides() {
        return offsides;
    }

    public void setOffsides(Integer offsides) {
        this.offsides = offsides;
    }

    public Integer getPossessiontime() {
        return possessiontime;
    }

    public void setPossessiontime(Integer possessiontime) {
        this.possessiontime = possessiontime;
    }

    public Integer getYellowcards() {
        return yellowcards;
    }

    public void setYellowcards(Integer yellowcards) {
        this.yellowcards = yellowcards;
    }

    public Integer getRedcards() {
        return redcards;
    }

    public void setRedcards(Integer redcards) {
        this.redcards = redcards;
    }

    public Integer getSaves() {
        return saves;
    }

    public void setSaves(Integer saves) {
        this.saves = saves;
    }

    public Integer getSubstitutions() {
        return substitutions;
    }

    public void setSubstitutions(Integer substitutions) {
        this.substitutions = substitutions;
    }

    public Passes getPasses() {
        return passes;
    }

    public void setPasses(Passes passes) {
        this.passes = passes;
    }

    public Integer getFouls() {
        return fouls;
    }

    public void setFouls(Integer fouls) {
        this.fouls = fouls;
    }
}
