package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.StandingsData;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Pairs a list of standings entries with a success flag. data starts null rather than empty, so
 * check it before iterating.
 */
public class GetStandingsBySeasonId implements Serializable {
    @a_2
    @c_2("data")
    private List<StandingsData> data = null;
    @a_2
    @c_2("success")
    private Boolean success;


    public List<StandingsData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<StandingsData> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
