/*
 * Groups team entries under one label: type holds the category text and data holds TopTeamDetail
 * rows in the order the JSON lists them. The list stays null when data is absent.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopTeamCategory implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("data")
    private List<TopTeamDetail> data = null;

    public List<TopTeamDetail> getData() {
        return data;
    }

    public void setData(List<TopTeamDetail> data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

}
