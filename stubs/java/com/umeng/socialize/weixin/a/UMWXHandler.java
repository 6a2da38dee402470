/*
 * Stand-in for the Umeng social SDK (not served): the WeChat handler, in the package the code
 * imports it from (weixin.a); e(boolean) is the code's obfuscated name of setRefreshTokenAvailable.
 */
package com.umeng.socialize.weixin.a;

import android.content.Context;

import com.umeng.socialize.sso.UMSsoHandler;

public class UMWXHandler extends UMSsoHandler {

    final String appId;
    final String appSecret;
    boolean refreshTokenAvailable = true;

    public UMWXHandler(Context context, String appId, String appSecret) {
        super(10086);
        this.appId = appId;
        this.appSecret = appSecret;
    }

    /** setRefreshTokenAvailable */
    public void e(boolean available) {
        refreshTokenAvailable = available;
    }
}
