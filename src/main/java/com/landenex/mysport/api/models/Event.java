/*
 * Holds one match event with every value kept as the text Gson read from the JSON keys: ids,
 * minute, extra minute, player, assist, team, result and type. EventsData carries overlapping data
 * with Long ids and an Integer minute, so code that moves values between the two must convert each
 * one. Nothing here parses, checks or defaults a field.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Event implements Serializable {
        @Expose
        @SerializedName("assist")
        private String assist;
        /**
         * assist and assist_id, like player and player_id, are separate fields; setting one of a
         * pair leaves the other unchanged.
         */
        @Expose
        @SerializedName("assist_id")
        private String assist_id;
        /**
         * extra_min and minute are Strings, so any arithmetic needs parsing first, and a missing
         * key leaves null rather than a number.
         */
        @Expose
        @SerializedName("extra_min")
        private String extra_min;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("minute")
        private String minute;
        @Expose
        @SerializedName("player")
        private String player;
        @Expose
        @SerializedName("player_id")
        private String player_id;
        @Expose
        @SerializedName("result")
        private String result;
        /**
         * team is stored as free text, whereas EventsData identifies the side by team_id.
         */
        @Expose
        @SerializedName("team")
        private String team;
        /**
         * type and result are raw text with no set of allowed values defined here, and
         * String.equals compares them case-sensitively.
         */
        @Expose
        @SerializedName("type")
        private String type;

    public String getAssist() {
        return assist;
    }

    public String getAssist_id() {
        return assist_id;
    }

    public String getExtra_min() {
        return extra_min;
    }

    public String getId() {
        return id;
    }

    public String getMinute() {
        return minute;
    }

    public String getPlayer() {
        return player;
    }

    public String getPlayer_id() {
        return player_id;
    }

    public String getResult() {
        return result;
    }

    public String getTeam() {
        return team;
    }

    public String getType() {
        return type;
    }

    public void setAssist(String assist) {
        this.assist = assist;
    }

    public void setAssist_id(String assist_id) {
        this.assist_id = assist_id;
    }

    public void setExtra_min(String extra_min) {
        this.extra_min = extra_min;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }

    public void setPlayer(String player) {
        this.player = player;
    }

    public void setPlayer_id(String player_id) {
        this.player_id = player_id;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setType(String type) {
        this.type = type;
    }
}
