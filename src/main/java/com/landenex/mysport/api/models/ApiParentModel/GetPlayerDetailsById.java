/*
 * Holds a response whose "data" key is a list of PlayerData, even when only one player is
 * expected, together with a "success" flag.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.PlayerData;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPlayerDetailsById implements Serializable {
    /**
     * A list, so reading a single player means taking an element after checking that the list is
     * neither null nor empty.
     */
    @Expose
    @SerializedName("data")
    private List<PlayerData> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;


    public List<PlayerData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<PlayerData> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
