package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

public class MatchLineup implements Serializable {

    /**
     * Both sides start null and stay null until set. Either list may be null while the other is
     * filled, so callers must check each side separately.
     */
    @a_2
    @c_2("localteam")
    private List<BenchData> localteam = null;
    @a_2
    @c_2("visitorteam")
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
