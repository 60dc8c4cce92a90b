/*
 * Holds two table positions read by Gson from localteam_position and visitorteam_position as
 * nullable Integers; unlike the String position in StandingModel these compare as numbers, so 3
 * sorts before 12.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Standings implements Serializable {

    @SerializedName("localteam_position")
    @Expose
    private Integer localteam_position;
    @SerializedName("visitorteam_position")
    @Expose
    private Integer visitorteam_position;

    public Integer getLocalteam_position() {
        return localteam_position;
    }

    public Integer getVisitorteam_position() {
        return visitorteam_position;
    }

    public void setLocalteam_position(Integer localteam_position) {
        this.localteam_position = localteam_position;
    }

    public void setVisitorteam_position(Integer visitorteam_position) {
        this.visitorteam_position = visitorteam_position;
    }
}
