package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

public class Time implements Serializable {

    /**
     * added_time, injury_time and minute are Integers that may be null. Unboxing any of them into
     * an int throws NullPointerException.
     */
    @a_2
    @c_2("added_time")
    private Integer added_time;
    /**
     * Declared as Object, so the stored value comes back untyped. Check its runtime type before
     * casting, because a wrong cast throws ClassCastException.
     */
    @a_2
    @c_2("extra_minute")
    private Object extra_minute;
    @a_2
    @c_2("injury_time")
    private Integer injury_time;
    @a_2
    @c_2("minute")
    private Integer minute;
    /**
     * Also an Object, like extra_minute, so check its type before use.
     */
    @a_2
    @c_2("second")
    private Object second;
    @a_2
    @c_2("starting_at")
    private Starting_at starting_at;
    @a_2
    @c_2("status")
    private String status;

    public Integer getAdded_time() {
        return added_time;
    }

    public void setAdded_time(Integer added_time) {
        this.added_time = added_time;
    }

    public Object getExtra_minute() {
        return extra_minute;
    }

    public void setExtra_minute(Object extra_minute) {
        this.extra_minute = extra_minute;
    }

    public Integer getInjury_time() {
        return injury_time;
    }

    public void setInjury_time(Integer injury_time) {
        this.injury_time = injury_time;
    }

    public Integer getMinute() {
        return minute;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public Object getSecond() {
        return second;
    }

    public void setSecond(Object second) {
        this.second = second;
    }

    public Starting_at getStarting_at() {
        return starting_at;
    }

    public void setStarting_at(Starting_at starting_at) {
        this.starting_at = starting_at;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
