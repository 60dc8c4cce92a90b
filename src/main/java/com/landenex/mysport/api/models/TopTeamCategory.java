package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Pairs a type string with a list of TopTeamDetail. The list is null until set, and each detail
 * also has its own type.
 */
public class TopTeamCategory implements Serializable {

    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("data")
    private List<TopTeamDetail> data = null;

    public List<TopTeamDetail> getData() {
        return data;
    }

    public void setData(List<TopTeamDetail> data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
