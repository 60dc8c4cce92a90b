/*
 * Holds a team's record as six Integer counts: games played, won, drawn, lost, goals scored and
 * goals against. Gson reads each one from its SerializedName key. The class stores and returns the
 * counts without checking that they agree with one another.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Home implements Serializable {
        @Expose
        @SerializedName("draw")
        private Integer draw;
        /**
         * Nothing enforces games_played = won + draw + lost. For example, 10 played with 6 won, 2
         * drawn and 2 lost is consistent, but the setters accept any mix.
         */
        @Expose
        @SerializedName("games_played")
        private Integer games_played;
        /**
         * Goal difference is not stored; it is goals_scored minus goals_against, for example 18 -
         * 11 = 7, and both must be non-null before unboxing.
         */
        @Expose
        @SerializedName("goals_against")
        private Integer goals_against;
        @Expose
        @SerializedName("goals_scored")
        private Integer goals_scored;
        @Expose
        @SerializedName("lost")
        private Integer lost;
        @Expose
        @SerializedName("won")
        private Integer won;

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
