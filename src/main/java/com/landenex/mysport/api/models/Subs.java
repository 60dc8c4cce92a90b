/*
 * Holds the two substitute lists of a match as Gson reads them: one list of TeamPlayerModel under
 * the JSON key localteam and one under visitorteam. Either list stays null when its key is absent,
 * so callers check before iterating.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subs implements Serializable {

    @Expose
    @SerializedName("localteam")
    private List<TeamPlayerModel> localteam = null;
    @Expose
    @SerializedName("visitorteam")
    private List<TeamPlayerModel> visitorteam = null;

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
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
