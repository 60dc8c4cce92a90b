/*
 * Holds one commentary entry exactly as Gson reads it. Every field is raw text, including the
 * minute and the important and isgoal flags. The class does no parsing or checking, so the getters
 * return whatever was set or deserialized.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Comment implements Serializable {
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * important and isgoal are Strings, not booleans, so callers must compare the text themselves;
     * a missing key leaves them null.
     */
    @Expose
    @SerializedName("important")
    private String important;
    @Expose
    @SerializedName("isgoal")
    private String isgoal;
    /**
     * minute is text as well, so it must be parsed before any numeric ordering; compared as text,
     * "10" sorts before "9".
     */
    @Expose
    @SerializedName("minute")
    private String minute;

    public String getComment() {
        return comment;
    }

    public String getId() {
        return id;
    }

    public String getImportant() {
        return important;
    }

    public String getIsgoal() {
        return isgoal;
    }

    public String getMinute() {
        return minute;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImportant(String important) {
        this.important = important;
    }

    public void setIsgoal(String isgoal) {
        this.isgoal = isgoal;
    }

    public void setMinute(String minute) {
        this.minute = minute;
    }
}
