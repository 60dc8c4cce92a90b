/*
 * Maps a response whose "data" key is a single AppVersionData object rather than a list, alongside
 * a "success" flag.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.AppVersionData;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GetAppVersionModel implements Serializable {
    /**
     * A single nested object, so a JSON array under "data" would not map onto this field.
     */
    @Expose
    @SerializedName("data")
    private AppVersionData data;
    /**
     * Null when the key is missing, since the type is boxed.
     */
    @Expose
    @SerializedName("success")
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
