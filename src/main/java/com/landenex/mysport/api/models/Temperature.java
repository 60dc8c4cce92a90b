/*
 * Pairs a Float reading with its unit text under the JSON keys temp and unit; nothing converts
 * between units, so compare two readings only after checking unit.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Temperature implements Serializable {

    @Expose
    @SerializedName("temp")
    private Float temp;
    @Expose
    @SerializedName("unit")
    private String unit;

    public Float getTemp() {
        return temp;
    }

    public void setTemp(Float temp) {
        this.temp = temp;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

}
