/*
 * Gson writes the field by reflection, and getData returns that same PlayerData instance, not a
 * copy.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wraps a single PlayerData, {"data": {...}}. getData returns null when the key is absent.
 */
public class Player implements Serializable {
    @Expose
    @SerializedName("data")
    private PlayerData data;

    public PlayerData getData() {
        return data;
    }
}
