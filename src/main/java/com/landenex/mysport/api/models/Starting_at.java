/*
 * Holds a start time as Gson reads it from JSON, with date_time, date, time, timestamp and
 * timezone bound to their keys. Two unannotated fields, dateLocal and timeLocal, are set through
 * their setters.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Starting_at implements Serializable {
    @SerializedName("date_time")
    @Expose
    private String date_time;
    @SerializedName("date")
    @Expose
    private String date;
    @SerializedName("time")
    @Expose
    private String time;
    /**
     * Boxed Long, so a missing key leaves null instead of 0.
     */
    @SerializedName("timestamp")
    @Expose
    private Long timestamp;
    @SerializedName("timezone")
    @Expose
    private String timezone;


    private String dateLocal;


    private String timeLocal;


    public String getDate_time() {
        return date_time;
    }


    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }


    public String getDate() {
        return date;
    }


    public void setDate(String date) {
        this.date = date;
    }


    public String getTime() {
        return time;
    }


    public void setTime(String time) {
        this.time = time;
    }


    public Long getTimestamp() {
        return timestamp;
    }


    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }


    public String getTimezone() {
        return timezone;
    }


    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }


    public String getDateLocal() {
        return dateLocal;
    }

    public void setDateLocal(String dateLocal) {
        this.dateLocal = dateLocal;
    }

    public String getTimeLocal() {
        return timeLocal;
    }

    public void setTimeLocal(String timeLocal) {
        this.timeLocal = timeLocal;
    }
}
