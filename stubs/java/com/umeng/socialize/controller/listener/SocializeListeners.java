/*
 * Stand-in for the Umeng social SDK (not served): the listener interfaces.
 */
package com.umeng.socialize.controller.listener;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.exception.SocializeException;

import java.util.Map;

public class SocializeListeners {

    private SocializeListeners() {
    }

    /** Authorisation (doOauthVerify) results. */
    public interface UMAuthListener {
        /** The code leaves it empty; the stand-in never calls it. */
        void onStart(SHARE_MEDIA platform);

        /** The platform's answer, with "uid" (and "unionid" for WeChat). */
        void onComplete(Bundle value, SHARE_MEDIA platform);

        /** The code leaves it empty; the stand-in never calls it. */
        void onCancel(SHARE_MEDIA platform);

        void onError(SocializeException error, SHARE_MEDIA platform);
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
