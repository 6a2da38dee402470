/*
 * Closes the share dialog, then shares the activity's current course to QZONE. It passes the
 * activity's course id, course name, class name and course image, with null as the last argument.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.app.Dialog;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QzoneShareListener implements View.OnClickListener {
    final Dialog dialog;
    final StudyProgressActivity studyActivity;

    QzoneShareListener(StudyProgressActivity studyActivity, Dialog dialog) {
        this.studyActivity = studyActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dismiss comes before the share call, so the dialog is closed even if that call
        // throws.
        dialog.dismiss();
        studyActivity.shareCourse(SHARE_MEDIA.QZONE, studyActivity.courseId, studyActivity.courseName, studyActivity.classesName, studyActivity.courseImg, null);
    }
}
