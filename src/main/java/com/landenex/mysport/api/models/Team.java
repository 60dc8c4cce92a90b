/*
 * Wraps one TeamData object under the JSON key data; getData returns null when the response
 * carries no data key.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Team implements Serializable {

    @Expose
    @SerializedName("data")
    private TeamData data;

    public TeamData getData() {
        return data;
    }

    public void setData(TeamData data) {
        this.data = data;
    }

}
