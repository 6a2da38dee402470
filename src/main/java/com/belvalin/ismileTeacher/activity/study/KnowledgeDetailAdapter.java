/*
 * Subclasses the shared progress adapter so that a detail request from one of its rows opens a
 * screen for that single student within the activity's current course.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.content.Context;
import android.content.Intent;

import com.belvalin.ismileTeacher.adapter.KnowledgeProgressAdapter;
import com.belvalin.ismileTeacher.model.Student;

import java.util.List;

class KnowledgeDetailAdapter extends KnowledgeProgressAdapter {
    final KnowledgeActivity activity;

    KnowledgeDetailAdapter(KnowledgeActivity activity, Context context, List list) {
        super(context, list);
        this.activity = activity;
    }

    /**
     * Fills the intent the caller built with the student and the activity's current courseId, then
     * starts it from the activity, so the intent must already name the screen to open.
     */
    @Override
    public void setKnowlDetail(Intent intent, Student student) {
        intent.putExtra("student", student);
        intent.putExtra("courseId", activity.courseId);
        activity.startActivity(intent);
    }
}
