/*
 * Holds one player's squad entry for a season as Gson parses it: counters such as goals and
 * minutes, ids linking to league, season, team, player and position, and, where the response
 * embeds them, full League, Player, Position, Season and Team objects. The ids and the nested
 * objects are separate fields with separate setters, so nothing keeps them in step; a team_id of 5
 * can sit beside a Team object for another id if a caller sets them that way. Every field is boxed
 * or a reference, so absent keys stay null.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SquadData implements Serializable {

    /**
     * The key string must match the JSON letter for letter, spelling included; Gson matches keys
     * exactly, so changing "appearences" here would stop the value from being read.
     */
    @SerializedName("appearences")
    @Expose
    private Integer appearences;
    @SerializedName("assists")
    @Expose
    private Integer assists;
    @SerializedName("goals")
    @Expose
    private Integer goals;
    /**
     * Boxed Boolean that is null when the key is absent; test it with Boolean.TRUE.equals rather
     * than unboxing.
     */
    @SerializedName("injured")
    @Expose
    private Boolean injured;
    /**
     * Filled only when the JSON carries a "league" object; when it is non-null, League must also
     * be Serializable or Java serialization of this object throws NotSerializableException.
     */
    @SerializedName("league")
    @Expose
    private League league;
    @SerializedName("league_id")
    @Expose
    private Integer league_id;
    @SerializedName("lineups")
    @Expose
    private Integer lineups;
    @SerializedName("minutes")
    @Expose
    private Integer minutes;
    @SerializedName("number")
    @Expose
    private Integer number;
    @SerializedName("player")
    @Expose
    private Player player;
    /**
     * player_id is a Long while league_id, team_id, season_id and position_id are Integer, so only
     * this id can hold values past 2147483647; Gson rejects, for example, 3000000000 in an Integer
     * field with a JsonSyntaxException.
     */
    @SerializedName("player_id")
    @Expose
    private Long player_id;
    @SerializedName("position")
    @Expose
    private Position position;
    @SerializedName("position_id")
    @Expose
    private Integer position_id;
    @SerializedName("redcards")
    @Expose
    private Integer redcards;
    @SerializedName("season")
    @Expose
    private Season season;
    @SerializedName("season_id")
    @Expose
    private Integer season_id;
    /**
     * These three counters are copied as sent; the class derives none of them from lineups or
     * appearences.
     */
    @SerializedName("substitute_in")
    @Expose
    private Integer substitute_in;
    @SerializedName("substitute_out")
    @Expose
    private Integer substitute_out;
    @SerializedName("substitutes_on_bench")
    @Expose
    private Integer substitutes_on_bench;
    @SerializedName("team")
    @Expose
    private Team team;
    @SerializedName("team_id")
    @Expose
    private Integer team_id;
    /**
     * Kept as free text; the class checks it against no set of allowed values.
     */
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("yellowcards")
    @Expose
    private Integer yellowcards;
    /**
     * yellowred is its own key and counter, not the sum of yellowcards and redcards; the class
     * adds nothing together.
     */
    @SerializedName("yellowred")
    @Expose
    private Integer yellowred;

    public Integer getAppearences() {
        return appearences;
    }

    public Integer getAssists() {
        return assists;
    }

    public Integer getGoals() {
        return goals;
    }

    public Boolean getInjured() {
        return injured;
    }

    public League getLeague() {
        return league;
    }

    public Integer getLeague_id() {
        return league_id;
    }

    public Integer getLineups() {
        return lineups;
    }

    public Integer getMinutes() {
        return minutes;
    }

    public Integer getNumber() {
        return number;
    }

    public Player getPlayer() {
        return player;
    }

    public Long getPlayer_id() {
        return player_id;
    }

    public Position getPosition() {
        return position;
    }

    public Integer getPosition_id() {
        return position_id;
    }

    public Integer getRedcards() {
        return redcards;
    }

    public Season getSeason() {
        return season;
    }

    public Integer getSeason_id() {
        return season_id;
    }

    public Integer getSubstitute_in() {
        return substitute_in;
    }

    public Integer getSubstitute_out() {
        return substitute_out;
    }

    public Integer getSubstitutes_on_bench() {
        return substitutes_on_bench;
    }

    public Team getTeam() {
        return team;
    }

    public Integer getTeam_id() {
        return team_id;
    }

    public String getType() {
        return type;
    }

    public Integer getYellowcards() {
        return yellowcards;
    }

    public Integer getYellowred() {
        return yellowred;
    }

    public void setAppearences(Integer appearences) {
        this.appearences = appearences;
    }

    public void setAssists(Integer assists) {
        this.assists = assists;
    }

    public void setGoals(Integer goals) {
        this.goals = goals;
    }

    public void setInjured(Boolean injured) {
        this.injured = injured;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public void setLeague_id(Integer league_id) {
        this.league_id = league_id;
    }

    public void setLineups(Integer lineups) {
        this.lineups = lineups;
    }

    public void setMinutes(Integer minutes) {
        this.minutes = minutes;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    public void setPlayer_id(Long player_id) {
        this.player_id = player_id;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setPosition_id(Integer position_id) {
        this.position_id = position_id;
    }

    public void setRedcards(Integer redcards) {
        this.redcards = redcards;
    }

    public void setSeason(Season season) {
        this.season = season;
    }

    public void setSeason_id(Integer season_id) {
        this.season_id = season_id;
    }

    public void setSubstitute_in(Integer substitute_in) {
        this.substitute_in = substitute_in;
    }

    public void setSubstitute_out(Integer substitute_out) {
        this.substitute_out = substitute_out;
    }

    public void setSubstitutes_on_bench(Integer substitutes_on_bench) {
        this.substitutes_on_bench = substitutes_on_bench;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setTeam_id(Integer team_id) {
        this.team_id = team_id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setYellowcards(Integer yellowcards) {
        this.yellowcards = yellowcards;
    }

    public void setYellowred(Integer yellowred) {
        this.yellowred = yellowred;
    }
}
