/*
 * Gathers one document's data in a single object: an id, a match id, a list of Comment entries, a
 * Lineup, MatchStats and Subs. Gson fills each part from its key, and consumers read them through
 * the getters. The class does not link, order or filter the parts.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LiveCommentryModel implements Serializable {

        /**
         * id is annotated with "_id" and matchId with "match_id". These are the only fields in
         * this class whose names differ from their SerializedName strings.
         */
        @Expose
        @SerializedName("_id")
        private String id;
        /**
         * comments starts null and stays null when the key is absent. Each Comment keeps minute as
         * text, so ordering by time means parsing it; as text, "9" sorts after "45".
         */
        @Expose
        @SerializedName("comments")
        private List<Comment> comments = null;
        /**
         * The Lineup's own two lists may each be null, so getLineup().getLocalteam() needs two
         * null checks.
         */
        @Expose
        @SerializedName("lineup")
        private Lineup lineup;
        @Expose
        @SerializedName("match_id")
        private String matchId;
        /**
         * matchStats and subs are null when their keys are missing.
         */
        @Expose
        @SerializedName("match_stats")
        private MatchStats matchStats;
        @Expose
        @SerializedName("subs")
        private Subs subs;

    public List<Comment> getComments() {
        return comments;
    }

    public String getId() {
        return id;
    }

    public Lineup getLineup() {
        return lineup;
    }

    public String getMatchId() {
        return matchId;
    }

    public MatchStats getMatchStats() {
        return matchStats;
    }

    public Subs getSubs() {
        return subs;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLineup(Lineup lineup) {
        this.lineup = lineup;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStats(MatchStats matchStats) {
        this.matchStats = matchStats;
    }

    public void setSubs(Subs subs) {
        this.subs = subs;
    }
}
