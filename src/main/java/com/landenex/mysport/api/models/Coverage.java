package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Each flag is a boxed Boolean with three states: true, false, or null when unset. Testing it as
 * if (getTopscorer_goals()) throws NullPointerException on null, so compare with Boolean.TRUE
 * instead.
 */
public class Coverage implements Serializable {
        @a_2
        @c_2("topscorer_assists")
        private Boolean topscorer_assists;
        @a_2
        @c_2("topscorer_cards")
        private Boolean topscorer_cards;
        @a_2
        @c_2("topscorer_goals")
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
