package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * important and goal are boxed Booleans and may be null, so unboxing an unset value in a condition
 * throws NullPointerException.
 */
public class CommentsData implements Serializable {
        @a_2
        @c_2("comment")
        private String comment;
        @a_2
        @c_2("fixture_id")
        private Long fixture_id;
        @a_2
        @c_2("goal")
        private Boolean goal;
        @a_2
        @c_2("important")
        private Boolean important;
        @a_2
        @c_2("order")
        private Integer order;
        /**
         * minute and extra_minute are primitives that default to 0, so an unset minute cannot be
         * told apart from minute 0. A minute of 90 with extra_minute 3 keeps the two parts
         * separate and is not summed here.
         */
        @a_2
        @c_2("minute")
    private int minute=0;
        @a_2
        @c_2("extra_minute")
    private int extra_minute=0;

    public String getComment() {
        return comment;
    }

    public int getExtra_minute() {
        return extra_minute;
    }

    public Long getFixture_id() {
        return fixture_id;
    }

    public Boolean getGoal() {
        return goal;
    }

    public Boolean getImportant() {
        return important;
    }

    public int getMinute() {
        return minute;
    }

    public Integer getOrder() {
        return order;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setExtra_minute(int extra_minute) {
        this.extra_minute = extra_minute;
    }

    public void setFixture_id(Long fixture_id) {
        this.fixture_id = fixture_id;
    }

    public void setGoal(Boolean goal) {
        this.goal = goal;
    }

    public void setImportant(Boolean important) {
        this.important = important;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }
}
