/*
 * Holds one season record as Gson reads it from JSON: each field is filled from the key in its
 * @SerializedName, and @Expose keeps it included when Gson is built to require that mark. Every
 * field is a boxed or reference type, so a key missing from the JSON leaves null rather than zero
 * or false.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeasonsData implements Serializable {

    /**
     * Typed as Object, so Gson keeps whatever JSON type arrives: a number such as 7 comes back as
     * the Double 7.0, a string as a String, and null stays null; check the type before casting.
     */
    @SerializedName("current_round_id")
    @Expose
    private Object current_round_id;
    @SerializedName("current_stage_id")
    @Expose
    private Integer current_stage_id;
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("is_current_season")
    @Expose
    private Boolean is_current_season;
    @SerializedName("league_id")
    @Expose
    private  Integer league_id;
    @SerializedName("name")
    @Expose
    private String name;

    public Object getCurrent_round_id() {
        return current_round_id;
    }

    public Integer getCurrent_stage_id() {
        return current_stage_id;
    }

    public Integer getId() {
        return id;
    }

    public Boolean getIs_current_season() {
        return is_current_season;
    }

    public Integer getLeague_id() {
        return league_id;
    }

    public String getName() {
        return name;
    }

    public void setCurrent_round_id(Object current_round_id) {
        this.current_round_id = current_round_id;
    }

    public void setCurrent_stage_id(Integer current_stage_id) {
        this.current_stage_id = current_stage_id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setIs_current_season(Boolean is_current_season) {
        this.is_current_season = is_current_season;
    }

    public void setLeague_id(Integer league_id) {
        this.league_id = league_id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
