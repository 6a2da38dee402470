/*
 * When VideoPlayerHomeworkActivity's video ends, puts the start icon back on the play button and
 * clears resumePosition to zero, so the next play begins from the start.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.media.MediaPlayer;

import com.belvalin.ismileTeacher.R;

class PlaybackCompletionResetListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayerHomeworkActivity activity;

    PlaybackCompletionResetListener(VideoPlayerHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playImage.setImageResource(R.drawable.start);
        activity.resumePosition = 0;
    }

}
