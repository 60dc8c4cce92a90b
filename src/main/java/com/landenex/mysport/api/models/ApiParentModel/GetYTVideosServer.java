package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.Item;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Pairs a list of items with a success flag and page count. data starts null rather than empty.
 */
public class GetYTVideosServer implements Serializable {
    @a_2
    @c_2("data")
    private List<Item> data = null;
    @a_2
    @c_2("success")
    private Boolean success;
    @a_2
    @c_2("pages")
    private Integer pages;


    public List<Item> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    /**
     * Reads the field named pages. The accessor name differs from the field name.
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
