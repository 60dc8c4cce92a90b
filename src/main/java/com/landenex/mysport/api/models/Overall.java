/*
 * Holds a team's aggregate record: games played, wins, draws, losses, goals scored and goals
 * against. Each is a boxed Integer read from the JSON key of the same name.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Overall implements Serializable {


    /**
     * Stored as given; nothing checks that won + draw + lost equals games_played. A derived figure
     * such as goal difference (goals_scored 10 minus goals_against 4 gives 6) must be computed by
     * the caller after null checks.
     */
    @Expose
    @SerializedName("games_played")
    private Integer games_played;
    @Expose
    @SerializedName("won")
    private Integer won;
    @Expose
    @SerializedName("draw")
    private Integer draw;
    @Expose
    @SerializedName("lost")
    private Integer lost;
    @Expose
    @SerializedName("goals_scored")
    private Integer goals_scored;
    @Expose
    @SerializedName("goals_against")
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
