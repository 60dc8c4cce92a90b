/*
 * Holds a pass total, the accurate count and a percentage, with plain accessors.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Passes implements Serializable {


    @Expose
    @SerializedName("total")
    private Integer total;
    @Expose
    @SerializedName("accurate")
    private Integer accurate;
    /**
     * This is a primitive float, so an absent key leaves 0.0 while total and accurate become null.
     * It is read from JSON, not computed: 40 of 50 accurate shows 80 only if the JSON sends 80.
     */
    @Expose
    @SerializedName("percentage")
    private float percentage;

    public Integer getAccurate() {
        return accurate;
    }

    public float getPercentage() {
        return percentage;
    }

    public Integer getTotal() {
        return total;
    }

    public void setAccurate(Integer accurate) {
        this.accurate = accurate;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
