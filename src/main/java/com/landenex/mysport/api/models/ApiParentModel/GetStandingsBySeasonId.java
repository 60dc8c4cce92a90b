/*
 * Maps a response whose "data" key is a list of StandingsData, together with a "success" flag.
 * Gson fills both fields by their serialized names when the JSON is parsed.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.StandingsData;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetStandingsBySeasonId implements Serializable {
    /**
     * Null unless the response includes "data". The getter hands back this list itself, not a
     * copy.
     */
    @Expose
    @SerializedName("data")
    private List<StandingsData> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;


    public List<StandingsData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<StandingsData> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
