/*
 * Gson model of one lineup player's statistics, split into six groups that Gson writes straight
 * into the fields by reflection from the keys named beside them. Each getter and setter passes the
 * same object reference through, so a caller editing a returned group edits it here as well.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Groups six nested stat objects. Each field stays null until its setter runs, so callers must
 * check before reaching into Cards, Fouls or the rest. With no serialVersionUID declared, Java
 * derives one from the class shape, so adding or renaming fields changes it.
 */
public class LineupPlayerStats implements Serializable {

    /**
     * The SerializedName string is a separate literal from the field name, so renaming a field leaves the
     * string as it is.
     */
    @Expose
    @SerializedName("cards")
    private Cards cards;
    @Expose
    @SerializedName("fouls")
    private Fouls fouls;
    @Expose
    @SerializedName("goals")
    private Goals goals;
    @Expose
    @SerializedName("other")
    private Other other;
    @Expose
    @SerializedName("passing")
    private Passing passing;
    @Expose
    @SerializedName("shots")
    private Shots shots;

    public Cards getCards() {
        return cards;
    }

    /**
     * Gson writes the field directly rather than calling this setter, so this code runs only for
     * callers that set a group by hand; passing null clears the group.
     */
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
