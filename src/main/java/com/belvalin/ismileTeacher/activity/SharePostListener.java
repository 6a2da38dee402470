/*
 * Share-post listener for the social SDK that holds a BaseActivity but takes no action when a
 * share starts or completes, whatever platform or result code is reported.
 */
package com.belvalin.ismileTeacher.activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;

class SharePostListener implements SocializeListeners.SnsPostListener {
    final BaseActivity activity;

    SharePostListener(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {

    }
}
