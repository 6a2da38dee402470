/*
 * Handles a tap on a class row: stores that class's ID as the activity's selected class, marks the
 * row as current in contactAdapter, then redraws so the highlight moves.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.view.View;
import android.widget.AdapterView;

class ClassItemClickListener implements AdapterView.OnItemClickListener {
    final FilterContactActivity activity;

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.selectedClassId = activity.classes.get(i).getID();
        activity.contactAdapter.setCurrentPosition(i);
        activity.contactAdapter.notifyDataSetChanged();
    }

    ClassItemClickListener(FilterContactActivity activity) {
        this.activity = activity;
    }
}
