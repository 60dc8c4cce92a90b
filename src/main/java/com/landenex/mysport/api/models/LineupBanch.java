package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Pairs a Bench with a BenchLineup. Both stay null until set, so check them before dereferencing
 * either.
 */
public class LineupBanch implements Serializable {
        @a_2
        @c_2("bench")
        private Bench bench;
        @a_2
        @c_2("lineup")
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
