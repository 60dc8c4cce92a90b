/*
 * Holds a success flag and a UsersScores list, with getters but no setters; without
 * SerializedName, Gson matches the JSON keys to the field names.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;
import java.util.ArrayList;

public class LeaderboardData implements Serializable {

    private boolean success;
    private ArrayList<UsersScores> data;


    /**
     * Getter For:
     * <p>
     * see {@link #success}
     *
     * @return boolean
     */

    public boolean isSuccess() {
        return success;
    }

    public ArrayList<UsersScores> getData() {
        return data;
    }
}
