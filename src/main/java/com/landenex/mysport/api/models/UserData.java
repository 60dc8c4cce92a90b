/*
 * Holds name and pic as String arrays plus a long user_id; with no setters, the fields are set
 * only by reflection, as Gson does.
 */
package com.landenex.mysport.api.models;

import java.io.Serializable;

public class UserData implements Serializable {

    private String[] name;
    private String[] pic;
    private long user_id;

    public String[] getName() {
        return name;
    }

    public String[] getPic() {
        return pic;
    }

    public long getUser_id() {
        return user_id;
    }
}
