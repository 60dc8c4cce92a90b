/*
 * Holds the vote tally for one fixture: how many votes the draw, the local team and the visitor
 * team each received. Gson maps the snake_case JSON keys onto camelCase fields through
 * SerializedName.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class VoteModel implements Serializable {
    /**
     * Boxed Integer, so a missing key yields null rather than zero, and summing the counts
     * requires null checks first.
     */
    @SerializedName("draw_count")
    @Expose
    private Integer drawCount;
    /**
     * Identifies which fixture these counts belong to. Nothing here checks it against a match.
     */
    @SerializedName("fixture_id")
    @Expose
    private Integer fixtureId;
    @SerializedName("localteam_count")
    @Expose
    private Integer localteamCount;
    @SerializedName("visitorteam_count")
    @Expose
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
