/*
 * Receives the result of third-party authorization for the login screen and routes it by platform.
 * onComplete reads uid and unionid from the returned Bundle. With a non-empty uid, QQ and SINA go
 * to authWithCallback with that uid, while WEIXIN goes to loginWithThirdParty using the unionid.
 * Start, cancel and error events are ignored.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.exception.SocializeException;

class LoginSocialListener implements SocializeListeners.UMAuthListener {
    final LoginActivity activity;

    LoginSocialListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(Bundle value, SHARE_MEDIA platform) {
        // Only the keys are logged; the values may hold authorization tokens.
        activity.log.info("loginSocialMethod value: " + value.keySet());
        String uId = value.getString("uid");
        String unionId = value.getString("unionid");
        // An empty or missing uid ends the flow with a fixed failure toast, whatever the platform.
        if (!TextUtils.isEmpty(uId)) {
            if (platform == SHARE_MEDIA.QQ) {
                activity.authWithCallback(SHARE_MEDIA.QQ, uId);
            } else if (platform == SHARE_MEDIA.SINA) {
                activity.authWithCallback(SHARE_MEDIA.SINA, uId);
            } else if (platform == SHARE_MEDIA.WEIXIN) {
                // WEIXIN passes unionid rather than uid and leaves the first three arguments
                // empty; any other platform with a uid does nothing.
                activity.loginWithThirdParty("", "", "", unionId);
            }
        } else {
            Toast.makeText(activity.context, "授权失败...", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
    }

    @Override
    public void onError(SocializeException state, SHARE_MEDIA platform) {
    }
}
