/*
 * Closes the video player screen on click and sets no result, the same action as the back
 * listener.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

class VideoExitClickListener implements View.OnClickListener {

    final VideoPlayerHomeworkActivity activity;

    VideoExitClickListener(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
