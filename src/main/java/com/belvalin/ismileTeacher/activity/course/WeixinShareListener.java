/*
 * Shares the course to WeChat from the share dialog: it dismisses the dialog, then passes the
 * activity's QR content, title, class name and course image to shareCourse.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.app.Dialog;
import android.view.View;

import com.umeng.socialize.bean.SHARE_MEDIA;

class WeixinShareListener implements View.OnClickListener {
    final CourseQRActivity activity;
    final Dialog dialog;

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        activity.shareCourse(SHARE_MEDIA.WEIXIN, activity.qrContent, activity.title, activity.className, activity.courseImage, null);
    }

    WeixinShareListener(CourseQRActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
