/*
 * Gson model with the same shape as Bench: a BenchData list under "data", which stays null when
 * the key is missing.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BenchLineup implements Serializable {

    @SerializedName("data")
    @Expose
    private List<BenchData> data = null;

    public List<BenchData> getData() {
        return data;
    }

    public void setData(List<BenchData> data) {
        this.data = data;
    }


}
