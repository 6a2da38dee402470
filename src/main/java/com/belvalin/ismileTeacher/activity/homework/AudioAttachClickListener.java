/*
 * Opens audio recording for a homework attachment, but only if two checks pass: no other
 * attachment type is set, and no audio is attached yet. If either check fails, a toast is shown
 * and nothing opens.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.activity.mediaSupport.AudioRecordingActivity;

/**
 * Open audio recording activity for attachment.
 */
class AudioAttachClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;

    AudioAttachClickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        // "6" is the type given to recorded audio. An empty type means nothing is attached yet, so
        // either case lets the flow continue.
        if (!StringHelper.isEmpty(activity.resourceType)
                && !StringHelper.isEqual(activity.resourceType, "6")) {
            Toast.makeText(activity.context, "只能上传一种附件类型！", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.audioResources.size() >= 1) {
            Toast.makeText(activity.context, "音频资源每次上传最多不能超过一个！", Toast.LENGTH_SHORT).show();
            return;
        }
        // Request code 15 marks the result, so the activity can tell a returning audio recording
        // apart from other results.
        Intent intent = new Intent(activity.context, AudioRecordingActivity.class);
        activity.startActivityForResult(intent, 15);
    }
}
