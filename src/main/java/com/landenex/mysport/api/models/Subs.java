package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Both lists start as null rather than empty. An unset side therefore returns null, not an empty
 * list, so check it before iterating.
 */
public class Subs implements Serializable {

    @a_2
    @c_2("localteam")
    private List<TeamPlayerModel> localteam = null;
    @a_2
    @c_2("visitorteam")
    private List<TeamPlayerModel> visitorteam = null;

    public List<TeamPlayerModel> getLocalteam() {
        return localteam;
    }

    public void setLocalteam(List<TeamPlayerModel> localteam) {
        this.localteam = localteam;
    }

    public List<TeamPlayerModel> getVisitorteam() {
        return visitorteam;
    }

    public void setVisitorteam(List<TeamPlayerModel> visitorteam) {
        this.visitorteam = visitorteam;
    }

}
