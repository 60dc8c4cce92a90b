/*
 * Holds the formation strings for the localteam and visitorteam, read by Gson from the matching
 * keys and returned unchanged by the getters.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Formations implements Serializable {
        /**
         * Kept as plain text; the class neither parses nor validates the value, and a missing key
         * leaves null.
         */
        @Expose
        @SerializedName("localteam_formation")
        private String localteam_formation;
        @Expose
        @SerializedName("visitorteam_formation")
        private String visitorteam_formation;

    public String getLocalteam_formation() {
        return localteam_formation;
    }

    public String getVisitorteam_formation() {
        return visitorteam_formation;
    }

    public void setLocalteam_formation(String localteam_formation) {
        this.localteam_formation = localteam_formation;
    }

    public void setVisitorteam_formation(String visitorteam_formation) {
        this.visitorteam_formation = visitorteam_formation;
    }
}
