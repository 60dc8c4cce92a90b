/*
 * Gson model of one match, built as a tree. Scalar ids, flags and strings sit beside nested
 * objects for the teams, venue, scores, time, league, stage, round, standings, stats, events,
 * formations, coaches, comments, weather, aggregate and the user's prediction. Each nested type is
 * filled by Gson from its JSON key, so the whole match comes from one parse. Two display fields,
 * countryFlag and countryName, carry no Gson annotations and are set by callers. Accessors neither
 * copy nor validate, and some getters rename their field, such as getMatchId for id and
 * getAGGScore for agg_score.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SMMatch implements Serializable {

    /**
     * Nested objects stay null when their key is absent from the JSON, so callers must null-check
     * them before drilling in.
     */
    @Expose
    @SerializedName("visitorTeam")
    private VisitorTeam visitorTeam;

    @Expose
    @SerializedName("venue")
    private Venue venue;

    @Expose
    @SerializedName("pitch")
    private String pitch;

    /**
     * The stage, league, season, round, venue, referee, group, aggregate and team ids are boxed
     * Long, so each is null when the response omits it.
     */
    @Expose
    @SerializedName("stage_id")
    private Long stage_id;

    @Expose
    @SerializedName("league_id")
    private Long league_id;

    @Expose
    @SerializedName("coaches")
    private Coaches coaches;

    @Expose
    @SerializedName("stage")
    private Stage stage;

    /**
     * Match id, reached only through getMatchId and setMatchId, since there is no getId.
     */
    @Expose
    @SerializedName("id")
    private Long id;

    /**
     * Aggregate score as a raw string, kept separate from the aggregate object and aggregate_id;
     * it is accessed through getAGGScore.
     */
    @Expose
    @SerializedName("agg_score")
    private String agg_score;

    @Expose
    @SerializedName("referee_id")
    private Long referee_id;

    /**
     * Scores object with numeric totals and string half-time, full-time and extra-time values.
     */
    @Expose
    @SerializedName("scores")
    private Scores scores;

    @Expose
    @SerializedName("league")
    private League league;

    @Expose
    @SerializedName("standings")
    private Standings standings;

    /**
     * Typed Object so Gson accepts whatever value attendance holds, including null, without a type
     * error.
     */
    @Expose
    @SerializedName("attendance")
    private Object attendance;

    @Expose
    @SerializedName("localteam_id")
    private Long localteam_id;

    /**
     * A boxed Boolean that is null when absent, so unboxing it in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("deleted")
    private Boolean deleted;

    @Expose
    @SerializedName("weather_report")
    private Weather_report weather_report;

    @Expose
    @SerializedName("comments")
    private Comments comments;

    @Expose
    @SerializedName("group_id")
    private Long group_id;

    @Expose
    @SerializedName("winning_odds_calculated")
    private Boolean winning_odds_calculated;

    /**
     * A Round wrapper, so round fields are read as getRound().getData() rather than directly.
     */
    @Expose
    @SerializedName("round")
    private Round round;

    @Expose
    @SerializedName("localTeam")
    private LocalTeam localTeam;

    /**
     * A single Predictions object, not a list, so one match carries at most one prediction in this
     * model.
     */
    @Expose
    @SerializedName("predictions")
    private Predictions predictions;

    /**
     * A nested Time object, unlike the list of time strings in PredictionDetails.
     */
    @Expose
    @SerializedName("time")
    private Time time;

    /**
     * Only a Boolean flag, unlike comments, which is a full Comments object.
     */
    @Expose
    @SerializedName("commentaries")
    private Boolean commentaries;

    @Expose
    @SerializedName("stats")
    private Stats stats;

    /**
     * Id of the linked aggregate, held next to the nested aggregate object; the two are set
     * independently and are not kept in sync.
     */
    @Expose
    @SerializedName("aggregate_id")
    private Long aggregate_id;

    @Expose
    @SerializedName("season_id")
    private Long season_id;

    @Expose
    @SerializedName("venue_id")
    private Long venue_id;

    /**
     * Plain round id, held apart from the nested round object; nothing here checks that it matches
     * getRound().getData().getId().
     */
    @Expose
    @SerializedName("round_id")
    private Long round_id;

    @Expose
    @SerializedName("events")
    private Events events;

    @Expose
    @SerializedName("formations")
    private Formations formations;

    @Expose
    @SerializedName("aggregate")
    private Aggregate aggregate;

    @Expose
    @SerializedName("visitorteam_id")
    private Long visitorteam_id;

    private String countryFlag;
    private String countryName;

    public String getAGGScore() {
        return agg_score;
    }

    public Aggregate getAggregate() {
        return aggregate;
    }

    public Long getAggregate_id() {
        return aggregate_id;
    }

    public Object getAttendance() {
        return attendance;
    }

    public Coaches getCoaches() {
        return coaches;
    }

    public Boolean getCommentaries() {
        return commentaries;
    }

    public Comments getComments() {
        return comments;
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public String getCountryName() {
        return countryName;
    }

    public Boolean getDeleted() {
        return deleted;
    }

    public Events getEvents() {
        return events;
    }

    public Formations getFormations() {
        return formations;
    }

    public Long getGroup_id() {
        return group_id;
    }

    public League getLeague() {
        return league;
    }

    public Long getLeague_id() {
        return league_id;
    }

    public LocalTeam getLocalTeam() {
        return localTeam;
    }

    public Long getLocalteam_id() {
        return localteam_id;
    }

    public Long getMatchId() {
        return id;
    }

    public String getPitch() {
        return pitch;
    }

    public Predictions getPredictions() {
        return predictions;
    }

    public Long getReferee_id() {
        return referee_id;
    }

    public Round getRound() {
        return round;
    }

    public Long getRound_id() {
        return round_id;
    }

    public Scores getScores() {
        return scores;
    }

    public Long getSeason_id() {
        return season_id;
    }

    public Stage getStage() {
        return stage;
    }

    public Long getStage_id() {
        return stage_id;
    }

    public Standings getStandings() {
        return standings;
    }

    public Stats getStats() {
        return stats;
    }

    public Time getTime() {
        return time;
    }

    public Venue getVenue() {
        return venue;
    }

    public Long getVenue_id() {
        return venue_id;
    }

    public VisitorTeam getVisitorTeam() {
        return visitorTeam;
    }

    public Long getVisitorteam_id() {
        return visitorteam_id;
    }

    public Weather_report getWeather_report() {
        return weather_report;
    }

    public Boolean getWinning_odds_calculated() {
        return winning_odds_calculated;
    }

    /**
     * Writes agg_score; callers must use this capitalised name.
     */
    public void setAGGScore(String agg_score) {
        this.agg_score = agg_score;
    }

    public void setAggregate(Aggregate aggregate) {
        this.aggregate = aggregate;
    }

    public void setAggregate_id(Long aggregate_id) {
        this.aggregate_id = aggregate_id;
    }

    /**
     * Accepts any Object, so code reading getAttendance must check the runtime type.
     */
    public void setAttendance(Object attendance) {
        this.attendance = attendance;
    }

    public void setCoaches(Coaches coaches) {
        this.coaches = coaches;
    }

    public void setCommentaries(Boolean commentaries) {
        this.commentaries = commentaries;
    }

    public void setComments(Comments comments) {
        this.comments = comments;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }

    public void setEvents(Events events) {
        this.events = events;
    }

    public void setFormations(Formations formations) {
        this.formations = formations;
    }

    public void setGroup_id(Long group_id) {
        this.group_id = group_id;
    }

    public void setLeague(League league) {
        this.league = league;
    }

    public void setLeague_id(Long league_id) {
        this.league_id = league_id;
    }

    public void setLocalTeam(LocalTeam localTeam) {
        this.localTeam = localTeam;
    }

    public void setLocalteam_id(Long localteam_id) {
        this.localteam_id = localteam_id;
    }

    /**
     * Writes field id; this is the only way to change it.
     */
    public void setMatchId(Long id) {
        this.id = id;
    }

    public void setPitch(String pitch) {
        this.pitch = pitch;
    }

    /**
     * Replaces the nested prediction outright, with no merge into an existing one.
     */
    public void setPredictions(Predictions predictions) {
        this.predictions = predictions;
    }

    public void setReferee_id(Long referee_id) {
        this.referee_id = referee_id;
    }

    public void setRound(Round round) {
        this.round = round;
    }

    public void setRound_id(Long round_id) {
        this.round_id = round_id;
    }

    public void setScores(Scores scores) {
        this.scores = scores;
    }

    public void setSeason_id(Long season_id) {
        this.season_id = season_id;
    }

    public void setStage(Stage stage) {
        this.stage = stage;
    }

    public void setStage_id(Long stage_id) {
        this.stage_id = stage_id;
    }

    public void setStandings(Standings standings) {
        this.standings = standings;
    }

    public void setStats(Stats stats) {
        this.stats = stats;
    }

    public void setTime(Time time) {
        this.time = time;
    }

    public void setVenue(Venue venue) {
        this.venue = venue;
    }

    public void setVenue_id(Long venue_id) {
        this.venue_id = venue_id;
    }

    public void setVisitorTeam(VisitorTeam visitorTeam) {
        this.visitorTeam = visitorTeam;
    }

    public void setVisitorteam_id(Long visitorteam_id) {
        this.visitorteam_id = visitorteam_id;
    }

    public void setWeather_report(Weather_report weather_report) {
        this.weather_report = weather_report;
    }

    public void setWinning_odds_calculated(Boolean winning_odds_calculated) {
        this.winning_odds_calculated = winning_odds_calculated;
    }
}
