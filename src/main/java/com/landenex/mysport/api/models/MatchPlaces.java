/*
 * Describes a venue: an id, latitude and longitude as text, city facts, the club, capacity, the
 * year the stadium was built and an image reference, all with plain accessors. Most fields start
 * as an empty string or 0. Gson builds the object through the implicit no-argument constructor, so
 * those starting values remain whenever their key is missing. Numbers such as capacity and
 * population are kept as strings, so any arithmetic needs parsing first.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class MatchPlaces implements Serializable {

    int id;
    @SerializedName("lat")
    String latitude;
    @SerializedName("long")
    String longitude;
    String city_name = "";
    String city_arena = "";
    /**
     * A missing key leaves 0 here, so callers that show it cannot tell an absent year from an
     * actual zero.
     */
    int city_founded = 0;
    String city_population = "";
    String city_timezone = "";
    String city_temp = "";
    String city_dist_moscow = "";
    String club = "";
    /**
     * Capacity is text; Integer.parseInt on "" or on text containing separators throws
     * NumberFormatException, so parse with care.
     */
    String capacity = "";
    int stadium_built = 0;
    String stadium_image = "";
    String city_about = "";

    public String getCapacity() {
        return capacity;
    }

    public String getCity_about() {
        return city_about;
    }

    public String getCity_arena() {
        return city_arena;
    }

    public String getCity_dist_moscow() {
        return city_dist_moscow;
    }

    public int getCity_founded() {
        return city_founded;
    }

    public String getCity_name() {
        return city_name;
    }

    public String getCity_population() {
        return city_population;
    }

    public String getCity_temp() {
        return city_temp;
    }

    public String getCity_timezone() {
        return city_timezone;
    }

    public String getClub() {
        return club;
    }

    public int getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getStadium_built() {
        return stadium_built;
    }

    public String getStadium_image() {
        return stadium_image;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCity_about(String city_about) {
        this.city_about = city_about;
    }

    public void setCity_arena(String city_arena) {
        this.city_arena = city_arena;
    }

    public void setCity_dist_moscow(String city_dist_moscow) {
        this.city_dist_moscow = city_dist_moscow;
    }

    public void setCity_founded(int city_founded) {
        this.city_founded = city_founded;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCity_population(String city_population) {
        this.city_population = city_population;
    }

    public void setCity_temp(String city_temp) {
        this.city_temp = city_temp;
    }

    public void setCity_timezone(String city_timezone) {
        this.city_timezone = city_timezone;
    }

    public void setClub(String club) {
        this.club = club;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setStadium_built(int stadium_built) {
        this.stadium_built = stadium_built;
    }

    public void setStadium_image(String stadium_image) {
        this.stadium_image = stadium_image;
    }
}
