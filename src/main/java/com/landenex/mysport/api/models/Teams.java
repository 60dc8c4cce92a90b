package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class Teams implements Serializable {
    /**
     * Unlike most models here, no field carries Expose, and id has no SerializedName string at all.
     */
    @SerializedName("team_flag")
    String flagImage;
    /**
     * This is a primitive int, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    int id;
    @SerializedName("team_name")
    String name;

    public String getFlagImage() {
        return flagImage;
    }

    public void setFlagImage(String flagImage) {
        this.flagImage = flagImage;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
