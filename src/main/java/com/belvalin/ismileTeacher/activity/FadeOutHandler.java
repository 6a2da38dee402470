/*
 * Fades the activity's toastText view out over 1.5 seconds, from fully opaque to transparent, when
 * it receives a message whose what is 0.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.Handler;
import android.os.Message;
import android.view.animation.AlphaAnimation;

class FadeOutHandler
        extends Handler {
    final SmsLoginVerifyActivity activity;

    FadeOutHandler(SmsLoginVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages with any other what value are ignored.
        if (msg.what == 0) {
            AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            localAlphaAnimation.setDuration(1500L);
            localAlphaAnimation.setAnimationListener(new FadeOutAnimationListener(this));
            activity.toastText.startAnimation(localAlphaAnimation);
        }
    }
}
