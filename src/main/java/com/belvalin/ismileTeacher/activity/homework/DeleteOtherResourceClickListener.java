package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.ismileTeacher.model.HomeworkResource;

import java.io.File;

/**
 * Same as DeleteResourceClickListener but for the audio attachments in audioResources; the list is
 * redrawn before the file is deleted.
 */
class DeleteOtherResourceClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  final HomeworkResource resource;
  
  DeleteOtherResourceClickListener(HomeworkPublishActivity activity, HomeworkResource resource) {
    this.activity = activity;
    this.resource = resource;
  }
  
  @Override
  public void onClick(View v) {
    activity.audioResources.remove(resource);
    activity.refreshAttachments();
    if (new File(resource.getResourcePath()).exists()) {
      new File(resource.getResourcePath()).delete();
    }
  }
}
