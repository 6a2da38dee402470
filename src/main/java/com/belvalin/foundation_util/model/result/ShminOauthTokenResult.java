/*
 * Holds the token reply's user and access token, readable but not settable here.
 */
package com.belvalin.foundation_util.model.result;

public class ShminOauthTokenResult {

    private String user;
    private String access_token;

    public String getUser() {
        return user;
    }

    public String getAccess_token() {
        return access_token;
    }
}
