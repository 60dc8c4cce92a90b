package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Thumbnails implements Serializable {

    /**
     * The field is named _default because default is a reserved word in Java. The SerializedName string and
     * the getDefault and setDefault accessors use the plain name.
     */
    @Expose
    @SerializedName("default")
    private Default _default;
    @Expose
    @SerializedName("high")
    private High high;
    @Expose
    @SerializedName("medium")
    private Medium medium;

    public Default getDefault() {
        return _default;
    }

    public void setDefault(Default _default) {
        this._default = _default;
    }

    public High getHigh() {
        return high;
    }

    public void setHigh(High high) {
        this.high = high;
    }

    public Medium getMedium() {
        return medium;
    }

    public void setMedium(Medium medium) {
        this.medium = medium;
    }

}
