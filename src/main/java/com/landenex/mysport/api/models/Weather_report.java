/*
 * Holds a weather report from the API. Clouds, code, humidity, icon and type are plain strings,
 * while temperature and wind are nested Temperature and Wind objects. Gson fills every field by
 * its annotated key.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weather_report implements Serializable {
    @Expose
    @SerializedName("clouds")
    private String clouds;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Kept as a String, so any numeric use needs parsing by the caller, which must handle
     * non-numeric text.
     */
    @Expose
    @SerializedName("humidity")
    private String humidity;
    @Expose
    @SerializedName("icon")
    private String icon;
    /**
     * A nested object parsed into Temperature. It is null if the response has no "temperature"
     * key.
     */
    @Expose
    @SerializedName("temperature")
    private Temperature temperature;
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Parsed into Wind, and left null when the "wind" key is absent.
     */
    @Expose
    @SerializedName("wind")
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
