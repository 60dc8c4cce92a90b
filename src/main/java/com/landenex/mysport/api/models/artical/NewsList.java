/*
 * Gson fills both fields by reflection; status stays as the text sent, and the feed is reached
 * through getData, which is null when the data key is missing.
 */
package com.landenex.mysport.api.models.artical;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A whole news page response, {"status": "success", "data": {"feed": [...], "next_page": N}}.
 */
public class NewsList implements Serializable {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("data")
    @Expose
    private Data data;

    public String getStatus() {
        return status;
    }

    public Data getData() {
        return data;
    }
}
