/*
 * Wraps a list of StandingsDataList entries under the JSON key "data"; the list starts null and
 * stays null when the key is absent, so callers check it before iterating.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StandingDetails implements Serializable {

    @SerializedName("data")
    @Expose
    private List<StandingsDataList> data = null;

    public List<StandingsDataList> getData() {
        return data;
    }

    public void setData(List<StandingsDataList> data) {
        this.data = data;
    }
}
