package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

public class League implements Serializable {
    /**
     * data starts as an empty LeagueData, so getData is non-null unless setData(null) is called.
     */
    @a_2
    @c_2("data")
    private LeagueData data  =new LeagueData();

    public LeagueData getData() {
        return data;
    }

    public void setData(LeagueData data) {
        this.data = data;
    }
}
