/*
 * Holds three Boolean flags read from the keys topscorer_assists, topscorer_cards and
 * topscorer_goals. LeagueData carries one instance in its coverage field, and this class only
 * stores and returns the flags.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Coverage implements Serializable {
        /**
         * Each flag is a boxed Boolean with three states: true, false, or null when the key is
         * missing. Boolean.TRUE.equals(flag) tests it without risking an unboxing
         * NullPointerException.
         */
        @Expose
        @SerializedName("topscorer_assists")
        private Boolean topscorer_assists;
        @Expose
        @SerializedName("topscorer_cards")
        private Boolean topscorer_cards;
        @Expose
        @SerializedName("topscorer_goals")
        private Boolean topscorer_goals;

    public Boolean getTopscorer_assists() {
        return topscorer_assists;
    }

    public Boolean getTopscorer_cards() {
        return topscorer_cards;
    }

    public Boolean getTopscorer_goals() {
        return topscorer_goals;
    }

    public void setTopscorer_assists(Boolean topscorer_assists) {
        this.topscorer_assists = topscorer_assists;
    }

    public void setTopscorer_cards(Boolean topscorer_cards) {
        this.topscorer_cards = topscorer_cards;
    }

    public void setTopscorer_goals(Boolean topscorer_goals) {
        this.topscorer_goals = topscorer_goals;
    }
}
