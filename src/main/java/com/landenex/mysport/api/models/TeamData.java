/*
 * Carries one team's fields as Gson maps them from JSON: ids as Long, founded as Integer, text
 * fields as String and national_team as Boolean. Boxed types let each field stay null when its key
 * is missing, rather than turning into zero or false. The nested squad field links to TeamSquad,
 * so a team record can carry its player list in the same parse. Accessor names keep the
 * underscores of the field names, such as getCountry_id.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamData implements Serializable {

    @Expose
    @SerializedName("country_id")
    private Long country_id;
    /**
     * Integer rather than int; Gson leaves it null when founded is absent or JSON null.
     */
    @Expose
    @SerializedName("founded")
    private Integer founded;
    @Expose
    @SerializedName("id")
    private Long id;
    @Expose
    @SerializedName("legacy_id")
    private Long legacy_id;
    @Expose
    @SerializedName("logo_path")
    private String logo_path;
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * A Boolean, so getNational_team may return null; unboxing it in a boolean condition then
     * throws NullPointerException.
     */
    @Expose
    @SerializedName("national_team")
    private Boolean national_team;
    @Expose
    @SerializedName("season_id")
    private Long season_id;
    @Expose
    @SerializedName("short_code")
    private String short_code;
    /**
     * Stays null unless the JSON holds a squad object; reading getSquad().getData() needs a null
     * check at both levels.
     */
    @Expose
    @SerializedName("squad")
    private TeamSquad squad;
    @Expose
    @SerializedName("twitter")
    private String twitter;
    @Expose
    @SerializedName("venue_id")
    private Long venue_id;

    public Long getCountry_id() {
        return country_id;
    }

    public void setCountry_id(Long country_id) {
        this.country_id = country_id;
    }

    public Integer getFounded() {
        return founded;
    }

    public void setFounded(Integer founded) {
        this.founded = founded;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLegacy_id() {
        return legacy_id;
    }

    public void setLegacy_id(Long legacy_id) {
        this.legacy_id = legacy_id;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getNational_team() {
        return national_team;
    }

    public void setNational_team(Boolean national_team) {
        this.national_team = national_team;
    }

    public Long getSeason_id() {
        return season_id;
    }

    public void setSeason_id(Long season_id) {
        this.season_id = season_id;
    }

    public String getShort_code() {
        return short_code;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public TeamSquad getSquad() {
        return squad;
    }

    public void setSquad(TeamSquad squad) {
        this.squad = squad;
    }

    public String getTwitter() {
        return twitter;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public Long getVenue_id() {
        return venue_id;
    }

    public void setVenue_id(Long venue_id) {
        this.venue_id = venue_id;
    }

}
