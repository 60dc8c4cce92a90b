/*
 * Gson wrapper whose single "data" object becomes SeasonsData, in the same shape as Round with
 * RoundData.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Season implements Serializable {

    @Expose
    @SerializedName("data")
    private SeasonsData data;

    public SeasonsData getData() {
        return data;
    }

    public void setData(SeasonsData data) {
        this.data = data;
    }
}
