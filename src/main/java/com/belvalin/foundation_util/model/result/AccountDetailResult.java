package com.belvalin.foundation_util.model.result;

/**
 * An account's details: the login fields plus phone and email.
 */
public class AccountDetailResult extends LoginResult {

    private String phone;
    private String email;

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
