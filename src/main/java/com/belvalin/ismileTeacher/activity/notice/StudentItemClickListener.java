/*
 * Toggles one student in or out of the activity's selectedMembers list when the row is tapped,
 * then restyles the row to match. Whether the student is already picked is decided by passing the
 * user id to containsMember.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

import com.belvalin.foundation_util.model.MemberArray;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.AddressStudentItemView;

class StudentItemClickListener implements View.OnClickListener {
    final AddressStudentActivity.StudentAdapter adapter;
    final MemberArray member;
    final AddressStudentItemView itemView;

    StudentItemClickListener(AddressStudentActivity.StudentAdapter studentAdapter, MemberArray memberArray, AddressStudentItemView addressStudentItemView) {
        adapter = studentAdapter;
        member = memberArray;
        itemView = addressStudentItemView;
    }


    @Override
    public void onClick(View v) {
        // Both the test and the removal go by user id, so the list is searched rather than indexed
        // by row position.
        if (adapter.activity.containsMember(adapter.activity.selectedMembers,
                member.getUser_id())) {
            // An already-picked row is dropped and goes back to the first check icon and a white
            // photo border.
            adapter.activity.removeMember(adapter.activity.selectedMembers, member.getUser_id());
            itemView.getChooseImage().setImageResource(
                    R.drawable.icon_choose_student_1);
            itemView.getPhotoImage().setBorderColor(
                    adapter.activity.getResources().getColor(R.color.white));
        } else {
            // A new pick appends this member object and switches the row to the second check icon
            // with a yellow_fedec9 photo border. Because picks only ever append, the list can hold
            // members from every page that has been loaded.
            adapter.activity.selectedMembers.add(member);
            itemView.getChooseImage().setImageResource(
                    R.drawable.icon_choose_student_2);
            itemView.getPhotoImage().setBorderColor(
                    adapter.activity.getResources().getColor(
                            R.color.yellow_fedec9));
        }
    }
}
