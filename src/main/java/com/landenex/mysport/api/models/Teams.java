package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.c_2;

public class Teams implements Serializable {
    /**
     * Unlike most models here, no field carries a_2, and id has no c_2 string at all.
     */
    @c_2("team_flag")
    String flagImage;
    /**
     * This is a primitive int, so an unset id reads as 0 and cannot be told apart from a real 0.
     */
    int id;
    @c_2("team_name")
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
