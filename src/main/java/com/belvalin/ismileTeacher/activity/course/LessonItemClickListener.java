/*
 * Opens KnowledgeActivity for the tapped row of the CoursesFragment list. It passes the matching
 * lesson's id, course id, course name, image and name as extras.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.belvalin.ismileTeacher.activity.study.KnowledgeActivity;

class LessonItemClickListener implements AdapterView.OnItemClickListener {
    final CoursesFragment fragment;

    LessonItemClickListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
        // position 0 is skipped, the lessons start at position 1
        if (position != 0) {
            // The row index is shifted down by one to index lessons. For example, a tap at
            // position 3 reads lessons.get(2), and position 1 reads the first lesson.
            Intent intent = new Intent(fragment.context, KnowledgeActivity.class);
            intent.putExtra("classId", fragment.lessons.get(position - 1).getId());
            intent.putExtra("courseId", fragment.lessons.get(position - 1).getCourseId());
            intent.putExtra("course_name", fragment.lessons.get(position - 1).getCourseName());
            intent.putExtra("course_img", fragment.lessons.get(position - 1).getImg());
            intent.putExtra("classes_name", fragment.lessons.get(position - 1).getName());
            // The fragment launches the activity itself, with the fragment's context used to build
            // the intent.
            fragment.startActivity(intent);
        }
    }
}
