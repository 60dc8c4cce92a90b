/*
 * Gson-mapped league entry for the news section. It holds a display name, an api string, and lists
 * of Team and Category objects from this package. Accessors read and write the fields directly and
 * return the stored lists themselves.
 */
package com.landenex.mysport.api.models.news;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewsLeague implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("api")
    @Expose
    private String api;
    /**
     * Null when the key is absent, as is categories.
     */
    @SerializedName("teams")
    @Expose
    private List<Team> teams = null;
    @SerializedName("categories")
    @Expose
    private List<Category> categories = null;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }

    public List<Category> getCategories() {
        return categories;
    }

    public void setCategories(List<Category> categories) {
        this.categories = categories;
    }
}
