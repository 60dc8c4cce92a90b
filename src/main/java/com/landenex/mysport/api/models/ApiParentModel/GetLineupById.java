/*
 * Wraps a response whose "data" key lists LineupBanch entries, plus a "success" flag. Gson sets
 * both fields from the JSON, and the setters allow building one by hand.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.LineupBanch;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetLineupById implements Serializable {
    /**
     * Null if the JSON has no "data" key. The getter exposes this very list, not a copy.
     */
    @Expose
    @SerializedName("data")
    private List<LineupBanch> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;


    public List<LineupBanch> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<LineupBanch> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
