/*
 * Click handler that starts HomeworkMarkListActivity from CoursesFragment. It builds the intent on
 * the fragment's context and passes no extras.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.homework.HomeworkMarkListActivity;

class OpenHomeworkMarkListener implements View.OnClickListener {
    final CoursesFragment fragment;

    OpenHomeworkMarkListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, HomeworkMarkListActivity.class);
        fragment.startActivity(intent);
    }
}
