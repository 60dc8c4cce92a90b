/*
 * Holds one league's details as Gson reads them: ids, name, priority, Boolean flags, a Coverage
 * object, a nested Country, and an isSelected flag that has no Expose annotation. League wraps one
 * instance under "data". Reading the country name takes two hops,
 * getCountry().getData().getName(), and either hop can return null.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LeagueData implements Serializable {
        /**
         * country is the Country wrapper, not CountryData, and country_id is stored apart from it.
         * Its id is an Integer while country_id is a Long, and
         * Long.valueOf(5).equals(Integer.valueOf(5)) is false, so compare them with longValue().
         */
        @Expose
        @SerializedName("country")
        private Country country;
        @Expose
        @SerializedName("country_id")
        private Long country_id;
        @Expose
        @SerializedName("coverage")
        private Coverage coverage;
        /**
         * The three current_* ids are independent Longs; each may be null and none is checked
         * against the others.
         */
        @Expose
        @SerializedName("current_round_id")
        private Long current_round_id;
        @Expose
        @SerializedName("current_season_id")
        private Long current_season_id;
        @Expose
        @SerializedName("current_stage_id")
        private Long current_stage_id;
        @Expose
        @SerializedName("id")
        private Long id;
        /**
         * is_cup and live_standings are boxed Booleans, so a missing key leaves null;
         * Boolean.TRUE.equals(...) tests them without unboxing.
         */
        @Expose
        @SerializedName("is_cup")
        private Boolean is_cup;
        @Expose
        @SerializedName("legacy_id")
        private Long legacy_id;
        @Expose
        @SerializedName("live_standings")
        private Boolean live_standings;
        @Expose
        @SerializedName("name")
        private String name;
        /**
         * priority may be null, so sorting leagues with
         * Comparator.comparing(LeagueData::getPriority) or unboxing it throws NullPointerException
         * on a null entry.
         */
        @Expose
        @SerializedName("priority")
        private Integer priority;
        /**
         * isSelected has no SerializedName annotation and is package-private, so classes in this package can
         * change it directly as well as through setSelected. It starts false on each new instance.
         * It is not transient, so Java serialization carries it with the other fields.
         */
        boolean isSelected = false;

    public Country getCountry() {
        return country;
    }

    public Long getCountry_id() {
        return country_id;
    }

    public Coverage getCoverage() {
        return coverage;
    }

    public Long getCurrent_round_id() {
        return current_round_id;
    }

    public Long getCurrent_season_id() {
        return current_season_id;
    }

    public Long getCurrent_stage_id() {
        return current_stage_id;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIs_cup() {
        return is_cup;
    }

    public Long getLegacy_id() {
        return legacy_id;
    }

    public Boolean getLive_standings() {
        return live_standings;
    }

    public String getName() {
        return name;
    }

    public Integer getPriority() {
        return priority;
    }

    /**
     * Without Expose, Gson fills isSelected from an "isSelected" key only when it is not built
     * with excludeFieldsWithoutExposeAnnotation; otherwise a parsed league reports false until
     * setSelected(true).
     */
    public boolean isSelected() {
        return isSelected;
    }

    public void setCountry(Country country) {
        this.country = country;
    }

    public void setCountry_id(Long country_id) {
        this.country_id = country_id;
    }

    public void setCoverage(Coverage coverage) {
        this.coverage = coverage;
    }

    public void setCurrent_round_id(Long current_round_id) {
        this.current_round_id = current_round_id;
    }

    public void setCurrent_season_id(Long current_season_id) {
        this.current_season_id = current_season_id;
    }

    public void setCurrent_stage_id(Long current_stage_id) {
        this.current_stage_id = current_stage_id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIs_cup(Boolean is_cup) {
        this.is_cup = is_cup;
    }

    public void setLegacy_id(Long legacy_id) {
        this.legacy_id = legacy_id;
    }

    public void setLive_standings(Boolean live_standings) {
        this.live_standings = live_standings;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    /**
     * Changes only this instance; a copy already written by Java serialization keeps the value it
     * had when it was written.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
