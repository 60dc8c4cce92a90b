/*
 * Holds two totals read from JSON: goal_difference as a String and points as an Integer. The
 * difference stays text, so ordering rows by it as text puts "10" before "9" unless it is parsed
 * first.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Total implements Serializable {

    @Expose
    @SerializedName("goal_difference")
    private String goal_difference;
    @Expose
    @SerializedName("points")
    private Integer points;

    public String getGoal_difference() {
        return goal_difference;
    }

    public void setGoal_difference(String goal_difference) {
        this.goal_difference = goal_difference;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

}
