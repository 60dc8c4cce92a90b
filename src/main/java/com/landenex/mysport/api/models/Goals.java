package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * scored and conceded are boxed Integers that stay null until set, and unboxing null throws
 * NullPointerException.
 */
public class Goals implements Serializable {
        @a_2
        @c_2("conceded")
        private Integer conceded;
        @a_2
        @c_2("scored")
        private Integer scored;

    public Integer getConceded() {
        return conceded;
    }

    public Integer getScored() {
        return scored;
    }

    public void setConceded(Integer conceded) {
        this.conceded = conceded;
    }

    public void setScored(Integer scored) {
        this.scored = scored;
    }
}
