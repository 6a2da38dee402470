/*
 * Toggles the clicked child's selection on the notice-select screen through toggleChild. It
 * returns true so the list view treats the click as handled.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.ExpandableListView;

class SendNoticeChildClickListener implements ExpandableListView.OnChildClickListener{
    final SendNoticeSelectActivity activity;

    SendNoticeChildClickListener(SendNoticeSelectActivity activity){
        this.activity = activity;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        activity.toggleChild(groupPosition, childPosition);
        return true;
    }
}
