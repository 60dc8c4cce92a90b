package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Wraps one TeamData. getData returns null until setData is called.
 */
public class Team implements Serializable {

    @a_2
    @c_2("data")
    private TeamData data;

    public TeamData getData() {
        return data;
    }

    public void setData(TeamData data) {
        this.data = data;
    }

}
