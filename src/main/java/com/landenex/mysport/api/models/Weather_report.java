package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Weather for a fixture. The nested temperature and wind objects may be null, so check them before
 * reading their fields.
 */
public class Weather_report implements Serializable {
    @a_2
    @c_2("clouds")
    private String clouds;
    @a_2
    @c_2("code")
    private String code;
    /**
     * Kept as a String, not a number. Parse it before doing any arithmetic.
     */
    @a_2
    @c_2("humidity")
    private String humidity;
    @a_2
    @c_2("icon")
    private String icon;
    @a_2
    @c_2("temperature")
    private Temperature temperature;
    @a_2
    @c_2("type")
    private String type;
    @a_2
    @c_2("wind")
    private Wind wind;

    public String getClouds() {
        return clouds;
    }

    public String getCode() {
        return code;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getIcon() {
        return icon;
    }

    public Temperature getTemperature() {
        return temperature;
    }

    public String getType() {
        return type;
    }

    public Wind getWind() {
        return wind;
    }

    public void setClouds(String clouds) {
        this.clouds = clouds;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setTemperature(Temperature temperature) {
        this.temperature = temperature;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setWind(Wind wind) {
        this.wind = wind;
    }
}
