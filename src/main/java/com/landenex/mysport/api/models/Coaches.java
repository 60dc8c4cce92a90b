/*
 * Holds the coach ids for the localteam and visitorteam sides. Gson fills them from the keys of
 * the same names, and the plain getters and setters read and change them.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class   Coaches implements Serializable {
        /**
         * Long rather than long, so an absent key leaves null instead of 0; check for null before
         * unboxing.
         */
        @Expose
        @SerializedName("localteam_coach_id")
        private Long localteam_coach_id;
        @Expose
        @SerializedName("visitorteam_coach_id")
        private Long visitorteam_coach_id;
    public Long getLocalteam_coach_id() {
        return localteam_coach_id;
    }

    public Long getVisitorteam_coach_id() {
        return visitorteam_coach_id;
    }

    public void setLocalteam_coach_id(Long localteam_coach_id) {
        this.localteam_coach_id = localteam_coach_id;
    }

    public void setVisitorteam_coach_id(Long visitorteam_coach_id) {
        this.visitorteam_coach_id = visitorteam_coach_id;
    }
}
