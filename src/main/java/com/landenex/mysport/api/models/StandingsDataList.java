/*
 * Holds one row of a standings table as Gson reads it from JSON: each field is bound to a
 * snake_case key through @SerializedName, scalar values land in boxed types that stay null when
 * their key is absent, and nested blocks bind to the Overall, Total, Away, Home and Team types.
 * The getters and setters only read and write fields, with no checks, so any derived figure is
 * left to callers.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable with no declared serialVersionUID, so the JVM derives one from the class shape:
 * adding or removing a field makes earlier serialized copies unreadable. Serializing also fails
 * unless any non-null Overall, Total, Away, Home or Team value is itself Serializable.
 */
public class StandingsDataList implements Serializable {
    /**
     * Typed as Object, so Gson picks the runtime type from the JSON: a number arrives as Double,
     * text as String and an object as a map. A JSON null or a missing key leaves null, so check
     * the type before casting.
     */
    @SerializedName("group_id")
    @Expose
    private Object group_id;
    @SerializedName("team_id")
    @Expose
    private Integer team_id;
    @SerializedName("team_name")
    @Expose
    private String team_name;
    @SerializedName("group_name")
    @Expose
    private String group_name;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private String result;
    @SerializedName("recent_form")
    @Expose
    private String recent_form;
    /**
     * Boxed so that a missing "points" key stays null rather than 0, and unboxing that null into
     * an int throws NullPointerException. A fractional JSON value such as 12.5 fails the whole
     * parse.
     */
    @SerializedName("points")
    @Expose
    private Integer points;
    @SerializedName("position")
    @Expose
    private Integer position;
    @SerializedName("overall")
    @Expose
    private Overall overall;
    @SerializedName("total")
    @Expose
    private Total total;
    @SerializedName("away")
    @Expose
    private Away away;
    @SerializedName("home")
    @Expose
    private Home home;
    @SerializedName("team")
    @Expose
    private Team team;

    public Team getTeam() {
        return team;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public Object getGroup_id() {
        return group_id;
    }

    public void setGroup_id(Object group_id) {
        this.group_id = group_id;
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

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getRecent_form() {
        return recent_form;
    }

    public void setRecent_form(String recent_form) {
        this.recent_form = recent_form;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Overall getOverall() {
        return overall;
    }

    public void setOverall(Overall overall) {
        this.overall = overall;
    }

    public Total getTotal() {
        return total;
    }

    public void setTotal(Total total) {
        this.total = total;
    }

    public Away getAway() {
        return away;
    }

    public void setAway(Away away) {
        this.away = away;
    }

    public Home getHome() {
        return home;
    }

    public void setHome(Home home) {
        this.home = home;
    }
}
