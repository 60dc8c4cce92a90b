/*
 * One player's entry in a category: a count, the player's Long id and name, and its own type
 * string. All fields are boxed, so count may be null when the key is missing; unboxing it for sums
 * or sorting then throws NullPointerException.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopPlayerDetail implements Serializable {

    @Expose
    @SerializedName("count")
    private Integer count;
    @Expose
    @SerializedName("player_id")
    private Long player_id;
    @Expose
    @SerializedName("player_name")
    private String player_name;
    @Expose
    @SerializedName("type")
    private String type;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Long getPlayer_id() {
        return player_id;
    }

    public void setPlayer_id(Long player_id) {
        this.player_id = player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
