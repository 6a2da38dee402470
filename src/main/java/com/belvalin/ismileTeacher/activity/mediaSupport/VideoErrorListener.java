/*
 * Handles media player errors on the video screen by logging both codes, then either retrying the
 * same URL or, from the third error on, showing a network toast.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;
import android.widget.Toast;

class VideoErrorListener implements MediaPlayer.OnErrorListener {

    final VideoPlayerHomeworkActivity activity;

    VideoErrorListener(VideoPlayerHomeworkActivity activity1) {
        this.activity = activity1;
    }

    /**
     * lastProgress counts errors. Errors before the third retry playUrl.
     */
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.activity.log.info("setOnErrorListener i: " + i + " i2: " + i2);
        this.activity.lastProgress++;
        if (this.activity.lastProgress >= 3) {
            Toast.makeText(this.activity.context, "您的网络不是很好，请切换网络查看", Toast.LENGTH_SHORT).show();
        } else {
            // reset moves the player out of its error state before playback is started again.
            this.activity.mediaPlayer.reset();
            this.activity.startPlayback(this.activity.playUrl);
        }
        // Returning false tells MediaPlayer the error was not handled, so it also calls the
        // completion listener if one is set.
        return false;
    }
}
