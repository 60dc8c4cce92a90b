package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * total and accurate are boxed and can be null, but percentage is a primitive float.
 */
public class Passes implements Serializable {


    @a_2
    @c_2("total")
    private Integer total;
    @a_2
    @c_2("accurate")
    private Integer accurate;
    /**
     * Defaults to 0.0 when never set, so a missing percentage cannot be told apart from a real
     * zero.
     */
    @a_2
    @c_2("percentage")
    private float percentage;

    public Integer getAccurate() {
        return accurate;
    }

    public float getPercentage() {
        return percentage;
    }

    public Integer getTotal() {
        return total;
    }

    public void setAccurate(Integer accurate) {
        this.accurate = accurate;
    }

    public void setPercentage(float percentage) {
        this.percentage = percentage;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
