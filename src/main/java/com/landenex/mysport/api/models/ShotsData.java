/*
 * Holds six shot counters read by Gson from the JSON keys named on each field, each as a nullable
 * Integer. The class does no arithmetic, so the counters are kept exactly as sent.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShotsData implements Serializable {

    @SerializedName("blocked")
    @Expose
    private Integer blocked;
    @SerializedName("insidebox")
    @Expose
    private Integer insidebox;
    @SerializedName("offgoal")
    @Expose
    private Integer offgoal;
    @SerializedName("ongoal")
    @Expose
    private Integer ongoal;
    @SerializedName("outsidebox")
    @Expose
    private Integer outsidebox;
    /**
     * total is its own value from the JSON, not derived here: with blocked=2, ongoal=3, offgoal=4
     * and total=10 the getters return just those numbers, so any consistency check between them
     * belongs to the caller.
     */
    @SerializedName("total")
    @Expose
    private Integer total;

    public Integer getBlocked() {
        return blocked;
    }

    public Integer getInsidebox() {
        return insidebox;
    }

    public Integer getOffgoal() {
        return offgoal;
    }

    public Integer getOngoal() {
        return ongoal;
    }

    public Integer getOutsidebox() {
        return outsidebox;
    }

    public Integer getTotal() {
        return total;
    }

    public void setBlocked(Integer blocked) {
        this.blocked = blocked;
    }

    public void setInsidebox(Integer insidebox) {
        this.insidebox = insidebox;
    }

    public void setOffgoal(Integer offgoal) {
        this.offgoal = offgoal;
    }

    public void setOngoal(Integer ongoal) {
        this.ongoal = ongoal;
    }

    public void setOutsidebox(Integer outsidebox) {
        this.outsidebox = outsidebox;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }


}
