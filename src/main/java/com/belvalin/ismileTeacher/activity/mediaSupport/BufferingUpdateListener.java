/*
 * Buffering listener for VideoRecordingScreenActivity's player; its body is empty, so percentage
 * updates arrive and are ignored.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

class BufferingUpdateListener implements MediaPlayer.OnBufferingUpdateListener {

    final VideoRecordingScreenActivity activity;

    BufferingUpdateListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

}
