/*
 * Gson fills the list by reflection in JSON array order, and getData returns that same list, so
 * index 0 is whichever entry the server sent first.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps a match's statistics, {"data": [local, visitor]}. data is null when the key is absent.
 */
public class Stats implements Serializable {
    @Expose
    @SerializedName("data")
    private List<StatsData> data = null;

    public List<StatsData> getData() {
        return data;
    }
}
