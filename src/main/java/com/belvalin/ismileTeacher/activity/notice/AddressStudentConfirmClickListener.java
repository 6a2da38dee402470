/*
 * Saves the student choice for one class into the activity's member cache, then closes the screen.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class AddressStudentConfirmClickListener implements View.OnClickListener {
    final AddressStudentActivity activity;

    AddressStudentConfirmClickListener(AddressStudentActivity addressStudentActivity) {
        activity = addressStudentActivity;
    }


    @Override
    public void onClick(View v) {
        // The class itself is stored only when hasMore is false and every loaded member is picked.
        // For example, 30 picked of 30 stores it, while 29 of 30 removes any class entry.
        if (activity.hasMore == false
                && activity.selectedMembers.size() == activity.members.size()) {
            activity.memberCache.putClassArray(activity.classId, activity.classInfo);
        } else {
            activity.memberCache.removeClassArray(activity.classId);
        }
        activity.memberCache.putMemberArray(activity.classId,
                activity.selectedMembers);
        activity.finish();
    }
}
