/*
 * Stand-in for the Umeng social SDK (not served): the QQ SSO handler with its app id and key.
 */
package com.umeng.socialize.sso;

import android.app.Activity;

public class UMQQSsoHandler extends UMSsoHandler {

    final String appId;
    final String appKey;

    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(5658);
        this.appId = appId;
        this.appKey = appKey;
    }
}
