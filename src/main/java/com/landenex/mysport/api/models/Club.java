/*
 * Gson model for one player-per-club season row: club name and id, season, league and league id,
 * and counts for lineups, appearances, substitutions, goals, cards and minutes. Every field is a
 * String, including the counts. Gson's String adapter also accepts JSON numbers and keeps their
 * text, so a value of 12 arrives as "12"; no field is validated.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Club implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("season")
    @Expose
    private String season;
    @SerializedName("league")
    @Expose
    private String league;
    /**
     * Kept as a String, unlike the Long ids in AggregateData, so matching the two needs a
     * conversion such as Long.parseLong, which throws NumberFormatException on null or non-numeric
     * text.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Also a String; compare it with equals, not ==, because == checks String references.
     */
    @SerializedName("league_id")
    @Expose
    private String league_id;
    @SerializedName("lineups")
    @Expose
    private String lineups;
    /**
     * A count stored as text; arithmetic needs Integer.parseInt, and "abc", an empty string or
     * null each throw NumberFormatException, so parse inside a guard.
     */
    @SerializedName("appearances")
    @Expose
    private String appearances;
    @SerializedName("substitute_in")
    @Expose
    private String substitute_in;
    @SerializedName("substitute_out")
    @Expose
    private String substitute_out;
    @SerializedName("substitute_on_bench")
    @Expose
    private String substitute_on_bench;
    @SerializedName("goals")
    @Expose
    private String goals;
    @SerializedName("yellowcards")
    @Expose
    private String yellowcards;
    @SerializedName("yellowred")
    @Expose
    private String yellowred;
    @SerializedName("redcards")
    @Expose
    private String redcards;
    /**
     * Minutes likewise arrive as text, so totals across rows, for example "90" + "45", concatenate
     * to "9045" unless each value is parsed to 90 and 45 first to give 135.
     */
    @SerializedName("minutes")
    @Expose
    private String minutes;

    public String getAppearances() {
        return appearances;
    }

    public String getGoals() {
        return goals;
    }

    public String getId() {
        return id;
    }

    public String getLeague() {
        return league;
    }

    public String getLeague_id() {
        return league_id;
    }

    public String getLineups() {
        return lineups;
    }

    public String getMinutes() {
        return minutes;
    }

    public String getName() {
        return name;
    }

    public String getRedcards() {
        return redcards;
    }

    public String getSeason() {
        return season;
    }

    public String getSubstitute_in() {
        return substitute_in;
    }

    public String getSubstitute_on_bench() {
        return substitute_on_bench;
    }

    public String getSubstitute_out() {
        return substitute_out;
    }

    public String getYellowcards() {
        return yellowcards;
    }

    public String getYellowred() {
        return yellowred;
    }

    public void setAppearances(String appearances) {
        this.appearances = appearances;
    }

    public void setGoals(String goals) {
        this.goals = goals;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeague(String league) {
        this.league = league;
    }

    public void setLeague_id(String league_id) {
        this.league_id = league_id;
    }

    public void setLineups(String lineups) {
        this.lineups = lineups;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRedcards(String redcards) {
        this.redcards = redcards;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setSubstitute_in(String substitute_in) {
        this.substitute_in = substitute_in;
    }

    public void setSubstitute_on_bench(String substitute_on_bench) {
        this.substitute_on_bench = substitute_on_bench;
    }

    public void setSubstitute_out(String substitute_out) {
        this.substitute_out = substitute_out;
    }

    public void setYellowcards(String yellowcards) {
        this.yellowcards = yellowcards;
    }

    public void setYellowred(String yellowred) {
        this.yellowred = yellowred;
    }
}
