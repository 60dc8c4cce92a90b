/*
 * Carries one user's profile as Gson reads it from JSON: contact fields, preference strings, a
 * profile-change flag and three prediction totals. Every field is a boxed type, so each stays null
 * when its key is missing, and unboxing a null Integer into int arithmetic throws
 * NullPointerException. The class only stores values; no method here checks one field against
 * another or derives one from another.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDetails implements Serializable {
    @Expose
    @SerializedName("email")
    private String email;
    /**
     * Holds Boolean.TRUE, Boolean.FALSE or null; writing if (getEmailVerified()) throws when the
     * key was missing.
     */
    @Expose
    @SerializedName("email_verified")
    private Boolean emailVerified;
    @Expose
    @SerializedName("favComp")
    private String favComp;
    @Expose
    @SerializedName("favTeams")
    private String favTeams;
    /**
     * id is a String here, while UserData.user_id is a long, so linking them needs a parse such as
     * Long.parseLong, which throws NumberFormatException on non-digit text.
     */
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * Gson expects a single number for this key; an array under it makes parsing fail with
     * JsonSyntaxException.
     */
    @Expose
    @SerializedName("isChangedProfile")
    private Integer isChangedProfile;
    /**
     * The field, its accessors and the SerializedName string all share the spelling languegePref. Renaming
     * the Java side does not change the string.
     */
    @Expose
    @SerializedName("languegePref")
    private String languegePref;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("notificationPref")
    private String notificationPref;
    @Expose
    @SerializedName("pic")
    private String pic;
    /**
     * The totals are independent Integers; nothing keeps totalCorrectedPrediction at or below
     * totalPrediction, and a ratio such as 3 correct of 4 predictions (0.75) needs a zero check on
     * the divisor first.
     */
    @Expose
    @SerializedName("totalCorrectedPrediction")
    private Integer totalCorrectedPrediction;
    @Expose
    @SerializedName("totalPrediction")
    private Integer totalPrediction;
    @Expose
    @SerializedName("totalScore")
    private Integer totalScore;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Boolean getEmailVerified() {
        return emailVerified;
    }

    public void setEmailVerified(Boolean emailVerified) {
        this.emailVerified = emailVerified;
    }

    public String getFavComp() {
        return favComp;
    }

    public void setFavComp(String favComp) {
        this.favComp = favComp;
    }

    public String getFavTeams() {
        return favTeams;
    }

    public void setFavTeams(String favTeams) {
        this.favTeams = favTeams;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getIsChangedProfile() {
        return isChangedProfile;
    }

    public void setIsChangedProfile(Integer isChangedProfile) {
        this.isChangedProfile = isChangedProfile;
    }

    public String getLanguegePref() {
        return languegePref;
    }

    public void setLanguegePref(String languegePref) {
        this.languegePref = languegePref;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNotificationPref() {
        return notificationPref;
    }

    public void setNotificationPref(String notificationPref) {
        this.notificationPref = notificationPref;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public Integer getTotalCorrectedPrediction() {
        return totalCorrectedPrediction;
    }

    public void setTotalCorrectedPrediction(Integer totalCorrectedPrediction) {
        this.totalCorrectedPrediction = totalCorrectedPrediction;
    }

    public Integer getTotalPrediction() {
        return totalPrediction;
    }

    public void setTotalPrediction(Integer totalPrediction) {
        this.totalPrediction = totalPrediction;
    }

    public Integer getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(Integer totalScore) {
        this.totalScore = totalScore;
    }

}
