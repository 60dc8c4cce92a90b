/*
 * Gson fills all three fields by reflection; only url has a getter, and the Integer sizes stay
 * null when their keys are missing.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "high" entry of Thumbnails: picture url with its size in pixels.
 */
public class High implements Serializable {
    @Expose
    @SerializedName("url")
    private String url;
    @Expose
    @SerializedName("width")
    private Integer width;
    @Expose
    @SerializedName("height")
    private Integer height;

    public String getUrl() {
        return url;
    }
}
