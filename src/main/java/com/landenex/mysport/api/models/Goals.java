/*
 * Holds Integer totals of goals scored and conceded, as Gson reads them from the keys of the same
 * names.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Goals implements Serializable {
        /**
         * Both are boxed and either may be null, so a difference such as 10 scored minus 7
         * conceded giving 3 needs both values checked first.
         */
        @Expose
        @SerializedName("conceded")
        private Integer conceded;
        @Expose
        @SerializedName("scored")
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
