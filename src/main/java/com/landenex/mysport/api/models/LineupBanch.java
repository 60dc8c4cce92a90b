/*
 * Pairs a Bench object with a BenchLineup object, read by Gson from the keys "bench" and "lineup";
 * either is null when its key is absent.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LineupBanch implements Serializable {
        @Expose
        @SerializedName("bench")
        private Bench bench;
        /**
         * This field is named lineup, but its type is BenchLineup, not Lineup.
         */
        @Expose
        @SerializedName("lineup")
        private BenchLineup lineup;

    public Bench getBench() {
        return bench;
    }

    public BenchLineup getLineup() {
        return lineup;
    }

    public void setBench(Bench bench) {
        this.bench = bench;
    }

    public void setLineup(BenchLineup lineup) {
        this.lineup = lineup;
    }
}
