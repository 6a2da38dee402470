/*
 * Resets the publish screen's audio state when playback ends: clears the loading flag, puts the
 * play icon back on the playing row and forgets that row.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.media.MediaPlayer;

import com.belvalin.ismileTeacher.R;

class AudioCompletionListener implements MediaPlayer.OnCompletionListener {
  final HomeworkPublishActivity activity;
  
  AudioCompletionListener(HomeworkPublishActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void onCompletion(MediaPlayer mp) {
    activity.audioLoading = false;
    activity.playingItemView.getLeftImage().setImageResource(R.drawable.ic_homework_audio_play);
    activity.playingItemView = null;
  }
}
