package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Wraps a single VenueData. getData returns null until setData is called.
 */
public class Venue implements Serializable {

    @a_2
    @c_2("data")
    private VenueData data;

    public VenueData getData() {
        return data;
    }

    public void setData(VenueData data) {
        this.data = data;
    }

}
