/*
 * Describes one scheduled match with id, date and time strings, two team entries, a result entry
 * and a venue. It also parses dates and provides a comparator that orders matches by day.
 * TeamSorter calls getMatchDateFormate on both dates at every comparison.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class Matches implements Serializable {
    int match_id;
    String match_date;
    String match_time;

    @SerializedName("match_team1")
    MatchGroupMapper team1;
    @SerializedName("match_team2")
    MatchGroupMapper team2;
    @SerializedName("result")
    MatchGroupMapper resultTeam;

    MatchPlaces match_place;

    public int getMatch_id() {
        return match_id;
    }

    public String getMatch_date() {
        return match_date;
    }

    public String getMatch_time() {
        return match_time;
    }

    public MatchGroupMapper getTeam1() {
        return team1;
    }

    public MatchGroupMapper getTeam2() {
        return team2;
    }

    public MatchGroupMapper getResultTeam() {
        return resultTeam;
    }

    public MatchPlaces getMatch_place() {
        return match_place;
    }

    public void setMatch_id(int match_id) {
        this.match_id = match_id;
    }

    public void setMatch_date(String match_date) {
        this.match_date = match_date;
    }

    public void setMatch_time(String match_time) {
        this.match_time = match_time;
    }

    public void setTeam1(MatchGroupMapper team1) {
        this.team1 = team1;
    }

    public void setTeam2(MatchGroupMapper team2) {
        this.team2 = team2;
    }

    public void setResultTeam(MatchGroupMapper resultTeam) {
        this.resultTeam = resultTeam;
    }

    public void setMatch_place(MatchPlaces match_place) {
        this.match_place = match_place;
    }

    /**
     * Parses day.month.four-digit-year text with a new formatter on each call. If parsing throws,
     * it prints the stack trace and returns the current time, so such a match sorts as if it were
     * played now.
     */
    public static Date getMatchDateFormate(String date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
            return format.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new Date();

    }

    /**
     * Orders by date only, earliest first. match_time is ignored, so two matches on the same day
     * compare equal, and a stable sort such as Collections.sort keeps their input order.
     */
    public static class TeamSorter implements Comparator<Matches> {
        @Override
        public int compare(Matches o1, Matches o2) {
            return getMatchDateFormate(o1.getMatch_date()).compareTo(getMatchDateFormate(o2.getMatch_date()));
        }
    }
}
