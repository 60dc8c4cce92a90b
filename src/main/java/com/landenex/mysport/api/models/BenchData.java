/*
 * Gson model for one lineup or bench entry: fixture, team and player ids, shirt number, position
 * codes, pitch coordinates, a nested Player and LineupPlayerStats, plus a set of per-event minute
 * strings. The JSON-bound fields carry SerializedName and Expose; the minute strings carry neither
 * and are filled through their setters. Ids and numbers are boxed and become null when keys are
 * missing.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenchData implements Serializable {
    @SerializedName("fixture_id")
    @Expose
    private Long fixture_id;
    @SerializedName("player_id")
    @Expose
    private Long player_id;
    @SerializedName("player_name")
    @Expose
    private String player_name;
    @SerializedName("team_id")
    @Expose
    private Long team_id;
    /**
     * Typed Object, so Gson keeps whatever JSON type arrives: numbers become Double by default (3
     * reads as 3.0), strings stay String, objects become maps. Callers must check the runtime type
     * before casting.
     */
    @SerializedName("posx")
    @Expose
    private Object posx;
    @SerializedName("posy")
    @Expose
    private Object posy;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("position")
    @Expose
    private String position;
    @SerializedName("additional_position")
    @Expose
    private Integer additional_position;
    @SerializedName("formation_position")
    @Expose
    private Integer formation_position;
    @SerializedName("type")
    @Expose
    private String type;

    private String goalMinutes = "";
    private String ownGoalMinutes = "";
    private String penGoalMinutes = "";

    private String subsOnMinutes = "";
    private String subsOffMinutes = "";

    private String yellowMinutes = "";
    private String redMinutes = "";
    private String yellowRedMinutes = "";
    /**
     * The empty default lets callers test isEmpty() or concatenate without a null check, as long
     * as no setter has stored null.
     */
    private String penMissMinutes = "";

    @SerializedName("player")
    @Expose
    private Player player;
    /**
     * The JSON key "stats" comes from SerializedName, not the field name.
     */
    @SerializedName("stats")
    @Expose
    private LineupPlayerStats stats;

    public Integer getAdditional_position() {
        return additional_position;
    }

    public Long getFixture_id() {
        return fixture_id;
    }

    public Integer getFormation_position() {
        return formation_position;
    }

    public String getGoalMinutes() {
        return goalMinutes;
    }

    public Integer getNumber() {
        return number;
    }

    public String getOwnGoalMinutes() {
        return ownGoalMinutes;
    }

    public String getPenGoalMinutes() {
        return penGoalMinutes;
    }

    public String getPenMissMinutes() {
        return penMissMinutes;
    }

    public Player getPlayer() {
        return player;
    }

    public Long getPlayer_id() {
        return player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public String getPosition() {
        return position;
    }

    /**
     * Returns the raw Object from parsing; see the field for the types it can hold.
     */
    public Object getPosx() {
        return posx;
    }

    public Object getPosy() {
        return posy;
    }

    public String getRedMinutes() {
        return redMinutes;
    }

    public LineupPlayerStats getStats() {
        return stats;
    }

    public String getSubsOffMinutes() {
        return subsOffMinutes;
    }

    public String getSubsOnMinutes() {
        return subsOnMinutes;
    }

    public Long getTeam_id() {
        return team_id;
    }

    public String getType() {
        return type;
    }

    public String getYellowMinutes() {
        return yellowMinutes;
    }

    public String getYellowRedMinutes() {
        return yellowRedMinutes;
    }

    public void setAdditional_position(Integer additional_position) {
        this.additional_position = additional_position;
    }

    public void setFixture_id(Long fixture_id) {
        this.fixture_id = fixture_id;
    }

    public void setFormation_position(Integer formation_position) {
        this.formation_position = formation_position;
    }

    public void setGoalMinutes(String goalMinutes) {
        this.goalMinutes = goalMinutes;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOwnGoalMinutes(String ownGoalMinutes) {
        this.ownGoalMinutes = ownGoalMinutes;
    }

    public void setPenGoalMinutes(String penGoalMinutes) {
        this.penGoalMinutes = penGoalMinutes;
    }

    public void setPenMissMinutes(String penMissMinutes) {
        this.penMissMinutes = penMissMinutes;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setPlayer_id(Long player_id) {
        this.player_id = player_id;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPosx(Object posx) {
        this.posx = posx;
    }

    public void setPosy(Object posy) {
        this.posy = posy;
    }

    public void setRedMinutes(String redMinutes) {
        this.redMinutes = redMinutes;
    }

    public void setStats(LineupPlayerStats stats) {
        this.stats = stats;
    }

    public void setSubsOffMinutes(String subsOffMinutes) {
        this.subsOffMinutes = subsOffMinutes;
    }

    public void setSubsOnMinutes(String subsOnMinutes) {
        this.subsOnMinutes = subsOnMinutes;
    }

    public void setTeam_id(Long team_id) {
        this.team_id = team_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYellowMinutes(String yellowMinutes) {
        this.yellowMinutes = yellowMinutes;
    }

    public void setYellowRedMinutes(String yellowRedMinutes) {
        this.yellowRedMinutes = yellowRedMinutes;
    }
}
