package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.LineupBanch;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Pairs a list of lineup entries with a success flag. data starts null rather than empty, so check
 * it before iterating.
 */
public class GetLineupById implements Serializable {
    @a_2
    @c_2("data")
    private List<LineupBanch> data = null;
    @a_2
    @c_2("success")
    private Boolean success;


    public List<LineupBanch> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<LineupBanch> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
