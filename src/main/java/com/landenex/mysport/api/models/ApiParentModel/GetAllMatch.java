package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.SMMatch;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Pairs a list of matches with a success flag. data starts null rather than empty, so check it
 * before iterating.
 */
public class GetAllMatch implements Serializable {
    @a_2
    @c_2("data")
    private List<SMMatch> data = null;
    @a_2
    @c_2("success")
    private Boolean success;


    public List<SMMatch> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<SMMatch> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
