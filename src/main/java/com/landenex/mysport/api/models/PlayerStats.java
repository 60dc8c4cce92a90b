/*
 * Wraps the list of SquadData found under the JSON key "data"; the list starts null and stays null
 * when that key is absent.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerStats implements Serializable {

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
