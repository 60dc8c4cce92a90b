/*
 * Holds one team's row in a standings table as Gson reads it from JSON, with every value, counts
 * and position included, stored as a String. The fields come in three parallel groups, home_,
 * away_ and overall_, with the same suffixes in each, plus row-wide values such as points, gd,
 * position and recent_form and identifiers for competition, stage, season and team. Gson fills a
 * String field from a JSON number as well as from a string, so "points": 42 and "points": "42"
 * both end up as "42". Any arithmetic or numeric sorting needs parsing first, and absent keys
 * leave null.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingModel implements Serializable {

    /**
     * The "_id" key maps here; it is read and written through get_id and set_id, whose names keep
     * the underscore of the field.
     */
    @SerializedName("_id")
    @Expose
    private String _id;
    /**
     * The away_ fields carry the same suffixes as the home_ and overall_ groups below, all as
     * text; nothing in this class checks one group against the others, so home_w "5" and away_w
     * "3" do not force overall_w to "8".
     */
    @SerializedName("away_d")
    @Expose
    private String away_d;
    @SerializedName("away_ga")
    @Expose
    private String away_ga;
    @SerializedName("away_gp")
    @Expose
    private String away_gp;
    @SerializedName("away_gs")
    @Expose
    private String away_gs;
    @SerializedName("away_l")
    @Expose
    private String away_l;
    @SerializedName("away_w")
    @Expose
    private String away_w;
    @SerializedName("comp_group")
    @Expose
    private String comp_group;
    @SerializedName("comp_id")
    @Expose
    private String comp_id;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Stored as text, so a negative value arrives as something like "-3"; Integer.parseInt handles
     * the sign, but a null here makes it throw NumberFormatException.
     */
    @SerializedName("gd")
    @Expose
    private String gd;
    @SerializedName("home_d")
    @Expose
    private String home_d;
    @SerializedName("home_ga")
    @Expose
    private String home_ga;
    @SerializedName("home_gp")
    @Expose
    private String home_gp;
    @SerializedName("home_gs")
    @Expose
    private String home_gs;
    @SerializedName("home_l")
    @Expose
    private String home_l;
    @SerializedName("home_w")
    @Expose
    private String home_w;
    @SerializedName("overall_d")
    @Expose
    private String overall_d;
    @SerializedName("overall_ga")
    @Expose
    private String overall_ga;
    @SerializedName("overall_gp")
    @Expose
    private String overall_gp;
    @SerializedName("overall_gs")
    @Expose
    private String overall_gs;
    @SerializedName("overall_l")
    @Expose
    private String overall_l;
    @SerializedName("overall_w")
    @Expose
    private String overall_w;
    /**
     * Compare points only after parsing: as strings "9" sorts after "10" because '9' is greater
     * than '1', which would put a 9-point team above a 10-point team.
     */
    @SerializedName("points")
    @Expose
    private String points;
    /**
     * Same string-ordering issue as points; sort by Integer.parseInt(position) so that "2" comes
     * before "10".
     */
    @SerializedName("position")
    @Expose
    private String position;
    /**
     * Kept as one string exactly as received; the class neither splits it nor checks its
     * characters.
     */
    @SerializedName("recent_form")
    @Expose
    private String recent_form;
    @SerializedName("round")
    @Expose
    private String round;
    @SerializedName("season")
    @Expose
    private String season;
    /**
     * stage_id, team_id and comp_id are Strings here, while other models in this package use
     * Integer or Long ids, so matching a row to a StandingsData stage_id of 12 means comparing
     * against "12" or parsing first.
     */
    @SerializedName("stage_id")
    @Expose
    private String stage_id;
    /**
     * Stored as received text; the class gives status and description no meaning of its own.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("team_id")
    @Expose
    private String team_id;
    @SerializedName("team_name")
    @Expose
    private String team_name;

    public String getAway_d() {
        return away_d;
    }

    public String getAway_ga() {
        return away_ga;
    }

    public String getAway_gp() {
        return away_gp;
    }

    public String getAway_gs() {
        return away_gs;
    }

    public String getAway_l() {
        return away_l;
    }

    public String getAway_w() {
        return away_w;
    }

    public String getComp_group() {
        return comp_group;
    }

    public String getComp_id() {
        return comp_id;
    }

    public String getCountry() {
        return country;
    }

    public String getDescription() {
        return description;
    }

    public String getGd() {
        return gd;
    }

    public String getHome_d() {
        return home_d;
    }

    public String getHome_ga() {
        return home_ga;
    }

    public String getHome_gp() {
        return home_gp;
    }

    public String getHome_gs() {
        return home_gs;
    }

    public String getHome_l() {
        return home_l;
    }

    public String getHome_w() {
        return home_w;
    }

    public String getOverall_d() {
        return overall_d;
    }

    public String getOverall_ga() {
        return overall_ga;
    }

    public String getOverall_gp() {
        return overall_gp;
    }

    public String getOverall_gs() {
        return overall_gs;
    }

    public String getOverall_l() {
        return overall_l;
    }

    public String getOverall_w() {
        return overall_w;
    }

    public String getPoints() {
        return points;
    }

    public String getPosition() {
        return position;
    }

    public String getRecent_form() {
        return recent_form;
    }

    public String getRound() {
        return round;
    }

    public String getSeason() {
        return season;
    }

    public String getStage_id() {
        return stage_id;
    }

    public String getStatus() {
        return status;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getTeam_name() {
        return team_name;
    }

    public String get_id() {
        return _id;
    }

    public void setAway_d(String away_d) {
        this.away_d = away_d;
    }

    public void setAway_ga(String away_ga) {
        this.away_ga = away_ga;
    }

    public void setAway_gp(String away_gp) {
        this.away_gp = away_gp;
    }

    public void setAway_gs(String away_gs) {
        this.away_gs = away_gs;
    }

    public void setAway_l(String away_l) {
        this.away_l = away_l;
    }

    public void setAway_w(String away_w) {
        this.away_w = away_w;
    }

    public void setComp_group(String comp_group) {
        this.comp_group = comp_group;
    }

    public void setComp_id(String comp_id) {
        this.comp_id = comp_id;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGd(String gd) {
        this.gd = gd;
    }

    public void setHome_d(String home_d) {
        this.home_d = home_d;
    }

    public void setHome_ga(String home_ga) {
        this.home_ga = home_ga;
    }

    public void setHome_gp(String home_gp) {
        this.home_gp = home_gp;
    }

    public void setHome_gs(String home_gs) {
        this.home_gs = home_gs;
    }

    public void setHome_l(String home_l) {
        this.home_l = home_l;
    }

    public void setHome_w(String home_w) {
        this.home_w = home_w;
    }

    public void setOverall_d(String overall_d) {
        this.overall_d = overall_d;
    }

    public void setOverall_ga(String overall_ga) {
        this.overall_ga = overall_ga;
    }

    public void setOverall_gp(String overall_gp) {
        this.overall_gp = overall_gp;
    }

    public void setOverall_gs(String overall_gs) {
        this.overall_gs = overall_gs;
    }

    public void setOverall_l(String overall_l) {
        this.overall_l = overall_l;
    }

    public void setOverall_w(String overall_w) {
        this.overall_w = overall_w;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setRecent_form(String recent_form) {
        this.recent_form = recent_form;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setStage_id(String stage_id) {
        this.stage_id = stage_id;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setTeam_name(String team_name) {
        this.team_name = team_name;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
