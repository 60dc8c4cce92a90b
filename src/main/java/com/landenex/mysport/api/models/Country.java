/*
 * Wraps one CountryData read from the key "data"; callers go through getData(), which returns null
 * when that key was missing.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country implements Serializable {
    @Expose
    @SerializedName("data")
    private CountryData data;

    public CountryData getData() {
        return data;
    }

    public void setData(CountryData data) {
        this.data = data;
    }
}
