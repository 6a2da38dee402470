/*
 * Holds the signed-in user's profile fields as strings readable only through getters;
 * AccountDetailResult extends it with phone and email. There are no setters, so the fields stay
 * null until filled from outside.
 */
package com.belvalin.foundation_util.model.result;

public class LoginResult {

    private String id;
    private String nm;
    private String nickname;
    private String truename;
    private String userpic;
    private String stuno;
    private String gender;

    public String getId() {
        return id;
    }

    public String getNm() {
        return nm;
    }

    public String getNickname() {
        return nickname;
    }

    public String getTruename() {
        return truename;
    }

    public String getUserpic() {
        return userpic;
    }

    public String getStuno() {
        return stuno;
    }

    public String getGender() {
        return gender;
    }
}
