/*
 * Gson model for a single stored prediction, as nested under "predictions" in SMMatch. It holds
 * the user, the fixture and its league, season, stage and round ids, the two predicted scores and
 * the points earned. Unlike PredictionDetails it carries no team names, flags or real scores, and
 * its "_id" is typed as String. Accessors store and return values as given.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Predictions implements Serializable {

    @Expose
    @SerializedName("visitorteam_id")
    private Long visitorteamId;

    /**
     * Identifies whose prediction this is; PredictionDetails carries no such field.
     */
    @Expose
    @SerializedName("user_id")
    private Long userId;

    @Expose
    @SerializedName("season_id")
    private Long seasonId;

    @Expose
    @SerializedName("round_id")
    private Long roundId;

    /**
     * An Integer, so it is null when the response has no earn_point, and callers must check it
     * before unboxing.
     */
    @Expose
    @SerializedName("earn_point")
    private Integer earnPoint;

    /**
     * Typed String here, while PredictionData keeps its "_id" as Object.
     */
    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("stage_id")
    private Long stageId;

    /**
     * The predicted visitor and local scores are boxed Integers, and either is null when absent,
     * so a half-filled prediction stays distinguishable from a 0-0 one.
     */
    @Expose
    @SerializedName("prediction_visitorteam_score")
    private Integer predictionVisitorteamScore;

    @Expose
    @SerializedName("localteam_id")
    private Long localteamId;

    /**
     * A boxed Long here, unlike PredictionDetails, where fixtureId is a primitive long.
     */
    @Expose
    @SerializedName("fixture_id")
    private Long fixtureId;

    @Expose
    @SerializedName("league_id")
    private Long leagueId;

    @Expose
    @SerializedName("prediction_localteam_score")
    private Integer predictionLocalteamScore;

    public Integer getEarnPoint() {
        return earnPoint;
    }

    public Long getFixtureId() {
        return fixtureId;
    }

    public String getId() {
        return id;
    }

    public Long getLeagueId() {
        return leagueId;
    }

    public Long getLocalteamId() {
        return localteamId;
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

    public Long getUserId() {
        return userId;
    }

    public Long getVisitorteamId() {
        return visitorteamId;
    }

    public void setEarnPoint(Integer earnPoint) {
        this.earnPoint = earnPoint;
    }

    public void setFixtureId(Long fixtureId) {
        this.fixtureId = fixtureId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeagueId(Long leagueId) {
        this.leagueId = leagueId;
    }

    public void setLocalteamId(Long localteamId) {
        this.localteamId = localteamId;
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

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public void setVisitorteamId(Long visitorteamId) {
        this.visitorteamId = visitorteamId;
    }
}
