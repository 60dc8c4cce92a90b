/*
 * Gson model holding two nullable Integer counts, read from "attacks" and "dangerous_attacks".
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Nothing here relates the two counts; a missing key leaves null, and unboxing that in arithmetic
 * throws NullPointerException.
 */
public class Attacks implements Serializable {
        @SerializedName("attacks")
        @Expose
        private Integer attacks;

        @SerializedName("dangerous_attacks")
        @Expose
        private Integer dangerous_attacks;

        public Integer getAttacks() {
            return attacks;
        }

        public void setAttacks(Integer attacks) {
            this.attacks = attacks;
        }

        public Integer getDangerous_attacks() {
            return dangerous_attacks;
        }

        public void setDangerous_attacks(Integer dangerous_attacks) {
            this.dangerous_attacks = dangerous_attacks;
        }
}
