/*
 * Holds two Integer foul counts, committed and drawn, read by Gson from the keys of the same
 * names.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Fouls implements Serializable {
        /**
         * Integer rather than int, so an absent key yields null; adding committed and drawn needs
         * null checks, or unboxing throws NullPointerException.
         */
        @Expose
        @SerializedName("committed")
        private Integer committed;
        @Expose
        @SerializedName("drawn")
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
