/*
 * Gson model of a match score: numeric totals and penalty totals for each side, plus half-time,
 * full-time and extra-time scores kept as raw strings.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Scores implements Serializable {

    /**
     * A boxed Integer, so it is null when the JSON omits it rather than 0.
     */
    @Expose
    @SerializedName("localteam_score")
    private Integer localteam_score;

    @Expose
    @SerializedName("visitorteam_score")
    private Integer visitorteam_score;

    /**
     * Penalty scores are null unless the response includes them, so null means the value is
     * absent, not zero penalties.
     */
    @Expose
    @SerializedName("visitorteam_pen_score")
    private Integer visitorteam_pen_score;

    /**
     * Full-time, half-time and extra-time scores stay strings; this class never parses them or
     * checks them against the integer totals.
     */
    @Expose
    @SerializedName("ft_score")
    private String ft_score;

    @Expose
    @SerializedName("ht_score")
    private String ht_score;

    @Expose
    @SerializedName("localteam_pen_score")
    private Integer localteam_pen_score;

    @Expose
    @SerializedName("et_score")
    private String et_score;

    /**
     * Returns the extra-time string as read, which may be null.
     */
    public String getEt_score() {
        return et_score;
    }

    public String getFt_score() {
        return ft_score;
    }

    public String getHt_score() {
        return ht_score;
    }

    /**
     * Callers must null-check this before unboxing it to int.
     */
    public Integer getLocalteam_pen_score() {
        return localteam_pen_score;
    }

    public Integer getLocalteam_score() {
        return localteam_score;
    }

    public Integer getVisitorteam_pen_score() {
        return visitorteam_pen_score;
    }

    public Integer getVisitorteam_score() {
        return visitorteam_score;
    }

    public void setEt_score(String et_score) {
        this.et_score = et_score;
    }

    public void setFt_score(String ft_score) {
        this.ft_score = ft_score;
    }

    public void setHt_score(String ht_score) {
        this.ht_score = ht_score;
    }

    public void setLocalteam_pen_score(Integer localteam_pen_score) {
        this.localteam_pen_score = localteam_pen_score;
    }

    public void setLocalteam_score(Integer localteam_score) {
        this.localteam_score = localteam_score;
    }

    public void setVisitorteam_pen_score(Integer visitorteam_pen_score) {
        this.visitorteam_pen_score = visitorteam_pen_score;
    }

    public void setVisitorteam_score(Integer visitorteam_score) {
        this.visitorteam_score = visitorteam_score;
    }
}
