/*
 * Wraps one LeagueData under the key "data". The field starts as an empty LeagueData and stays
 * that way if the key is absent, so getData() is non-null unless a JSON null or setData(null)
 * replaces it.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class League implements Serializable {
    @Expose
    @SerializedName("data")
    private LeagueData data  =new LeagueData();

    public LeagueData getData() {
        return data;
    }

    public void setData(LeagueData data) {
        this.data = data;
    }
}
