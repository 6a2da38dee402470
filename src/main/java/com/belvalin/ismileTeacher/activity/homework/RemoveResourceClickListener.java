/*
 * Removes one resource from the publish screen's videoResources and redraws the resource grid so
 * its tile disappears.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.ismileTeacher.model.HomeworkResource;

class RemoveResourceClickListener implements View.OnClickListener {
    final HomeworkPublishActivity.ResourceAdapter owner;
    final HomeworkResource resource;

    RemoveResourceClickListener(HomeworkPublishActivity.ResourceAdapter owner, HomeworkResource resource) {
        this.owner = owner;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        // remove(Object) drops the first element that equals resource.
        owner.activity.videoResources.remove(resource);
        owner.activity.refreshResourceGrid();
    }
}
