/*
 * Menu action that replaces the knowledge point screen with the study progress screen for the same
 * course and class.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.content.Intent;
import android.view.View;

class OpenProgressClickListener implements View.OnClickListener {
    final KnowledgeActivity activity;

    OpenProgressClickListener(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.menuPopWindow.dismiss();
        // Finishing here mirrors the progress screen's knowledge action, so moving back and forth
        // between the two views does not pile up copies.
        activity.finish();

        Intent intent = new Intent(activity, StudyProgressActivity.class);
        intent.putExtra("courseId", activity.courseId);
        intent.putExtra("classId", activity.classId);
        intent.putExtra("course_name", activity.courseName);
        intent.putExtra("course_img", activity.courseImg);
        // These five extras are exactly the ones StudyProgressActivity reads in setupListAndLoad.
        intent.putExtra("classes_name", activity.classesName);

        activity.startActivity(intent);
    }
}
