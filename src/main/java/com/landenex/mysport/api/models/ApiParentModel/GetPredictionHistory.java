package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.PredictionData;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Unlike its siblings, data here is a single object, not a list. pages carries the page count and
 * may be null.
 */
public class GetPredictionHistory implements Serializable {
    @a_2
    @c_2("data")
    private PredictionData data;
    @a_2
    @c_2("success")
    private Boolean success;
    @a_2
    @c_2("pages")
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
