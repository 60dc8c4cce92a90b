/*
 * Gson builds both levels by reflection: the outer object holds a PositionData, which holds the id
 * and the name. Only the name is read back, so callers go through getData, check it for null, then
 * call getName.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A player's position, {"data": {"id": 4, "name": "Attacker"}}. getData returns null when the key
 * is absent.
 */
public class Position implements Serializable {
    @Expose
    @SerializedName("data")
    private PositionData data;

    public PositionData getData() {
        return data;
    }

    /**
     * The position entry itself.
     */
    public static class PositionData implements Serializable {
        @Expose
        @SerializedName("id")
        private Long id;
        @Expose
        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }
}
