/*
 * Flips a group's checked flag and sets every child of that group to the new value, then asks the
 * adapter to redraw.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;

class SendNoticeGroupCheckListener implements View.OnClickListener {
    final SendNoticeSelectActivity.SendNoticeAdapter adapter;
    final int groupPosition;

    SendNoticeGroupCheckListener(SendNoticeSelectActivity.SendNoticeAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onClick(View v) {
        boolean flag = adapter.activity.groupChecked.get(groupPosition);
        adapter.activity.groupChecked.set(groupPosition, !flag);
        // Children follow the group, not their own state. For example, a group going from false to
        // true with three children sets children 0 to 2 all to true.
        for (int i = 0; i < adapter.activity.children.get(groupPosition).size(); i++) {
            adapter.activity.childChecked.get(groupPosition).set(i, !flag);
        }
        adapter.notifyDataSetChanged();
    }
}
