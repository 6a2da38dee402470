/*
 * Click handler that opens NoticeListActivity and hands it the fragment's current lessons list
 * under the "classes" extra.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.notice.NoticeListActivity;

import java.io.Serializable;

class OpenNoticeListListener implements View.OnClickListener {
    final CoursesFragment fragment;

    OpenNoticeListListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, NoticeListActivity.class);
        // The list object must implement Serializable, or this cast throws ClassCastException.
        intent.putExtra("classes", (Serializable) fragment.lessons);
        fragment.startActivity(intent);
    }
}
