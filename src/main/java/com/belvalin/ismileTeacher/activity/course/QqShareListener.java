/*
 * Shares the course to QQ from the share dialog: it dismisses the dialog, then passes the
 * activity's QR content, title, class name and course image to shareCourse.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.app.Dialog;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class QqShareListener implements View.OnClickListener {
    final CourseQRActivity activity;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.shareCourse(SHARE_MEDIA.QQ, activity.qrContent, activity.title, activity.className, activity.courseImage, null);
    }

    QqShareListener(CourseQRActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
