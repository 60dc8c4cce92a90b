package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * count and player_id are boxed and may be null. player_id is a Long here, while team_id in
 * TopTeamDetail is an Integer.
 */
public class TopPlayerDetail implements Serializable {

    @a_2
    @c_2("count")
    private Integer count;
    @a_2
    @c_2("player_id")
    private Long player_id;
    @a_2
    @c_2("player_name")
    private String player_name;
    @a_2
    @c_2("type")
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
