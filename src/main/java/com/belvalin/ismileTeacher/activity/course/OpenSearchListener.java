/*
 * Click handler that opens CourseSearchActivity from CoursesFragment, with no extras.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Intent;
import android.view.View;

class OpenSearchListener implements View.OnClickListener {
    final CoursesFragment fragment;

    OpenSearchListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, CourseSearchActivity.class);
        fragment.startActivity(intent);
    }
}
