/*
 * Gson model that wraps one AggregateData under the JSON key "data"; it stays null when that key
 * is absent.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Aggregate implements Serializable {

        @SerializedName("data")
        @Expose
        private AggregateData data;

        public AggregateData getData() {
            return data;
        }

        public void setData(AggregateData data) {
            this.data = data;
        }

}
