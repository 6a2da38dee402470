/*
 * Checks the course, then the classes, then the content, in that order. The first one missing
 * shows its toast and stops the submit before any upload.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * Validates inputs and submits the homework.
 */
class SubmitHomeworkClickListener implements View.OnClickListener {
    final HomeworkPublishActivity activity;

    SubmitHomeworkClickListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onClick(View v) {
        if (StringHelper.isEmpty(activity.courseId)) {
            Toast.makeText(activity.context, "请先选择要发布作业的课程", Toast.LENGTH_SHORT).show();
            return;
        }
        if (activity.classList.size() == 0) {
            Toast.makeText(activity.context, "请先选择要发布作业的班级", Toast.LENGTH_SHORT).show();
            return;
        }
        // The remark is stored on the activity before it is checked, so the field is updated even
        // when the submit is then refused.
        activity.remark = activity.getTrimmedText(activity.editText);
        if (StringHelper.isEmpty(activity.remark)) {
            Toast.makeText(activity.context, "请先输入作业内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // Both lists are cleared before startUpload, so entries from an earlier attempt are not
        // carried into this one.
        activity.localResources.clear();
        activity.resourceIds.clear();
        activity.startUpload();
    }
}
