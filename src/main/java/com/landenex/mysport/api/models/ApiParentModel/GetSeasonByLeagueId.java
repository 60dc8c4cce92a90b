/*
 * Holds a response listing SeasonsData entries under "data", plus a "success" flag. Gson matches
 * both fields to their JSON keys by their annotated names.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.SeasonsData;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetSeasonByLeagueId implements Serializable {
    /**
     * Null when "data" is absent. An empty JSON array gives an empty list instead, so check for
     * both.
     */
    @Expose
    @SerializedName("data")
    private List<SeasonsData> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;


    public List<SeasonsData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<SeasonsData> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
