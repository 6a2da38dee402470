/*
 * When playback ends in the detail activity, clears the playing flag, resets the current item's
 * play image to a still frame, unmarks the item and stops the play animation if it is running.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.media.MediaPlayer;

import com.belvalin.ismileTeacher.R;

class DetailAudioCompletionListener implements MediaPlayer.OnCompletionListener {
    final HomeworkDetailActivity activity;

    DetailAudioCompletionListener(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.playing = false;
        if (activity.itemView != null && activity.itemView.getAudioPlayImage() != null) {
            activity.itemView.getAudioPlayImage().setBackgroundResource(R.drawable.icon_audio_play_3);
        }
        // The marker is cleared even when the item or its image was missing, so the next tap
        // always starts as a fresh play.
        activity.itemView = null;
        if (activity.animationDrawable != null && activity.animationDrawable.isRunning()) {
            activity.animationDrawable.stop();
        }
    }
}
