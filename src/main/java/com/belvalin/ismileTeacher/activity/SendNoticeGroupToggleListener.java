/*
 * On each click, expands the group at its fixed position in the activity's expandable list if it
 * is collapsed, or collapses it if it is expanded.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class SendNoticeGroupToggleListener implements View.OnClickListener{
    final SendNoticeSelectActivity.SendNoticeAdapter adapter;
    final int groupPosition;

    SendNoticeGroupToggleListener(SendNoticeSelectActivity.SendNoticeAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }


    @Override
    public void onClick(View v) {
        if (adapter.activity.listView.isGroupExpanded(groupPosition)) {
            adapter.activity.listView.collapseGroup(groupPosition);
        } else {
            adapter.activity.listView.expandGroup(groupPosition);
        }
    }
}
