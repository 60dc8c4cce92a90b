/*
 * Both fields come only from Gson reflection and have no getters here; a missing key leaves its
 * field null.
 */
package com.landenex.mysport.api.models.news;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model of a news team entry inside a NewsLeague: its name and the feed path of its
 * news.
 */
public class Team implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("api")
    @Expose
    private String api;
}
