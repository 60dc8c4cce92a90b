/*
 * Gson wrapper whose single "data" object becomes RoundData; SMMatch's "round" field uses it, so
 * the round details sit one level deeper.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Round implements Serializable {

    @Expose
    @SerializedName("data")
    private RoundData data;

    public RoundData getData() {
        return data;
    }

    public void setData(RoundData data) {
        this.data = data;
    }
}
