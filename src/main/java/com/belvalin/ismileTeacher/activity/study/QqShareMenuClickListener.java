/*
 * Share option in the progress screen's share dialog: closes the dialog, then asks the activity to
 * share the course to the QQ target with its id, name, class name and image.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.app.Dialog;
import android.view.View;

class QqShareMenuClickListener implements View.OnClickListener {
    final StudyProgressActivity activity;
    final Dialog dialog;

    QqShareMenuClickListener(StudyProgressActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.shareCourse(com.umeng.socialize.bean.SHARE_MEDIA.QQ, activity.courseId, activity.courseName, activity.classesName, activity.courseImg, null);
    }
}
