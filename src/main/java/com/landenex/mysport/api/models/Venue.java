/*
 * Wraps one VenueData object under the JSON key data; getData returns null when the response lacks
 * that key.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Venue implements Serializable {

    @Expose
    @SerializedName("data")
    private VenueData data;

    public VenueData getData() {
        return data;
    }

    public void setData(VenueData data) {
        this.data = data;
    }

}
