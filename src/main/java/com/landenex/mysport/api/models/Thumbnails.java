package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

public class Thumbnails implements Serializable {

    /**
     * The field is named _default because default is a reserved word in Java. The c_2 string and
     * the getDefault and setDefault accessors use the plain name.
     */
    @a_2
    @c_2("default")
    private Default _default;
    @a_2
    @c_2("high")
    private High high;
    @a_2
    @c_2("medium")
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
