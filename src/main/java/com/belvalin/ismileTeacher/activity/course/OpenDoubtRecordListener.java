/*
 * Click handler that opens DoubtRecordActivity from CoursesFragment. It then hides the fragment's
 * doubtCountView.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.doubt.DoubtRecordActivity;

class OpenDoubtRecordListener implements View.OnClickListener {
    final CoursesFragment fragment;

    OpenDoubtRecordListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, DoubtRecordActivity.class);
        intent.putExtra("", "");
        fragment.startActivity(intent);
        // Hidden right after the launch, whatever the opened screen later does.
        fragment.doubtCountView.setVisibility(View.GONE);
    }
}
