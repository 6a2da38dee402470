/*
 * Refreshes the video progress bar and the elapsed/total label from the player's current position
 * each time it receives a message.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.os.Handler;
import android.os.Message;

class VideoProgressHandler extends Handler {

    final VideoPlayerHomeworkActivity activity;

    VideoProgressHandler(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    public void handleMessage(Message message) {
        // The null check makes a message that arrives without a player do nothing.
        if (this.activity.mediaPlayer != null) {
            this.activity.resumePosition = this.activity.mediaPlayer.getCurrentPosition();
            this.activity.progressBar.setProgress(this.activity.resumePosition);
            String time = this.activity.formatTime(this.activity.resumePosition);
            this.activity.timeText.setText(time + "/" + this.activity.title);
        }
    }
}
