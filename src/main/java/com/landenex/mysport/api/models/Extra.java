package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Every field, including latitude and longitude, is a String. Coordinates must be parsed, for
 * example with Double.parseDouble, before use. That call throws NumberFormatException on
 * non-numeric text and NullPointerException on null. No setter validates its value.
 */
public class Extra implements Serializable {
        @a_2
        @c_2("continent")
        private String continent;
        @a_2
        @c_2("fifa")
        private String fifa;
        @a_2
        @c_2("iso")
        private String iso;
        @a_2
        @c_2("latitude")
        private String latitude;
        @a_2
        @c_2("longitude")
        private String longitude;
        @a_2
        @c_2("sub_region")
        private String sub_region;
        @a_2
        @c_2("world_region")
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
