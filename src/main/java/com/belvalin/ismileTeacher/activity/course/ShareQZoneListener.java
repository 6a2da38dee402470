/*
 * Share-dialog click handler that dismisses the dialog first. It then calls the activity's
 * shareCourse for SHARE_MEDIA.QZONE with qrContent, title, className, courseImage and a null last
 * argument.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.app.Dialog;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class ShareQZoneListener implements View.OnClickListener {
    final CourseQRActivity activity;
    final Dialog dialog;

    ShareQZoneListener(CourseQRActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.shareCourse(SHARE_MEDIA.QZONE, activity.qrContent, activity.title, activity.className, activity.courseImage, null);
    }
}
