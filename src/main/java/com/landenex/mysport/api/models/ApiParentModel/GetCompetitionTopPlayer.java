/*
 * Holds a response listing TopPlayerCategory entries under "data", together with a "success" flag.
 * Gson fills both fields from the matching JSON keys.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.TopPlayerCategory;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetCompetitionTopPlayer implements Serializable {
    /**
     * Stays null if "data" is missing from the JSON. Callers must check for null before looping
     * over the categories.
     */
    @Expose
    @SerializedName("data")
    private List<TopPlayerCategory> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;


    public List<TopPlayerCategory> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<TopPlayerCategory> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
