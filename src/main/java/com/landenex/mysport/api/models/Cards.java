/*
 * Gson model holding yellow and red card counts as nullable Integers, read from "yellowcards" and
 * "redcards".
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No total is kept; summing the two, say 3 + 1 = 4, is up to callers, who must null-check first.
 */
public class Cards implements Serializable {
    @SerializedName("yellowcards")
    @Expose
    private Integer yellowcards;
    @SerializedName("redcards")
    @Expose
    private Integer redcards;

    public Integer getRedcards() {
        return redcards;
    }

    public Integer getYellowcards() {
        return yellowcards;
    }

    public void setRedcards(Integer redcards) {
        this.redcards = redcards;
    }

    public void setYellowcards(Integer yellowcards) {
        this.yellowcards = yellowcards;
    }

}
