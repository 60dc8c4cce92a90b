package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Vote tallies for one fixture. The three counts are boxed Integers and any of them may be null,
 * so check each before adding them up.
 */
public class VoteModel implements Serializable {
    @c_2("draw_count")
    @a_2
    private Integer drawCount;
    @c_2("fixture_id")
    @a_2
    private Integer fixtureId;
    @c_2("localteam_count")
    @a_2
    private Integer localteamCount;
    @c_2("visitorteam_count")
    @a_2
    private Integer visitorteamCount;

    public Integer getDrawCount() {
        return drawCount;
    }

    public Integer getFixtureId() {
        return fixtureId;
    }

    public Integer getLocalteamCount() {
        return localteamCount;
    }

    public Integer getVisitorteamCount() {
        return visitorteamCount;
    }

    public void setDrawCount(Integer drawCount) {
        this.drawCount = drawCount;
    }

    public void setFixtureId(Integer fixtureId) {
        this.fixtureId = fixtureId;
    }

    public void setLocalteamCount(Integer localteamCount) {
        this.localteamCount = localteamCount;
    }

    public void setVisitorteamCount(Integer visitorteamCount) {
        this.visitorteamCount = visitorteamCount;
    }
}
