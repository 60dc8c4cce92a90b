/*
 * Carries one fixture as the JSON returns it: identifiers, status, week and season, date and time,
 * venue, competition and team ids, team names, scores per period, penalty counts, event and
 * commentary lists, and a match type and number. Every scalar is kept as a String, so numeric
 * scores must be parsed by the caller. The UTC date and time come from annotated keys. The local
 * date and time carry no annotations and hold whatever their setters last stored. No method
 * computes anything; each accessor reads or writes one field.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MatchesModel implements Serializable {


    /**
     * Both _id and id are read, from "_id" and "id"; they are separate strings, and nothing here
     * checks that they agree.
     */
    @Expose
    @SerializedName("_id")
    private String _id;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("week")
    private String week;
    @Expose
    @SerializedName("season")
    private String season;
    /**
     * Filled from the JSON key "formatted_date"; the class does no time-zone conversion between
     * this and formatted_date_local.
     */
    @Expose
    @SerializedName("formatted_date")
    private String formatted_date_utc;
    private String formatted_date_local;
    /**
     * Read from "time" and paired with formatted_date_utc; like the date, it is a plain string
     * with no parsing.
     */
    @Expose
    @SerializedName("time")
    private String time_utc;
    /**
     * Bound the same way as formatted_date_local: unannotated, so it holds a value only if Gson
     * matches it by name or setTime_local is called.
     */
    private String time_local;
    @Expose
    @SerializedName("venue")
    private String venue;
    @Expose
    @SerializedName("venue_id")
    private String venue_id;
    @Expose
    @SerializedName("venue_city")
    private String venue_city;
    /**
     * The timer is stored as the raw string; nothing here turns it into minutes.
     */
    @Expose
    @SerializedName("timer")
    private String timer;
    @Expose
    @SerializedName("comp_id")
    private String comp_id;
    @Expose
    @SerializedName("localteam_id")
    private String localteam_id;
    @Expose
    @SerializedName("visitorteam_id")
    private String visitorteam_id;
    /**
     * Scores are strings, so a missing score is null and "2" must be parsed before arithmetic;
     * Integer.parseInt on null or "" throws NumberFormatException.
     */
    @Expose
    @SerializedName("localteam_score")
    private String localteam_score;
    @Expose
    @SerializedName("visitorteam_score")
    private String visitorteam_score;
    @Expose
    @SerializedName("localteam_name")
    private String localteam_name;
    @Expose
    @SerializedName("visitorteam_name")
    private String visitorteam_name;
    /**
     * Half-time, full-time and extra-time scores are one string each, not split into local and
     * visitor numbers like the fields above.
     */
    @Expose
    @SerializedName("ht_score")
    private String ht_score;
    @Expose
    @SerializedName("ft_score")
    private String ft_score;
    @Expose
    @SerializedName("et_score")
    private String et_score;
    /**
     * Penalty counts per side, kept as strings like the other scores.
     */
    @Expose
    @SerializedName("penalty_local")
    private String penalty_local;
    @Expose
    @SerializedName("penalty_visitor")
    private String penalty_visitor;
    @Expose
    @SerializedName("last_score")
    private String last_score;
    /**
     * events and commentaries start null and stay null when their key is absent, so check before
     * iterating.
     */
    @Expose
    @SerializedName("events")
    private List<Event> events = null;
    @Expose
    @SerializedName("commentaries")
    private List<LiveCommentryModel> commentaries = null;
    /**
     * The Java name differs from the JSON key: match_group is filled from "match_type".
     */
    @Expose
    @SerializedName("match_type")
    private String match_group;
    @Expose
    @SerializedName("match_number")
    private String match_number;

    public List<LiveCommentryModel> getCommentaries() {
        return commentaries;
    }

    public String getComp_id() {
        return comp_id;
    }

    public String getEt_score() {
        return et_score;
    }

    public List<Event> getEvents() {
        return events;
    }

    public String getFormatted_date_local() {
        return formatted_date_local;
    }

    public String getFormatted_date_utc() {
        return formatted_date_utc;
    }

    public String getFt_score() {
        return ft_score;
    }

    public String getHt_score() {
        return ht_score;
    }

    public String getId() {
        return id;
    }

    public String getLast_score() {
        return last_score;
    }

    public String getLocalteam_id() {
        return localteam_id;
    }

    public String getLocalteam_name() {
        return localteam_name;
    }

    public String getLocalteam_score() {
        return localteam_score;
    }

    public String getPenalty_local() {
        return penalty_local;
    }

    public String getPenalty_visitor() {
        return penalty_visitor;
    }

    public String getSeason() {
        return season;
    }

    public String getStatus() {
        return status;
    }

    public String getTime_local() {
        return time_local;
    }

    public String getTime_utc() {
        return time_utc;
    }

    public String getTimer() {
        return timer;
    }

    public String getVenue() {
        return venue;
    }

    public String getVenue_city() {
        return venue_city;
    }

    public String getVenue_id() {
        return venue_id;
    }

    public String getVisitorteam_id() {
        return visitorteam_id;
    }

    public String getVisitorteam_name() {
        return visitorteam_name;
    }

    public String getVisitorteam_score() {
        return visitorteam_score;
    }

    public String getWeek() {
        return week;
    }

    public String get_id() {
        return _id;
    }

    public void setCommentaries(List<LiveCommentryModel> commentaries) {
        this.commentaries = commentaries;
    }

    public void setComp_id(String comp_id) {
        this.comp_id = comp_id;
    }

    public void setEt_score(String et_score) {
        this.et_score = et_score;
    }

    public void setEvents(List<Event> events) {
        this.events = events;
    }

    /**
     * This is the only writer of the local date in this class, and its value is independent of
     * formatted_date_utc.
     */
    public void setFormatted_date_local(String formatted_date_local) {
        this.formatted_date_local = formatted_date_local;
    }

    public void setFormatted_date_utc(String formatted_date_utc) {
        this.formatted_date_utc = formatted_date_utc;
    }

    public void setFt_score(String ft_score) {
        this.ft_score = ft_score;
    }

    public void setHt_score(String ht_score) {
        this.ht_score = ht_score;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLast_score(String last_score) {
        this.last_score = last_score;
    }

    public void setLocalteam_id(String localteam_id) {
        this.localteam_id = localteam_id;
    }

    public void setLocalteam_name(String localteam_name) {
        this.localteam_name = localteam_name;
    }

    public void setLocalteam_score(String localteam_score) {
        this.localteam_score = localteam_score;
    }

    public void setPenalty_local(String penalty_local) {
        this.penalty_local = penalty_local;
    }

    public void setPenalty_visitor(String penalty_visitor) {
        this.penalty_visitor = penalty_visitor;
    }

    public void setSeason(String season) {
        this.season = season;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTime_local(String time_local) {
        this.time_local = time_local;
    }

    public void setTime_utc(String time_utc) {
        this.time_utc = time_utc;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setVenue_city(String venue_city) {
        this.venue_city = venue_city;
    }

    public void setVenue_id(String venue_id) {
        this.venue_id = venue_id;
    }

    public void setVisitorteam_id(String visitorteam_id) {
        this.visitorteam_id = visitorteam_id;
    }

    public void setVisitorteam_name(String visitorteam_name) {
        this.visitorteam_name = visitorteam_name;
    }

    public void setVisitorteam_score(String visitorteam_score) {
        this.visitorteam_score = visitorteam_score;
    }

    public void setWeek(String week) {
        this.week = week;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

}
