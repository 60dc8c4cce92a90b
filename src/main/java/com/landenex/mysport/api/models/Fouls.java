package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * committed and drawn are boxed Integers. An unset count is null, not 0, so check it before
 * unboxing.
 */
public class Fouls implements Serializable {
        @a_2
        @c_2("committed")
        private Integer committed;
        @a_2
        @c_2("drawn")
        private Integer drawn;

    public Integer getCommitted() {
        return committed;
    }

    public Integer getDrawn() {
        return drawn;
    }

    public void setCommitted(Integer committed) {
        this.committed = committed;
    }

    public void setDrawn(Integer drawn) {
        this.drawn = drawn;
    }
}
