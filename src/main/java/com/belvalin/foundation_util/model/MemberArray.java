/*
 * One class member as a serializable row of id, user name, true name and avatar. There are no
 * setters, so every field stays null until filled from outside.
 */
package com.belvalin.foundation_util.model;

import java.io.Serializable;

public class MemberArray implements Serializable {

    private String user_id;
    private String user_name;
    private String true_name;
    private String user_avatar;

    public String getUser_id() {
        return user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getTrue_name() {
        return true_name;
    }

    public String getUser_avatar() {
        return user_avatar;
    }
}
