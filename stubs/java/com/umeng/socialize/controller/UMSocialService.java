/*
 * Stand-in for the Umeng social SDK (not served), a sign-in and share service: no platform client
 * (WeChat, QQ, Weibo) runs here, so an authorisation answers "not authorised" (no uid) unless a
 * caller has first given the platform user to answer with (signIn), a profile is returned only for
 * that user, and a share is never sent; each answer comes on the main thread as the real one does.
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.HashMap;
import java.util.Map;

public class UMSocialService {

    /** The status of an answer that carries nothing (200 would mean success). */
    private static final int NO_CLIENT = -1;

    private final SocializeEntity entity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String shareContent;
    /** Platform users given by signIn, each answering the next authorisation on its platform. */
    private final Map<SHARE_MEDIA, Bundle> signedIn = new HashMap<SHARE_MEDIA, Bundle>();
    /** Platform users authorised and not yet asked for their profile. */
    private final Map<SHARE_MEDIA, Bundle> authorised = new HashMap<SHARE_MEDIA, Bundle>();

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    /**
     * Gives the platform user that the next authorisation on this platform answers with: uid, and
     * for WeChat its unionid, for QQ and Weibo the screen name its profile carries.
     */
    public synchronized void signIn(SHARE_MEDIA platform, String uid, String unionId, String screenName) {
        Bundle user = new Bundle();
        user.putString("uid", uid);
        user.putString("unionid", unionId);
        user.putString("screen_name", screenName);
        signedIn.put(platform, user);
    }

    /** Answers with the signed-in user's uid (and unionid), or without a uid (not authorised). */
    public void doOauthVerify(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        final Bundle value = new Bundle();
        synchronized (this) {
            Bundle user = signedIn.remove(platform);
            if (user != null) {
                authorised.put(platform, user);
                value.putString("uid", user.getString("uid"));
                value.putString("unionid", user.getString("unionid"));
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(value, platform);
            }
        });
    }

    /** Answers 200 with the authorised user's screen name, or without info when nothing was authorised. */
    public void getPlatformInfo(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        final Bundle user;
        synchronized (this) {
            user = authorised.remove(platform);
        }
        listener.onStart();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (user == null) {
                    listener.onComplete(NO_CLIENT, null);
                } else {
                    Map<String, Object> info = new HashMap<String, Object>();
                    info.put("uid", user.getString("uid"));
                    info.put("screen_name", user.getString("screen_name"));
                    listener.onComplete(200, info);
                }
            }
        });
    }

    /** The text the next share carries (kept only; nothing is sent here). */
    public void setShareContent(String content) {
        shareContent = content;
    }

    /** Shares to the platform: answers not shared, as no client can send it here. */
    public void postShare(Context context, final SHARE_MEDIA platform, final SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, NO_CLIENT, entity);
            }
        });
    }
}
