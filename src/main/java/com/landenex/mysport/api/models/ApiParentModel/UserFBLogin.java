/*
 * Gson maps the JSON keys "data" and "success" to the two fields through their SerializedName.
 * Being Serializable, the object can be put in an Intent or a Bundle.
 */
package com.landenex.mysport.api.models.ApiParentModel;

import com.landenex.mysport.api.models.UserDetails;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Pairs a user record with a success flag, as answered by the login and profile requests. data
 * starts null, so check it before reading the user.
 */
public class UserFBLogin implements Serializable {
    @Expose
    @SerializedName("data")
    private UserDetails data = null;
    @Expose
    @SerializedName("success")
    private Boolean success;

    public UserDetails getData() {
        return data;
    }
}
