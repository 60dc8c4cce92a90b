/*
 * Wraps the list of SquadData under the JSON key data; the list stays null until Gson or setData
 * supplies one.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamSquad implements Serializable {

    @Expose
    @SerializedName("data")
    private List<SquadData> data = null;

    public List<SquadData> getData() {
        return data;
    }

    public void setData(List<SquadData> data) {
        this.data = data;
    }

}
