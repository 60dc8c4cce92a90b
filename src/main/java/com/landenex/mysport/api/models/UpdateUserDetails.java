/*
 * Holds user fields as lists rather than single values: user ids as Long, names and pic strings,
 * and isChangedProfile flags. Nothing here ties the lists together, so code reading index i of one
 * list must check that the others have an element at i. Each list stays null until Gson or a
 * setter supplies it.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateUserDetails implements Serializable {

    /**
     * The field name userId differs from its JSON key user_id; Gson matches on the key.
     */
    @Expose
    @SerializedName("user_id")
    private List<Long> userId = null;
    @Expose
    @SerializedName("name")
    private List<String> name = null;
    @Expose
    @SerializedName("pic")
    private List<String> pic = null;
    /**
     * This is a List of Integer, while UserDetails holds a single Integer under the same SerializedName
     * string, isChangedProfile.
     */
    @Expose
    @SerializedName("isChangedProfile")
    private List<Integer> isChangedProfile = null;

    public List<Integer> getIsChangedProfile() {
        return isChangedProfile;
    }

    public void setIsChangedProfile(List<Integer> isChangedProfile) {
        this.isChangedProfile = isChangedProfile;
    }

    public List<String> getName() {
        return name;
    }

    public void setName(List<String> name) {
        this.name = name;
    }

    public List<String> getPic() {
        return pic;
    }

    public void setPic(List<String> pic) {
        this.pic = pic;
    }

    public List<Long> getUserId() {
        return userId;
    }

    public void setUserId(List<Long> userId) {
        this.userId = userId;
    }

}
