/*
 * Maps a response whose "data" key lists SMMatch objects, the same element type used by the other
 * match responses, plus a "success" flag.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.SMMatch;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetHeadToHead implements Serializable {
    /**
     * Left null when "data" is absent. Parsing into this list requires each JSON element to fit
     * SMMatch.
     */
    @Expose
    @SerializedName("data")
    private List<SMMatch> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;


    public List<SMMatch> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<SMMatch> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
