package com.belvalin.foundation_util.model.result;

public class AccountDetailResult {

    private String id;
    private String nm;
    private String nickname;
    private String truename;
    private String userpic;
    private String gender;
    private String phone;
    private String email;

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

    public String getGender() {
        return gender;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
