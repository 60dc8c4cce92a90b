/*
 * Gson model for six nullable Integer counts: games played, won, draw, lost, goals scored and
 * goals against. The class computes nothing and checks nothing; for example, 10 played with 5/3/2
 * and 7/2/2 are stored alike.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Away implements Serializable {
    @SerializedName("games_played")
    @Expose
    private Integer games_played;
    @SerializedName("won")
    @Expose
    private Integer won;
    @SerializedName("draw")
    @Expose
    private Integer draw;
    @SerializedName("lost")
    @Expose
    private Integer lost;
    @SerializedName("goals_scored")
    @Expose
    private Integer goals_scored;
    /**
     * Any derived figure, such as goals_scored minus goals_against (14 − 9 = 5), is left to
     * callers, who must null-check first because unboxing a missing value throws
     * NullPointerException.
     */
    @SerializedName("goals_against")
    @Expose
    private Integer goals_against;

    public Integer getDraw() {
        return draw;
    }

    public Integer getGames_played() {
        return games_played;
    }

    public Integer getGoals_against() {
        return goals_against;
    }

    public Integer getGoals_scored() {
        return goals_scored;
    }

    public Integer getLost() {
        return lost;
    }

    public Integer getWon() {
        return won;
    }

    public void setDraw(Integer draw) {
        this.draw = draw;
    }

    public void setGames_played(Integer games_played) {
        this.games_played = games_played;
    }

    public void setGoals_against(Integer goals_against) {
        this.goals_against = goals_against;
    }

    public void setGoals_scored(Integer goals_scored) {
        this.goals_scored = goals_scored;
    }

    public void setLost(Integer lost) {
        this.lost = lost;
    }

    public void setWon(Integer won) {
        this.won = won;
    }

}
