package com.landenex.mysport.api.models.ApiParentModel;

import java.io.Serializable;
import java.util.List;

import r9.a_2;
import r9.c_2;

/**
 * Pairs a list of groups with a success flag. data starts null rather than empty, so check it
 * first.
 */
public class GetAllGroupsBySeasonId implements Serializable {
    @a_2
    @c_2("data")
    private List<GroupsData> data = null;
    @a_2
    @c_2("success")
    private Boolean success;


    public List<GroupsData> getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(List<GroupsData> data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
