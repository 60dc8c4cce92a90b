/*
 * Holds one commentary line with typed values: a Long fixture id, Boolean goal and important
 * flags, an Integer order, and int minute and extra_minute counts. Gson fills them through the
 * SerializedName keys, and the getters read them back.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommentsData implements Serializable {
        @Expose
        @SerializedName("comment")
        private String comment;
        @Expose
        @SerializedName("fixture_id")
        private Long fixture_id;
        /**
         * goal and important are boxed Booleans, so an absent key gives null; unboxing one in an
         * if condition without a null check throws NullPointerException.
         */
        @Expose
        @SerializedName("goal")
        private Boolean goal;
        @Expose
        @SerializedName("important")
        private Boolean important;
        @Expose
        @SerializedName("order")
        private Integer order;
        /**
         * minute and extra_minute are primitive ints that start at 0, and Gson leaves a primitive
         * unchanged for a missing or null key. Such a line therefore reads as minute 0 and cannot
         * be told apart from a real 0.
         */
        @Expose
        @SerializedName("minute")
    private int minute=0;
        @Expose
        @SerializedName("extra_minute")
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
