/*
 * Holds the two player lists of a lineup, one for the localteam and one for the visitorteam, each
 * element a TeamPlayerModel read by Gson.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Lineup implements Serializable {
        /**
         * Both lists start null, not empty, and stay null when their key is missing, so loops must
         * check for null first. The getters return the stored list itself, so changes made through
         * them affect this instance.
         */
        @Expose
        @SerializedName("localteam")
    private List<TeamPlayerModel> localteam = null;
        @Expose
        @SerializedName("visitorteam")
    private List<TeamPlayerModel> visitorteam = null;

    public List<TeamPlayerModel> getLocalteam() {
        return localteam;
    }

    public List<TeamPlayerModel> getVisitorteam() {
        return visitorteam;
    }

    public void setLocalteam(List<TeamPlayerModel> localteam) {
        this.localteam = localteam;
    }

    public void setVisitorteam(List<TeamPlayerModel> visitorteam) {
        this.visitorteam = visitorteam;
    }

}
