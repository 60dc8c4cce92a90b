package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

public class PlayerStats implements Serializable {

    /**
     * The list starts null, not empty, so callers must check it before iterating.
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
