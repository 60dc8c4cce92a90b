package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Groups six nested stat objects. Each field stays null until its setter runs, so callers must
 * check before reaching into Cards, Fouls or the rest. With no serialVersionUID declared, Java
 * derives one from the class shape, so adding or renaming fields changes it.
 */
public class Statsdddd implements Serializable {

    /**
     * The c_2 string is a separate literal from the field name, so renaming a field leaves the
     * string as it is.
     */
    @a_2
    @c_2("cards")
    private Cards cards;
    @a_2
    @c_2("fouls")
    private Fouls fouls;
    @a_2
    @c_2("goals")
    private Goals goals;
    @a_2
    @c_2("other")
    private Other other;
    @a_2
    @c_2("passing")
    private Passing passing;
    @a_2
    @c_2("shots")
    private Shots shots;

    public Cards getCards() {
        return cards;
    }

    public void setCards(Cards cards) {
        this.cards = cards;
    }

    public Fouls getFouls() {
        return fouls;
    }

    public void setFouls(Fouls fouls) {
        this.fouls = fouls;
    }

    public Goals getGoals() {
        return goals;
    }

    public void setGoals(Goals goals) {
        this.goals = goals;
    }

    public Other getOther() {
        return other;
    }

    public void setOther(Other other) {
        this.other = other;
    }

    public Passing getPassing() {
        return passing;
    }

    public void setPassing(Passing passing) {
        this.passing = passing;
    }

    public Shots getShots() {
        return shots;
    }

    public void setShots(Shots shots) {
        this.shots = shots;
    }
}
