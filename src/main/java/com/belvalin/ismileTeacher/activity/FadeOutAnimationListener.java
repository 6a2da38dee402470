/*
 * Hides the activity's tip text once its fade-out animation ends.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.view.animation.Animation;

/**
 * 淡出结束后隐藏提示
 */
class FadeOutAnimationListener implements Animation.AnimationListener {
    final FadeOutHandler handler;

    FadeOutAnimationListener(FadeOutHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // GONE rather than INVISIBLE, so the tip no longer takes up layout space.
        handler.activity.toastText.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
