/*
 * Gson model wrapping a list of BenchData under "data"; the list stays null, not empty, when the
 * key is absent.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Bench implements Serializable {


        @SerializedName("data")
        @Expose
        private List<BenchData> data = null;

        public List<BenchData> getData() {
            return data;
        }

        public void setData(List<BenchData> data) {
            this.data = data;
        }


}
