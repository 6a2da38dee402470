/*
 * Click handler that starts MessageListActivity from CoursesFragment. It builds the intent on the
 * fragment's context with no extras.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.notice.MessageListActivity;

class OpenMessageListListener implements View.OnClickListener {
    final CoursesFragment fragment;

    OpenMessageListListener(CoursesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.context, MessageListActivity.class);
        fragment.startActivity(intent);
    }
}
