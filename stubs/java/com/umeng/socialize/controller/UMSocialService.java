/*
 * Stand-in for the Umeng social SDK (not served), a sign-in and share service: no platform client
 * (WeChat, QQ, Weibo) runs here, so every authorisation fails, a profile is never returned and a
 * share is never sent; each answer comes on the main thread as the real one does. The obfuscated
 * names are the code's own call forms: a(ctx, platform, UMAuthListener) = doOauthVerify,
 * a(ctx, platform, UMDataListener) = getPlatformInfo, c() = getConfig().
 */
package com.umeng.socialize.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

public class UMSocialService {

    /** The status of an answer that carries nothing (200 would mean success). */
    private static final int NO_CLIENT = -1;

    private final SocializeEntity entity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private String shareContent;

    UMSocialService(String descriptor) {
        entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return SocializeConfig.getSocializeConfig();
    }

    /** getConfig() */
    public SocializeConfig c() {
        return getConfig();
    }

    /** doOauthVerify: answers onError, as no client can authorise here. */
    public void a(Context context, final SHARE_MEDIA platform, final SocializeListeners.UMAuthListener listener) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.a(new com.umeng.socialize.a.a_2("no " + platform + " client to authorise with"), platform);
            }
        });
    }

    /** getPlatformInfo: answers without info, as nothing was authorised. */
    public void a(Context context, SHARE_MEDIA platform, final SocializeListeners.UMDataListener listener) {
        listener.onStart();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(NO_CLIENT, null);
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
