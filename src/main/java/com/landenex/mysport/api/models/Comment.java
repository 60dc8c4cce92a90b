package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Every field is a String, including important, isgoal and minute, so callers must parse or
 * compare the text themselves. Unset fields are null rather than false or 0.
 */
public class Comment implements Serializable {
    @a_2
    @c_2("comment")
    private String comment;
    @a_2
    @c_2("id")
    private String id;
    @a_2
    @c_2("important")
    private String important;
    @a_2
    @c_2("isgoal")
    private String isgoal;
    @a_2
    @c_2("minute")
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
