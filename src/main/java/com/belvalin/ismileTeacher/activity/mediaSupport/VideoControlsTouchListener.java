/*
 * Shows or hides the video player's header, controls and progress bar together when the surface is
 * touched, with the header's visibility acting as the single switch for all three. The surface's
 * bottom margin follows: it is zero when the controls are hidden so the video fills the space, and
 * 46 dp converted to pixels when they are shown so the controls do not cover it.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.MotionEvent;
import android.view.View;

import com.belvalin.foundation_util.helpers.AppUtils;

class VideoControlsTouchListener implements View.OnTouchListener {

    final VideoPlayerHomeworkActivity activity;

    VideoControlsTouchListener(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    public boolean onTouch(View view, MotionEvent motionEvent) {
        android.widget.FrameLayout.LayoutParams layoutParams;
        if (this.activity.headerLayout.getVisibility() == View.VISIBLE) {
            this.activity.headerLayout.setVisibility(View.GONE);
            this.activity.controlLayout.setVisibility(View.GONE);
            this.activity.progressBar.setVisibility(View.GONE);
            // The cast requires the surface view's parent to be a FrameLayout; any other parent
            // type would throw ClassCastException.
            layoutParams = (android.widget.FrameLayout.LayoutParams) this.activity.surfaceView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            this.activity.surfaceView.setLayoutParams(layoutParams);
        } else {
            this.activity.headerLayout.setVisibility(View.VISIBLE);
            this.activity.controlLayout.setVisibility(View.VISIBLE);
            this.activity.progressBar.setVisibility(View.VISIBLE);
            layoutParams = (android.widget.FrameLayout.LayoutParams) this.activity.surfaceView.getLayoutParams();
            layoutParams.bottomMargin = AppUtils.dip2px(this.activity.context, 46);
            this.activity.surfaceView.setLayoutParams(layoutParams);
        }
        // Returning false leaves the event unconsumed, so other touch handling on the view still
        // runs.
        return false;
    }
}
