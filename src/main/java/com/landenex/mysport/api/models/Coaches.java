package com.landenex.mysport.api.models;

import java.io.Serializable;

import r9.a_2;
import r9.c_2;

/**
 * Holds the coach ids for the local and visitor team. Both are boxed Longs, so either may be null
 * when no value was set.
 */
public class   Coaches implements Serializable {
        @a_2
        @c_2("localteam_coach_id")
        private Long localteam_coach_id;
        @a_2
        @c_2("visitorteam_coach_id")
        private Long visitorteam_coach_id;
    public Long getLocalteam_coach_id() {
        return localteam_coach_id;
    }

    public Long getVisitorteam_coach_id() {
        return visitorteam_coach_id;
    }

    public void setLocalteam_coach_id(Long localteam_coach_id) {
        this.localteam_coach_id = localteam_coach_id;
    }

    public void setVisitorteam_coach_id(Long visitorteam_coach_id) {
        this.visitorteam_coach_id = visitorteam_coach_id;
    }
}
