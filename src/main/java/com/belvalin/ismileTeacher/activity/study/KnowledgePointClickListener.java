/*
 * Reacts to a tap on a knowledge point row by highlighting that row and then loading the students
 * for the chosen point.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.view.View;
import android.widget.AdapterView;

import com.belvalin.ismileTeacher.model.KnowledgePoint;

class KnowledgePointClickListener implements AdapterView.OnItemClickListener {
    final KnowledgeActivity activity;

    KnowledgePointClickListener(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped position as selected and invalidates the adapter so every row redraws
        // with the new highlight.
        activity.knowledgeAdapter.setListSelector(position);
        activity.knowledgeAdapter.notifyDataSetInvalidated();

        // The position indexes knowledgePoints directly, so that list must stay in step with the
        // adapter's rows; a fresh StudentsLoadTask receives the point's id.
        activity.new StudentsLoadTask().execute(((KnowledgePoint) activity.knowledgePoints.get(position)).getId());
    }
}
