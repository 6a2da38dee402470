/*
 * Starts playback once the player is prepared, clears audioLoading so taps are accepted again, and
 * shows the stop icon on playingItemView, which must already be set.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.media.MediaPlayer;

import com.belvalin.ismileTeacher.R;

class AudioPreparedListener implements MediaPlayer.OnPreparedListener {
  final HomeworkPublishActivity activity;
  
  AudioPreparedListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onPrepared(MediaPlayer mp) {
    activity.audioLoading = false;
    activity.audioPlayer.start();
    activity.playingItemView.getLeftImage().setImageResource(R.drawable.ic_homework_audio_stop);
  }
}
