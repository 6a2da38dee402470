package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * Opens the video attachment picker, allowing a single attachment type and at most one video.
 */
class AttachmentPickClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;

    AttachmentPickClickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // An empty resourceType means nothing is attached yet. Any type other than "1" blocks
        // this picker, so a post holds one attachment type.
        if (!StringHelper.isEmpty(activity.resourceType)
                && !StringHelper.isEqual(activity.resourceType, "1")) {
            Toast.makeText(activity.context, "只能上传一种附件类型！", Toast.LENGTH_SHORT).show();
            return;
        }
        // At most one video per post.
        if (activity.imageResources.size() >= 1) {
            Toast.makeText(activity.context, "视频资源每次上传最多不能超过一个！", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.recordVideo();
    }
}
