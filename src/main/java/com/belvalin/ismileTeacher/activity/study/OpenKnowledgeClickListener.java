/*
 * Menu action that replaces the study progress screen with the knowledge point view for the same
 * course and class.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.content.Intent;
import android.view.View;

class OpenKnowledgeClickListener implements View.OnClickListener {
    final StudyProgressActivity activity;

    OpenKnowledgeClickListener(StudyProgressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopWindow.dismiss();
        // This screen is finished rather than kept beneath the new one, so switching between the
        // two views does not stack copies of them.
        activity.finish();

        Intent intent = new Intent(activity, KnowledgeActivity.class);
        intent.putExtra("courseId", activity.courseId);
        intent.putExtra("course_name", activity.courseName);
        intent.putExtra("classes_name", activity.classesName);
        intent.putExtra("classId", activity.classId);
        activity.startActivity(intent);
    }
}
