/*
 * Gson fills both fields by reflection; only videoId is read back, and it is null when the
 * response lacks that key.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Id part of a video Item, {"kind": "youtube#video", "videoId": "..."}.
 */
public class Id implements Serializable {
    @Expose
    @SerializedName("kind")
    private String kind;
    @Expose
    @SerializedName("videoId")
    private String videoId;

    public String getVideoId() {
        return videoId;
    }
}
