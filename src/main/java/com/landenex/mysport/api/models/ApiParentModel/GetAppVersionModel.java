package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.AppVersionData;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Holds a single version object, not a list, plus a success flag. Either field may be null.
 */
public class GetAppVersionModel implements Serializable {
    @a_2
    @c_2("data")
    private AppVersionData data;
    @a_2
    @c_2("success")
    private Boolean success;


    public AppVersionData getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setData(AppVersionData data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
