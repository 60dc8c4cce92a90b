/*
 * Pairs the local and visiting teams' lists of BenchData, read from "localteam" and "visitorteam",
 * behind plain accessors.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchLineup implements Serializable {

    /**
     * Both lists start null, so a response without their key leaves the getter returning null
     * rather than an empty list.
     */
    @Expose
    @SerializedName("localteam")
    private List<BenchData> localteam = null;
    @Expose
    @SerializedName("visitorteam")
    private List<BenchData> visitorteam = null;

    public List<BenchData> getLocalteam() {
        return localteam;
    }

    public List<BenchData> getVisitorteam() {
        return visitorteam;
    }

    public void setLocalteam(List<BenchData> localteam) {
        this.localteam = localteam;
    }

    public void setVisitorteam(List<BenchData> visitorteam) {
        this.visitorteam = visitorteam;
    }

}
