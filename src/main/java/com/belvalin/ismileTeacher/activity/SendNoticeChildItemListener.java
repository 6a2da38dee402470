/*
 * Toggles one child entry's selection when the view it is attached to is clicked. The group and
 * child positions are fixed at construction, and the activity is reached through the adapter.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class SendNoticeChildItemListener implements View.OnClickListener {
    final SendNoticeSelectActivity.SendNoticeAdapter adapter;
    final int groupPosition;
    final int childPosition;

    SendNoticeChildItemListener(SendNoticeSelectActivity.SendNoticeAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.toggleChild(groupPosition, childPosition);
    }
}
