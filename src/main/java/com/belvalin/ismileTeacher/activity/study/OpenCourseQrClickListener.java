/*
 * Menu action on the study progress screen that closes the popup and opens the course QR screen,
 * passing the course id as qr_content together with the course name as title, the course image and
 * the class name.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.course.CourseQRActivity;

class OpenCourseQrClickListener implements View.OnClickListener {
    final StudyProgressActivity activity;

    OpenCourseQrClickListener(StudyProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopWindow.dismiss();

        Intent intent = new Intent(activity, CourseQRActivity.class);
        intent.putExtra("qr_content", activity.courseId);
        intent.putExtra("qr_title", activity.courseName);
        intent.putExtra("course_img", activity.courseImg);
        intent.putExtra("classes_name", activity.classesName);
        // The knowledge screen's QR action sends the same qr_type value 0 with the same four
        // extras.
        intent.putExtra("qr_type", 0);
        activity.startActivity(intent);
    }
}
