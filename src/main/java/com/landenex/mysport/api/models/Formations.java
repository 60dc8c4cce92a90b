package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Holds the formation text for the local and visitor team as plain Strings. Nothing checks their
 * format, and either may be null.
 */
public class Formations implements Serializable {
        @a_2
        @c_2("localteam_formation")
        private String localteam_formation;
        @a_2
        @c_2("visitorteam_formation")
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
