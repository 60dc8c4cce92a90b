/*
 * Carries a team as parsed from JSON together with two values set only in code, a selected flag
 * and a priority. The Gson-mapped fields take their values from the keys in @SerializedName and
 * use Long for ids and counts, so values past the int range still fit; missing keys leave them
 * null.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SelectedTeam implements Serializable {

    @Expose
    @SerializedName("country_id")
    private Long country_id;
    @Expose
    @SerializedName("founded")
    private Long founded;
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
     * Boxed Boolean: an absent key gives null, and unboxing null in a condition throws
     * NullPointerException, so compare with Boolean.TRUE.equals instead.
     */
    @Expose
    @SerializedName("national_team")
    private Boolean national_team;
    @Expose
    @SerializedName("news_team_id")
    private Long news_team_id;

    @Expose
    @SerializedName("season_id")
    private Long season_id;
    @Expose
    @SerializedName("short_code")
    private String short_code;
    @Expose
    @SerializedName("twitter")
    private String twitter;
    @Expose
    @SerializedName("venue_id")
    private Long venue_id;

    /**
     * Filled from the JSON key "_id" as a String, separate from the "id" key, which maps to the
     * Long id field above.
     */
    @SerializedName("_id")
    @Expose
    private String _id;



    public Long getCountry_id() {
        return country_id;
    }

    public Long getFounded() {
        return founded;
    }

    public Long getId() {
        return id;
    }

    public Long getLegacy_id() {
        return legacy_id;
    }

    public String getLogo_path() {
        return logo_path;
    }

    public String getName() {
        return name;
    }

    public Boolean getNational_team() {
        return national_team;
    }

    public Long getNews_team_id() {
        return news_team_id;
    }




    public Long getSeason_id() {
        return season_id;
    }

    public String getShort_code() {
        return short_code;
    }

    public String getTwitter() {
        return twitter;
    }

    public Long getVenue_id() {
        return venue_id;
    }

    public void setCountry_id(Long country_id) {
        this.country_id = country_id;
    }

    public void setFounded(Long founded) {
        this.founded = founded;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLegacy_id(Long legacy_id) {
        this.legacy_id = legacy_id;
    }

    public void setLogo_path(String logo_path) {
        this.logo_path = logo_path;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNational_team(Boolean national_team) {
        this.national_team = national_team;
    }

    public void setNews_team_id(Long news_team_id) {
        this.news_team_id = news_team_id;
    }


    public void setSeason_id(Long season_id) {
        this.season_id = season_id;
    }

    public void setShort_code(String short_code) {
        this.short_code = short_code;
    }

    public void setTwitter(String twitter) {
        this.twitter = twitter;
    }

    public void setVenue_id(Long venue_id) {
        this.venue_id = venue_id;
    }



    public boolean isSelected() {
        return isSelected;
    }

    boolean isSelected=false;

    private int priority;
    /**
     * Stores the flag that isSelected returns; nothing else in the class reads or changes it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getPriority() {
        priority = 1000;
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
