/*
 * Wraps a single StageData under the JSON key "data", so a response shaped {"data": {...}} parses
 * here, and getData() returns null when that key is missing.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Stage implements Serializable {

    @SerializedName("data")
    @Expose
    private StageData data;

    public StageData getData() {
        return data;
    }

    public void setData(StageData data) {
        this.data = data;
    }

}
