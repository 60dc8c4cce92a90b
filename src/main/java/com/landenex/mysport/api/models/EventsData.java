/*
 * Holds one match event with typed values: Long ids for the event, fixture and players, an Integer
 * minute, and text for names, result, team_id and type. Three fields, extra_minute, injuried and
 * reason, are declared Object, so Gson picks their runtime type from whatever JSON value arrives.
 * The class only stores values, so callers must test and cast those three before use.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EventsData implements Serializable {
        /**
         * Declared Object, so Gson's default handling turns a JSON number into a Double, text into
         * a String, a boolean into a Boolean and null into null. For example, extra_minute 3
         * arrives as Double 3.0, and casting it to Integer throws ClassCastException.
         */
        @Expose
        @SerializedName("extra_minute")
        private Object extra_minute;
        @Expose
        @SerializedName("fixture_id")
        private Long fixture_id;
        @Expose
        @SerializedName("id")
        private Long id;
        /**
         * The same rule holds for injuried and reason: the kind of JSON value decides the Java
         * type, so test with instanceof before casting.
         */
        @Expose
        @SerializedName("injuried")
        private Object injuried;
        /**
         * Integer rather than int, so a missing minute stays null; unboxing it for sorting or
         * arithmetic without a check throws NullPointerException.
         */
        @Expose
        @SerializedName("minute")
        private Integer minute;
        @Expose
        @SerializedName("player_id")
        private Long player_id;
        @Expose
        @SerializedName("player_name")
        private String player_name;
        @Expose
        @SerializedName("reason")
        private Object reason;
        /**
         * related_player_id and related_player_name form a second id and name pair beside
         * player_id and player_name. They are set separately, and either may be null on its own.
         */
        @Expose
        @SerializedName("related_player_id")
        private Long related_player_id;
        @Expose
        @SerializedName("related_player_name")
        private String related_player_name;
        @Expose
        @SerializedName("result")
        private String result;
        /**
         * team_id is a String while fixture_id and player_id are Long, so comparing it with a
         * numeric id needs a conversion such as Long.valueOf(team_id). That call throws
         * NumberFormatException on non-numeric text.
         */
        @Expose
        @SerializedName("team_id")
        private String team_id;
        @Expose
        @SerializedName("type")
        private String type;

    public Object getExtra_minute() {
        return extra_minute;
    }

    public Long getFixture_id() {
        return fixture_id;
    }

    public Long getId() {
        return id;
    }

    public Object getInjuried() {
        return injuried;
    }

    public Integer getMinute() {
        return minute;
    }

    public Long getPlayer_id() {
        return player_id;
    }

    public String getPlayer_name() {
        return player_name;
    }

    public Object getReason() {
        return reason;
    }

    public Long getRelated_player_id() {
        return related_player_id;
    }

    public String getRelated_player_name() {
        return related_player_name;
    }

    public String getResult() {
        return result;
    }

    public String getTeam_id() {
        return team_id;
    }

    public String getType() {
        return type;
    }

    public void setExtra_minute(Object extra_minute) {
        this.extra_minute = extra_minute;
    }

    public void setFixture_id(Long fixture_id) {
        this.fixture_id = fixture_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInjuried(Object injuried) {
        this.injuried = injuried;
    }

    public void setMinute(Integer minute) {
        this.minute = minute;
    }

    public void setPlayer_id(Long player_id) {
        this.player_id = player_id;
    }

    public void setPlayer_name(String player_name) {
        this.player_name = player_name;
    }

    public void setReason(Object reason) {
        this.reason = reason;
    }

    public void setRelated_player_id(Long related_player_id) {
        this.related_player_id = related_player_id;
    }

    public void setRelated_player_name(String related_player_name) {
        this.related_player_name = related_player_name;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setTeam_id(String team_id) {
        this.team_id = team_id;
    }

    public void setType(String type) {
        this.type = type;
    }
}
