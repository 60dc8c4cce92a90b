/*
 * Maps a paged response: a single PredictionData object under "data", a "success" flag, and a
 * "pages" count. Gson fills all three fields by their serialized names. The setters allow building
 * the same shape by hand.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.PredictionData;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetPredictionHistory implements Serializable {
    /**
     * A single object, not a list, so the entries for one page live inside PredictionData.
     */
    @Expose
    @SerializedName("data")
    private PredictionData data;
    @Expose
    @SerializedName("success")
    private Boolean success;
    /**
     * Boxed, so it is null when the response omits "pages". Compare it against a page index only
     * after a null check.
     */
    @Expose
    @SerializedName("pages")
    private Integer pages;

    public PredictionData getData() {
        return data;
    }

    public Integer getPages() {
        return pages;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(PredictionData data) {
        this.data = data;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
