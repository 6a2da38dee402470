/*
 * Shows a short toast saying the resource cannot be previewed on the phone and should be viewed on
 * the PC. The field holds the detail adapter, and its activity supplies the context.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

class PreviewUnsupportedListener implements View.OnClickListener {
    final HomeworkDetailActivity.HomeworkDetailAdapter activity;

    PreviewUnsupportedListener(HomeworkDetailActivity.HomeworkDetailAdapter activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.activity.context, "该资源在手机端不支持预览，请到PC端查看!", Toast.LENGTH_SHORT).show();
    }
}
