/*
 * Opens one attachment in VideoPlayerHomeworkActivity, handing over the resource path under
 * play_url and the display name under resource_name.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.mediaSupport.VideoPlayerHomeworkActivity;
import com.belvalin.ismileTeacher.model.HomeworkResource;

class PlayResourceClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  final HomeworkResource resource;
  
  PlayResourceClickListener(HomeworkPublishActivity activity, HomeworkResource resource) {
    this.activity = activity;
    this.resource = resource;
  }
  
  @Override
  public void onClick(View v) {
    // The path is passed exactly as stored, with no conversion to a URI.
    String filePath = resource.getResourcePath();
    Intent intent = new Intent(activity.context, VideoPlayerHomeworkActivity.class);
    intent.putExtra("play_url", filePath);
    intent.putExtra("resource_name", resource.getResourceNm());
    activity.startActivity(intent);
  }
}
