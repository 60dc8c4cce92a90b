package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Only the first five fields carry annotations. dateLocal and timeLocal get values only through
 * their setters.
 */
public class Starting_at implements Serializable {
    @c_2("date_time")
    @a_2
    private String date_time;
    @c_2("date")
    @a_2
    private String date;
    @c_2("time")
    @a_2
    private String time;
    /**
     * Long rather than long, so an unset timestamp is null, and unboxing it throws
     * NullPointerException.
     */
    @c_2("timestamp")
    @a_2
    private Long timestamp;
    @c_2("timezone")
    @a_2
    private String timezone;


    /**
     * Not transient, so Java serialization writes it out along with the other fields.
     */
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
