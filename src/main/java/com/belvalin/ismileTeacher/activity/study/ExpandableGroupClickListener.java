/*
 * Handles group taps on an expandable list by always returning true, which tells the list the tap
 * is consumed, so a tapped group does not expand or collapse.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandableGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final KnowledgeActivity activity;

    ExpandableGroupClickListener(KnowledgeActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        return true;
    }
}
