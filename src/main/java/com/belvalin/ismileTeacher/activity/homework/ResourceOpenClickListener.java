package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.ismileTeacher.model.HomeworkResource;

/**
 * Hands the clicked resource's path to the activity's openResource; this listener does no checks of
 * its own.
 */
class ResourceOpenClickListener implements View.OnClickListener {
    final HomeworkShowActivity activity;
    final HomeworkResource resource;

    ResourceOpenClickListener(HomeworkShowActivity activity, HomeworkResource resource) {
        this.activity = activity;
        this.resource = resource;
    }

    @Override
    public void onClick(View v) {
        activity.openResource(resource.getResourcePath());
    }
}
