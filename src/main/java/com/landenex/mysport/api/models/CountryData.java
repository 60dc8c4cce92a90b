/*
 * Holds a country's Integer id, its name and an Extra object, each mapped by Gson from its
 * SerializedName key. Country wraps one of these under "data".
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryData implements Serializable {
        /**
         * extra is null when the key is absent, so check it before reading its fields.
         */
        @Expose
        @SerializedName("extra")
        private Extra extra;
        @Expose
        @SerializedName("id")
        private Integer id;
        @Expose
        @SerializedName("name")
        private String name;

    public Extra getExtra() {
        return extra;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setExtra(Extra extra) {
        this.extra = extra;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
