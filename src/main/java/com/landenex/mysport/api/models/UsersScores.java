/*
 * Pairs an int point total with the UserData that Gson reads from the JSON key _id.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

public class UsersScores implements Serializable {
    private int earn_point;
    private UserData _id;

    public int getEarn_point() {
        return earn_point;
    }

    public UserData getUserData() {
        return _id;
    }
}
