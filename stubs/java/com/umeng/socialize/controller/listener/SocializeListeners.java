/*
 * Stand-in for the Umeng social SDK (not served): the listener interfaces, with the method names
 * the implementing classes declare.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;

import java.util.Map;

public class SocializeListeners {

    private SocializeListeners() {
    }

    /** Authorisation (doOauthVerify) results. */
    public interface UMAuthListener {
        /** onStart or onCancel (the code leaves both empty; the stand-in calls neither). */
        void b(SHARE_MEDIA platform);

        /** onComplete: the platform's answer, with "uid" (and "unionid" for WeChat). */
        void a(Bundle value, SHARE_MEDIA platform);

        /** onStart or onCancel (the code leaves both empty; the stand-in calls neither). */
        void a(SHARE_MEDIA platform);

        /** onError */
        void a(com.umeng.socialize.a.a_2 error, SHARE_MEDIA platform);
    }

    /** Platform profile (getPlatformInfo) results; status 200 means info is filled. */
    public interface UMDataListener {
        void onStart();

        void onComplete(int status, Map<String, Object> info);
    }

    /** Share (postShare) results; eCode 200 means shared. */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity);
    }
}
