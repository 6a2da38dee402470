/*
 * Confirms a take in VideoRecordingActivity. Only when videoPath is non-empty and names an
 * existing file does it return that path under "record_video_name" with RESULT_OK and finish;
 * otherwise it shows a short toast and the screen stays open.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

import java.io.File;

class ConfirmVideoClickListener implements View.OnClickListener {

    final VideoRecordingActivity activity;

    ConfirmVideoClickListener(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (StringHelper.isNotEmpty(activity.videoPath)) {
            File file = new File(activity.videoPath);
            if (file.exists()) {
                Intent intent = new Intent();
                // Same extra key as ConfirmResultClickListener, so a caller reads the path the
                // same way from either recording screen.
                intent.putExtra("record_video_name", activity.videoPath);
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            } else {
                Toast.makeText(activity.context, "无视频数据", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.context, "无视频数据", Toast.LENGTH_SHORT).show();
        }
    }

}
