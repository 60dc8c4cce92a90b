/*
 * Describes one player in a team list, the element type that Subs holds for each side. Four text
 * fields come from JSON, and nine further String fields named for match minutes sit beside them.
 * When Gson is built with excludeFieldsWithoutExposeAnnotation, it reads and writes only the four
 * annotated fields, so the minute fields keep their starting value until other code calls their
 * setters. Every value here, including number, is a String.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Only id, name, number and pos carry Expose and SerializedName. The minute fields below have no annotations and
 * start as empty strings.
 */
public class TeamPlayerModel implements Serializable {
    /**
     * id is a String here, while TopPlayerDetail.player_id is a Long, so matching a player across
     * the two models needs a conversion.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * Kept as text, so String ordering puts "10" before "9"; a numeric order needs a parse first.
     */
    @Expose
    @SerializedName("number")
    private String number;
    @Expose
    @SerializedName("pos")
    private String pos;

    /**
     * Starting at "" lets callers test isEmpty() or append text without a null check; a setter
     * given null undoes that. Without the Expose requirement, Gson matches these fields by their
     * Java names, so a JSON key goalMinutes would overwrite the "".
     */
    private String goalMinutes = "";
    private String ownGoalMinutes = "";
    private String penGoalMinutes = "";
    private String subsOnMinutes = "";
    private String subsOffMinutes = "";
    private String yellowMinutes = "";
    private String redMinutes = "";
    private String yellowRedMinutes = "";
    private String penMissMinutes = "";

    public String getGoalMinutes() {
        return goalMinutes;
    }

    public void setGoalMinutes(String goalMinutes) {
        this.goalMinutes = goalMinutes;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getOwnGoalMinutes() {
        return ownGoalMinutes;
    }

    public void setOwnGoalMinutes(String ownGoalMinutes) {
        this.ownGoalMinutes = ownGoalMinutes;
    }

    public String getPenGoalMinutes() {
        return penGoalMinutes;
    }

    public void setPenGoalMinutes(String penGoalMinutes) {
        this.penGoalMinutes = penGoalMinutes;
    }

    public String getPenMissMinutes() {
        return penMissMinutes;
    }

    public void setPenMissMinutes(String penMissMinutes) {
        this.penMissMinutes = penMissMinutes;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getRedMinutes() {
        return redMinutes;
    }

    public void setRedMinutes(String redMinutes) {
        this.redMinutes = redMinutes;
    }

    public String getSubsOffMinutes() {
        return subsOffMinutes;
    }

    public void setSubsOffMinutes(String subsOffMinutes) {
        this.subsOffMinutes = subsOffMinutes;
    }

    public String getSubsOnMinutes() {
        return subsOnMinutes;
    }

    public void setSubsOnMinutes(String subsOnMinutes) {
        this.subsOnMinutes = subsOnMinutes;
    }

    public String getYellowMinutes() {
        return yellowMinutes;
    }

    public void setYellowMinutes(String yellowMinutes) {
        this.yellowMinutes = yellowMinutes;
    }

    public String getYellowRedMinutes() {
        return yellowRedMinutes;
    }

    public void setYellowRedMinutes(String yellowRedMinutes) {
        this.yellowRedMinutes = yellowRedMinutes;
    }
}
