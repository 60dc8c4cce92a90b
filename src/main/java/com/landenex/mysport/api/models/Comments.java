/*
 * Gson fills data from the "data" key, and the setter lets code build one without parsing. It is
 * Serializable, so it can travel as an Intent extra.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps a match's commentary, {"data": [...]}, newest first. data is null until set or parsed.
 */
public class Comments implements Serializable {
    @Expose
    @SerializedName("data")
    private List<CommentsData> data = null;

    public List<CommentsData> getData() {
        return data;
    }

    public void setData(List<CommentsData> data) {
        this.data = data;
    }
}
