/*
 * Gson fills the three fields by reflection. publishedAt comes back as raw text, so parsing or
 * formatting it is left to callers, and getThumbnails is null when its key is absent.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Snippet part of a video Item. publishedAt is the text sent, for example
 * "2025-01-18T18:00:00.000Z".
 */
public class Snippet implements Serializable {
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("publishedAt")
    private String publishedAt;
    @Expose
    @SerializedName("thumbnails")
    private Thumbnails thumbnails;

    public String getTitle() {
        return title;
    }

    public String getPublishedAt() {
        return publishedAt;
    }

    public Thumbnails getThumbnails() {
        return thumbnails;
    }
}
