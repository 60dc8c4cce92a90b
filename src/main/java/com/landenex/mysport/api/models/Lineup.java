package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Both lists default to null, not empty, so iterate only after a null check. The getters return
 * the stored list itself, so changes made through it show here.
 */
public class Lineup implements Serializable {
        @a_2
        @c_2("localteam")
    private List<TeamPlayerModel> localteam = null;
        @a_2
        @c_2("visitorteam")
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
