/*
 * Describes one player: numeric ids for the player, country, position and team; name and birth
 * details; height and weight as text; an image path; and nested objects for the position, the team
 * and the statistics. Ids and nested objects are stored side by side and never cross-checked, so
 * position_id and position, or team_id and team, can disagree, or one can be null. Every field is
 * an annotated wrapper or String with a plain accessor and no derived value.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PlayerData implements Serializable {


    /**
     * Long ids accept values beyond int's range of about 2.1 billion. Each is null when absent,
     * and unboxing a null into long throws NullPointerException.
     */
    @Expose
    @SerializedName("player_id")
    private Long player_id;
    @Expose
    @SerializedName("country_id")
    private Long country_id;
    @Expose
    @SerializedName("position_id")
    private Integer position_id;
    /**
     * common_name, firstname, lastname and fullname are independent strings. fullname is not built
     * from the parts, so a caller wanting a fallback must choose one itself.
     */
    @Expose
    @SerializedName("common_name")
    private String common_name;
    @Expose
    @SerializedName("firstname")
    private String firstname;
    @Expose
    @SerializedName("lastname")
    private String lastname;
    @Expose
    @SerializedName("fullname")
    private String fullname;
    @Expose
    @SerializedName("birthdate")
    private String birthdate;
    @Expose
    @SerializedName("birthcountry")
    private String birthcountry;
    @Expose
    @SerializedName("birthplace")
    private String birthplace;
    /**
     * Height and weight are text, so any unit suffix arrives unchanged, and numeric use requires
     * parsing by the caller.
     */
    @Expose
    @SerializedName("height")
    private String height;
    @Expose
    @SerializedName("weight")
    private String weight;
    @Expose
    @SerializedName("nationality")
    private String nationality;
    @Expose
    @SerializedName("team_id")
    private Long team_id;
    /**
     * The Position object sits alongside position_id; no lookup by id is done here.
     */
    @Expose
    @SerializedName("position")
    private Position position;
    @Expose
    @SerializedName("team")
    private Team team;
    /**
     * Statistics arrive wrapped in PlayerStats, whose list sits under the "data" key, so an entry
     * is reached through getStats().getData().get(i) after null checks on both.
     */
    @Expose
    @SerializedName("stats")
    private PlayerStats stats;

    /**
     * image_path is kept as given; nothing here resolves or loads it.
     */
    @Expose
    @SerializedName("image_path")
    private String image_path;

    public String getBirthcountry() {
        return birthcountry;
    }

    public String getBirthdate() {
        return birthdate;
    }

    public String getBirthplace() {
        return birthplace;
    }

    public String getCommon_name() {
        return common_name;
    }

    public Long getCountry_id() {
        return country_id;
    }

    public String getFirstname() {
        return firstname;
    }

    public String getFullname() {
        return fullname;
    }

    public String getHeight() {
        return height;
    }

    public String getImage_path() {
        return image_path;
    }

    public String getLastname() {
        return lastname;
    }

    public String getNationality() {
        return nationality;
    }

    public Long getPlayer_id() {
        return player_id;
    }

    public Position getPosition() {
        return position;
    }

    public Integer getPosition_id() {
        return position_id;
    }

    public PlayerStats getStats() {
        return stats;
    }

    public Team getTeam() {
        return team;
    }

    public Long getTeam_id() {
        return team_id;
    }

    public String getWeight() {
        return weight;
    }

    public void setBirthcountry(String birthcountry) {
        this.birthcountry = birthcountry;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public void setBirthplace(String birthplace) {
        this.birthplace = birthplace;
    }

    public void setCommon_name(String common_name) {
        this.common_name = common_name;
    }

    public void setCountry_id(Long country_id) {
        this.country_id = country_id;
    }

    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public void setPlayer_id(Long player_id) {
        this.player_id = player_id;
    }

    public void setPosition(Position position) {
        this.position = position;
    }

    public void setPosition_id(Integer position_id) {
        this.position_id = position_id;
    }

    public void setStats(PlayerStats stats) {
        this.stats = stats;
    }

    public void setTeam(Team team) {
        this.team = team;
    }

    public void setTeam_id(Long team_id) {
        this.team_id = team_id;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }


}
