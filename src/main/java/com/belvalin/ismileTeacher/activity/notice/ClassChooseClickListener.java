/*
 * Toggles one class in or out of the activity's shared selection cache when its check area is
 * tapped, then updates the row's icon to match. A class counts as chosen when the cache's class
 * map holds an entry for its class id.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.model.ClassArray;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.AddressClassItemView;

class ClassChooseClickListener implements View.OnClickListener {
    final AddressClassActivity.ClassAdapter adapter;
    final ClassArray classInfo;
    final AddressClassItemView itemView;

    ClassChooseClickListener(AddressClassActivity.ClassAdapter classAdapter, ClassArray classArray, AddressClassItemView addressClassItemView) {
        adapter = classAdapter;
        classInfo = classArray;
        itemView = addressClassItemView;
    }


    @Override
    public void onClick(View v) {
        // A class that reports zero members cannot be picked. The toast tells the user the class
        // has no students and cannot be chosen, and the cache is left untouched.
        if (classInfo.getMember_num() == 0) {
            Toast.makeText(adapter.activity.context, "该班级下无学生，不能选择！",
                    Toast.LENGTH_SHORT).show();
            return;
        }
        if (adapter.activity.selectedCache.getClassArrayMap().get(classInfo.getClass_id()) != null) {
            // Deselecting removes both the class entry and the member entry for that id, so no
            // picked students of that class remain in the cache.
            adapter.activity.selectedCache.removeClassArray(classInfo.getClass_id());
            adapter.activity.selectedCache.removeMemberArray(classInfo
                    .getClass_id());
            itemView.getChooseImage().setImageResource(
                    R.drawable.icon_choose_class_1);
        } else {
            adapter.activity.selectedCache.putClassArray(classInfo.getClass_id(),
                    classInfo);
            itemView.getChooseImage().setImageResource(
                    R.drawable.icon_select_class_choose_focus);
            // Selecting hides the row's student-name text. Any member entry already cached for
            // this class is left in place on this path.
            itemView.getStudentNameText().setVisibility(View.GONE);
        }
    }
}
