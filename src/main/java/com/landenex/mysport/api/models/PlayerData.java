package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Every field is a boxed number, a string or an object, so any of them can be null until set.
 */
public class PlayerData implements Serializable {


    /**
     * Ids are Long while position_id is Integer; unboxing a null id into a primitive throws.
     */
    @a_2
    @c_2("player_id")
    private Long player_id;
    @a_2
    @c_2("country_id")
    private Long country_id;
    /**
     * position_id and position are stored separately, and nothing keeps them in agreement when one
     * is changed.
     */
    @a_2
    @c_2("position_id")
    private Integer position_id;
    @a_2
    @c_2("common_name")
    private String common_name;
    @a_2
    @c_2("firstname")
    private String firstname;
    @a_2
    @c_2("lastname")
    private String lastname;
    @a_2
    @c_2("fullname")
    private String fullname;
    /**
     * Birthdate, height and weight are raw strings. They are not parsed or validated here, so
     * their format is whatever was stored.
     */
    @a_2
    @c_2("birthdate")
    private String birthdate;
    @a_2
    @c_2("birthcountry")
    private String birthcountry;
    @a_2
    @c_2("birthplace")
    private String birthplace;
    @a_2
    @c_2("height")
    private String height;
    @a_2
    @c_2("weight")
    private String weight;
    @a_2
    @c_2("nationality")
    private String nationality;
    /**
     * Like position_id and position, team_id and the team object are independent; setting one does
     * not update the other.
     */
    @a_2
    @c_2("team_id")
    private Long team_id;
    @a_2
    @c_2("position")
    private Position position;
    @a_2
    @c_2("team")
    private Team team;
    /**
     * stats holds a list of SquadData through PlayerStats, and that inner list may itself be null.
     */
    @a_2
    @c_2("stats")
    private PlayerStats stats;

    @a_2
    @c_2("image_path")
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
