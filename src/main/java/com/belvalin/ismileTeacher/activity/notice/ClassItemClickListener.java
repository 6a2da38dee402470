/*
 * Opens the student picker for one class and passes it both the class id and the class object. It
 * starts the picker for a result with request code 10.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

import com.belvalin.foundation_util.model.ClassArray;

class ClassItemClickListener implements View.OnClickListener {
    final AddressClassActivity.ClassAdapter adapter;
    final ClassArray classInfo;

    ClassItemClickListener(AddressClassActivity.ClassAdapter classAdapter, ClassArray classArray) {
        adapter = classAdapter;
        classInfo = classArray;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity.context, AddressStudentActivity.class);
        intent.putExtra("class_id", classInfo.getClass_id());
        intent.putExtra("classes", classInfo);
        // When the picker finishes, Android delivers request code 10 to this activity's
        // onActivityResult, which lets it tell this return apart from others.
        adapter.activity.startActivityForResult(intent, 10);
    }
}
