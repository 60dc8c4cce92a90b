/*
 * Holds two shot counts read by Gson from the keys shots_on_goal and shots_total; either is null
 * when its key is absent, so unboxing to int needs a null check first.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Shots implements Serializable {

    @SerializedName("shots_on_goal")
    @Expose
    private Integer shots_on_goal;
    @SerializedName("shots_total")
    @Expose
    private Integer shots_total;

    public Integer getShots_on_goal() {
        return shots_on_goal;
    }

    public Integer getShots_total() {
        return shots_total;
    }

    public void setShots_on_goal(Integer shots_on_goal) {
        this.shots_on_goal = shots_on_goal;
    }

    public void setShots_total(Integer shots_total) {
        this.shots_total = shots_total;
    }
}
