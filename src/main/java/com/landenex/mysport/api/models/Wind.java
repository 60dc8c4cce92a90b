/*
 * Both fields are written only by Gson reflection and have no getters here; degree stays null when
 * its key is missing.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wind part of a Weather_report. speed is kept as the text sent, for example "3.6 m/s".
 */
public class Wind implements Serializable {
    @Expose
    @SerializedName("speed")
    private String speed;
    @Expose
    @SerializedName("degree")
    private Integer degree;
}
