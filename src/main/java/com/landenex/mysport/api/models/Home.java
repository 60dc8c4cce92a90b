package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * All counts are boxed Integers that may be null. Nothing enforces that won + draw + lost equals
 * games_played (e.g. 10 = 6 + 2 + 2). Derive one count from the others only after checking that
 * each is non-null.
 */
public class Home implements Serializable {
        @a_2
        @c_2("draw")
        private Integer draw;
        @a_2
        @c_2("games_played")
        private Integer games_played;
        @a_2
        @c_2("goals_against")
        private Integer goals_against;
        @a_2
        @c_2("goals_scored")
        private Integer goals_scored;
        @a_2
        @c_2("lost")
        private Integer lost;
        @a_2
        @c_2("won")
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
