/*
 * Holds a match clock as Gson reads it: minute, added_time and injury_time as Integer,
 * extra_minute and second as untyped Object, a nested Starting_at and a status string. The Integer
 * fields stay null when their keys are missing, so arithmetic on them needs null checks first.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Time implements Serializable {

    @Expose
    @SerializedName("added_time")
    private Integer added_time;
    /**
     * Declared as Object, so Gson picks the type from the JSON by default: a number becomes a
     * Double, a string a String, and JSON null leaves null.
     */
    @Expose
    @SerializedName("extra_minute")
    private Object extra_minute;
    @Expose
    @SerializedName("injury_time")
    private Integer injury_time;
    @Expose
    @SerializedName("minute")
    private Integer minute;
    /**
     * Same Object typing as extra_minute; casting the result to Integer fails when Gson produced a
     * Double.
     */
    @Expose
    @SerializedName("second")
    private Object second;
    @Expose
    @SerializedName("starting_at")
    private Starting_at starting_at;
    @Expose
    @SerializedName("status")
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
