/*
 * Holds a player's passing figures: pass count, pass accuracy, total crosses and cross accuracy,
 * each a boxed Integer with a plain getter and setter.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Passing implements Serializable {


    /**
     * Accuracy is an Integer here, unlike the float percentage in Passes, so it holds whole
     * numbers only; null means the key was absent.
     */
    @Expose
    @SerializedName("passes_accuracy")
    private Integer passes_accuracy;
    @Expose
    @SerializedName("total_crosses")
    private Integer total_crosses;
    @Expose
    @SerializedName("crosses_accuracy")
    private Integer crosses_accuracy;
    /**
     * Unlike in Passes, passes here is a single count, not an object with total and accurate
     * parts.
     */
    @Expose
    @SerializedName("passes")
    private Integer passes;

    public Integer getCrosses_accuracy() {
        return crosses_accuracy;
    }

    public Integer getPasses() {
        return passes;
    }

    public Integer getPasses_accuracy() {
        return passes_accuracy;
    }

    public Integer getTotal_crosses() {
        return total_crosses;
    }

    public void setCrosses_accuracy(Integer crosses_accuracy) {
        this.crosses_accuracy = crosses_accuracy;
    }

    public void setPasses(Integer passes) {
        this.passes = passes;
    }

    public void setPasses_accuracy(Integer passes_accuracy) {
        this.passes_accuracy = passes_accuracy;
    }

    public void setTotal_crosses(Integer total_crosses) {
        this.total_crosses = total_crosses;
    }
}
