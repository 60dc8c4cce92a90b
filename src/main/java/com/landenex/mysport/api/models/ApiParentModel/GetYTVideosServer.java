/*
 * Maps a paged response: a list of Item under "data", a "success" flag, and a "pages" count. The
 * page count is exposed through getTotalPages and setTotalPages.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.Item;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetYTVideosServer implements Serializable {
    @Expose
    @SerializedName("data")
    private List<Item> data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Gson binds this field through its "pages" key, not through the accessor names, so renaming
     * the accessors does not change parsing.
     */
    @Expose
    @SerializedName("pages")
    private Integer pages;


    public List<Item> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Returns the "pages" value, which is null when that key was missing from the JSON.
     */
    public Integer getTotalPages() {
        return pages;
    }

    public void setData(List<Item> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setTotalPages(Integer pages) {
        this.pages = pages;
    }
}
