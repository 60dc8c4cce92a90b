/*
 * Wraps a response whose "data" key is a list of GroupsData, paired with a "success" flag.
 * GroupsData sits in this same package, so no import is needed for it.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAllGroupsBySeasonId implements Serializable {
    /**
     * Remains null when "data" is absent, which is different from an empty JSON array giving an
     * empty list.
     */
    @Expose
    @SerializedName("data")
    private List<GroupsData> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;


    public List<GroupsData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<GroupsData> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
