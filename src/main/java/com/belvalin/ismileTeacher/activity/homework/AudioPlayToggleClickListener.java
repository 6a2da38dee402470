/*
 * Toggles audio playback for one attachment row on the publish screen, sharing audioLoading and
 * playingItemView with the prepared and completion listeners. A tap while audio is loading only
 * shows a toast. A tap on the playing row stops it. A tap on any other row resets every row's icon
 * and starts that row's file.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_ui.homework.HomeworkResItemView;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.HomeworkResource;

class AudioPlayToggleClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  final HomeworkResItemView view;
  final HomeworkResource resource;
  
  AudioPlayToggleClickListener(HomeworkPublishActivity activity, HomeworkResItemView view, HomeworkResource resource) {
    this.activity = activity;
    this.view = view;
    this.resource = resource;
  }
  
  @Override
  public void onClick(View v) {
    if (activity.audioLoading) {
      Toast.makeText(activity.context, "正在加载，请稍后...", Toast.LENGTH_SHORT).show();
    } else {
      if (activity.playingItemView == null) {
        activity.playingItemView = view;
        activity.playAudio(resource.getResourcePath());
      } else {
        // Switching rows clears each row's animation and icon first, so only the new row gets
        // marked once its audio is prepared.
        if (activity.playingItemView != view) {
          for (HomeworkResItemView itemView : activity.resItemViews) {
            itemView.getLeftImage().clearAnimation();
            itemView.getLeftImage().setImageResource(R.drawable.ic_homework_audio_play);
          }
          activity.playingItemView = view;
          activity.playAudio(resource.getResourcePath());
        } else {
          activity.playingItemView = null;
          view.getLeftImage().setImageResource(R.drawable.ic_homework_audio_play);
          activity.stopAudio();
        }
      }
    }
  }
}
