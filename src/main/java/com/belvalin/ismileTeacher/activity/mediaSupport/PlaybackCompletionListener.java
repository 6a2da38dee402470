/*
 * Completion listener for VideoRecordingScreenActivity's player; its empty body means reaching the
 * end changes no state or views.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoRecordingScreenActivity activity;

    PlaybackCompletionListener(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
    }

}
