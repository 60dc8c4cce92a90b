/*
 * Gson model that pairs a "data" array of PredictionDetails with an untyped "_id".
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PredictionData implements Serializable {

    @Expose
    @SerializedName("data")
    private List<PredictionDetails> data = null;

    /**
     * Typed Object, so Gson keeps whatever JSON value arrives here, such as a String, a Double for
     * a number, or a map for an object.
     */
    @Expose
    @SerializedName("_id")
    private Object id;

    public List<PredictionDetails> getData() {
        return data;
    }

    public Object getId() {
        return id;
    }

    public void setData(List<PredictionDetails> data) {
        this.data = data;
    }

    public void setId(Object id) {
        this.id = id;
    }
}
