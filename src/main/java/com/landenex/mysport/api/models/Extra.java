/*
 * Holds the extra details attached to a CountryData: continent, two regional names, two codes and
 * a pair of coordinates. All of them are text read by Gson from the SerializedName keys, and the
 * getters return them unchanged.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Extra implements Serializable {
        @Expose
        @SerializedName("continent")
        private String continent;
        /**
         * fifa and iso are kept as raw strings; the class checks neither their length nor their
         * case.
         */
        @Expose
        @SerializedName("fifa")
        private String fifa;
        @Expose
        @SerializedName("iso")
        private String iso;
        /**
         * latitude and longitude are Strings, so any map or distance code must parse them.
         * Double.parseDouble(latitude) throws NumberFormatException on non-numeric text and
         * NullPointerException when the key was missing.
         */
        @Expose
        @SerializedName("latitude")
        private String latitude;
        @Expose
        @SerializedName("longitude")
        private String longitude;
        /**
         * sub_region and world_region are independent free-text fields, and nothing enforces any
         * link between them.
         */
        @Expose
        @SerializedName("sub_region")
        private String sub_region;
        @Expose
        @SerializedName("world_region")
        private String world_region;

    public String getContinent() {
        return continent;
    }

    public String getFifa() {
        return fifa;
    }

    public String getIso() {
        return iso;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getSub_region() {
        return sub_region;
    }

    public String getWorld_region() {
        return world_region;
    }

    public void setContinent(String continent) {
        this.continent = continent;
    }

    public void setFifa(String fifa) {
        this.fifa = fifa;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setSub_region(String sub_region) {
        this.sub_region = sub_region;
    }

    public void setWorld_region(String world_region) {
        this.world_region = world_region;
    }
}
