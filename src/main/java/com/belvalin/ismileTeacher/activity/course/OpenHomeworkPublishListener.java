/*
 * Click handler that starts HomeworkPublishActivity from CoursesFragment. It builds the intent on
 * the fragment's context and passes no extras.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.homework.HomeworkPublishActivity;

class OpenHomeworkPublishListener implements View.OnClickListener {
    final CoursesFragment fragment;

    OpenHomeworkPublishListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, HomeworkPublishActivity.class);
        fragment.startActivity(intent);
    }
}
