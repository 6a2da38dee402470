/*
 * Removes one image attachment: drops it from imageResources, redraws the attachment list, then
 * deletes its local file if one exists at that path.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.ismileTeacher.model.HomeworkResource;

import java.io.File;

class DeleteResourceClickListener implements View.OnClickListener {
  final HomeworkPublishActivity activity;
  final HomeworkResource resource;
  
  DeleteResourceClickListener(HomeworkPublishActivity activity, HomeworkResource resource) {
    this.activity = activity;
    this.resource = resource;
  }
  
  @Override
  public void onClick(View v) {
    // The item is removed from the list before refreshAttachments so that the redrawn list omits
    // it.
    activity.imageResources.remove(resource);
    activity.refreshAttachments();
    if (new File(resource.getResourcePath()).exists()) {
      new File(resource.getResourcePath()).delete();
    }
  }
}
