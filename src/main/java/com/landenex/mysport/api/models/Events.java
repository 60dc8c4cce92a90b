/*
 * Gson fills the list by reflection; getData returns that same list object, so a caller editing it
 * edits this model too.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps a match's key events, {"data": [...]}. data is null when the key is absent.
 */
public class Events implements Serializable {
    @Expose
    @SerializedName("data")
    private List<EventsData> data = null;

    public List<EventsData> getData() {
        return data;
    }
}
