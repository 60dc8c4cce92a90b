package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

public class TeamSquad implements Serializable {

    /**
     * Starts as null, not as an empty list. getData returns null until setData is called.
     */
    @a_2
    @c_2("data")
    private List<SquadData> data = null;

    public List<SquadData> getData() {
        return data;
    }

    public void setData(List<SquadData> data) {
        this.data = data;
    }

}
