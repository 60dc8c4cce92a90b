package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.Expose;
import r9.SerializedName;

/**
 * Thin wrapper around a single StageData. getData returns null when data was never set.
 */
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
