/*
 * Stand-in for the Umeng social SDK (not served): an SSO handler, kept in the shared
 * configuration under its request code. i() is the code's obfuscated name of addToSocialSDK.
 */
package com.umeng.socialize.sso;

import android.content.Intent;

import com.umeng.socialize.bean.SocializeConfig;

public abstract class UMSsoHandler extends x {

    private final int requestCode;

    protected UMSsoHandler(int requestCode) {
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
        a(requestCode, resultCode, data);
    }

    /** addToSocialSDK */
    public void i() {
        SocializeConfig.getSocializeConfig().setSsoHandler(this);
    }
}
