/*
 * Receives a social platform's user info after authorization and starts a third-party login
 * through LoginActivity.loginWithThirdParty. Only status 200 is acted on; the nickname comes from
 * the info map, and the openId fixed at construction is placed in one argument slot chosen by the
 * platform.
 */
package com.belvalin.ismileTeacher.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;

class SocialUserInfoListener implements SocializeListeners.UMDataListener {
    final LoginActivity activity;
    final SHARE_MEDIA platform;
    final String openId;

    SocialUserInfoListener(LoginActivity activity, SHARE_MEDIA platform, String openId) {
        this.activity = activity;
        this.platform = platform;
        this.openId = openId;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(int status, Map<String, Object> info) {
        if (status == 200) {
            // The map must contain screen_name, since toString is called on its value directly.
            String nickname = info.get("screen_name").toString();

            activity.log.debug("loginSocialMethod #########", "##########" + info.toString());


            // Example: QQ with openId "a1" calls loginWithThirdParty(nickname, "a1", "", ""); SINA
            // uses the third slot, WEIXIN the fourth, and any other platform starts no login.
            if (platform == SHARE_MEDIA.QQ) {

                activity.loginWithThirdParty(nickname, openId, "", "");

            } else if (platform == SHARE_MEDIA.SINA) {

                activity.loginWithThirdParty(nickname, "", openId, "");

            } else if (platform == SHARE_MEDIA.WEIXIN) {
                activity.loginWithThirdParty(nickname, "", "", openId);
            }
        }
    }
}
