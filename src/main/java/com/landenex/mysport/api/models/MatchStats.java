/*
 * Holds per-side lists of Team_stats from the "localteam" and "visitorteam" keys; nothing is
 * computed, only stored and returned.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchStats implements Serializable {

    /**
     * Both lists start null and stay null when their key is missing, so callers must check before
     * iterating.
     */
    @Expose
    @SerializedName("localteam")
    private List<Team_stats> localteam = null;
    @Expose
    @SerializedName("visitorteam")
    private List<Team_stats> visitorteam = null;

    public List<Team_stats> getLocalteam() {
        return localteam;
    }

    public List<Team_stats> getVisitorteam() {
        return visitorteam;
    }

    public void setLocalteam(List<Team_stats> localteam) {
        this.localteam = localteam;
    }

    public void setVisitorteam(List<Team_stats> visitorteam) {
        this.visitorteam = visitorteam;
    }
}
