/*
 * Handles a tap on a course row: highlights it in courseAdapter, then starts a LoadClassesTask
 * with that course's ID, whose reply later replaces the classes shown for it.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.view.View;
import android.widget.AdapterView;

class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final FilterContactActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.courseAdapter.setCurrentPosition(i);
        activity.courseAdapter.notifyDataSetChanged();
        activity.new LoadClassesTask().execute(activity.courses.get(i).getCOURSE_ID());
    }

    CourseItemClickListener(FilterContactActivity activity) {
        this.activity = activity;
    }
}
