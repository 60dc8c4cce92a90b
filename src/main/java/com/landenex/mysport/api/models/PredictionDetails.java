/*
 * Gson model for one prediction entry. It mixes the fixture's facts (team names, flags, status,
 * time and real scores, each as a list) with the user's predicted scores and earned points, plus
 * ids that tie it to a fixture, league, season, stage and round. Two display fields, dateLocal and
 * timeLocal, have no JSON key and are filled through their setters. Getters and setters store and
 * return references directly, with no copying or checks.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PredictionDetails implements Serializable {

    /**
     * Team names, flags, statuses, times and real scores are Lists, so Gson fills them from JSON
     * arrays; a key missing from the response leaves the field null rather than an empty list.
     */
    @Expose
    @SerializedName("visitorTeam")
    private List<String> visitorTeam = null;

    @Expose
    @SerializedName("visitorteam_id")
    private Long visitorteamId;

    @Expose
    @SerializedName("season_id")
    private Long seasonId;

    /**
     * Real score of the visiting side as a list of Integer, kept apart from the single predicted
     * value in predictionVisitorteamScore.
     */
    @Expose
    @SerializedName("visitorteam_score")
    private List<Integer> visitorteamScore = null;

    @Expose
    @SerializedName("localTeam")
    private List<String> localTeam = null;

    @Expose
    @SerializedName("localTeamFlag")
    private List<String> localTeamFlag = null;

    @Expose
    @SerializedName("visitorTeamFlag")
    private List<String> visitorTeamFlag = null;

    @Expose
    @SerializedName("fixture_status")
    private List<String> fixtureStatus = null;

    @Expose
    @SerializedName("time")
    private List<String> time = null;

    @Expose
    @SerializedName("round_id")
    private Long roundId;

    @Expose
    @SerializedName("localteam_score")
    private List<Integer> localteamScore = null;

    /**
     * Points earned for the prediction; an Integer, so it is null when the JSON omits it rather
     * than 0.
     */
    @Expose
    @SerializedName("earn_point")
    private Integer earnPoint;

    @Expose
    @SerializedName("stage_id")
    private Long stageId;

    @Expose
    @SerializedName("prediction_visitorteam_score")
    private Integer predictionVisitorteamScore;

    @Expose
    @SerializedName("localteam_id")
    private Long localteamId;

    /**
     * Primitive long, unlike the other ids, so an absent fixture_id leaves 0 instead of null.
     */
    @Expose
    @SerializedName("fixture_id")
    private long fixtureId;

    private String dateLocal;

    /**
     * Like dateLocal, this carries no Gson annotations.
     */
    private String timeLocal;

    @Expose
    @SerializedName("league_id")
    private Long leagueId;

    /**
     * Predicted home score; it pairs with predictionVisitorteamScore, and both are single
     * Integers, unlike the list-valued real scores.
     */
    @Expose
    @SerializedName("prediction_localteam_score")
    private Integer predictionLocalteamScore;

    public String getDateLocal() {
        return dateLocal;
    }

    public Integer getEarnPoint() {
        return earnPoint;
    }

    /**
     * Autoboxes the primitive field, so this never returns null; a missing id shows as 0.
     */
    public Long getFixtureId() {
        return fixtureId;
    }

    public List<String> getFixtureStatus() {
        return fixtureStatus;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public List<String> getLocalTeam() {
        return localTeam;
    }

    public List<String> getLocalTeamFlag() {
        return localTeamFlag;
    }

    public Long getLocalteamId() {
        return localteamId;
    }

    public List<Integer> getLocalteamScore() {
        return localteamScore;
    }

    public Integer getPredictionLocalteamScore() {
        return predictionLocalteamScore;
    }

    public Integer getPredictionVisitorteamScore() {
        return predictionVisitorteamScore;
    }

    public Long getRoundId() {
        return roundId;
    }

    public Long getSeasonId() {
        return seasonId;
    }

    public Long getStageId() {
        return stageId;
    }

    public List<String> getTime() {
        return time;
    }

    public String getTimeLocal() {
        return timeLocal;
    }

    public List<String> getVisitorTeam() {
        return visitorTeam;
    }

    public List<String> getVisitorTeamFlag() {
        return visitorTeamFlag;
    }

    public Long getVisitorteamId() {
        return visitorteamId;
    }

    public List<Integer> getVisitorteamScore() {
        return visitorteamScore;
    }

    public void setDateLocal(String dateLocal) {
        this.dateLocal = dateLocal;
    }

    public void setEarnPoint(Integer earnPoint) {
        this.earnPoint = earnPoint;
    }

    /**
     * Unboxes the argument into the primitive field, so passing null throws NullPointerException.
     */
    public void setFixtureId(Long fixtureId) {
        this.fixtureId = fixtureId;
    }

    public void setFixtureStatus(List<String> fixtureStatus) {
        this.fixtureStatus = fixtureStatus;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLocalTeam(List<String> localTeam) {
        this.localTeam = localTeam;
    }

    public void setLocalTeamFlag(List<String> localTeamFlag) {
        this.localTeamFlag = localTeamFlag;
    }

    public void setLocalteamId(Long localteamId) {
        this.localteamId = localteamId;
    }

    public void setLocalteamScore(List<Integer> localteamScore) {
        this.localteamScore = localteamScore;
    }

    public void setPredictionLocalteamScore(Integer predictionLocalteamScore) {
        this.predictionLocalteamScore = predictionLocalteamScore;
    }

    public void setPredictionVisitorteamScore(Integer predictionVisitorteamScore) {
        this.predictionVisitorteamScore = predictionVisitorteamScore;
    }

    public void setRoundId(Long roundId) {
        this.roundId = roundId;
    }

    public void setSeasonId(Long seasonId) {
        this.seasonId = seasonId;
    }

    public void setStageId(Long stageId) {
        this.stageId = stageId;
    }

    public void setTime(List<String> time) {
        this.time = time;
    }

    public void setTimeLocal(String timeLocal) {
        this.timeLocal = timeLocal;
    }

    public void setVisitorTeam(List<String> visitorTeam) {
        this.visitorTeam = visitorTeam;
    }

    public void setVisitorTeamFlag(List<String> visitorTeamFlag) {
        this.visitorTeamFlag = visitorTeamFlag;
    }

    public void setVisitorteamId(Long visitorteamId) {
        this.visitorteamId = visitorteamId;
    }

    public void setVisitorteamScore(List<Integer> visitorteamScore) {
        this.visitorteamScore = visitorteamScore;
    }
}
