/*
 * Returns the classes and students picked in ClassAndStudentChooseActivity to the screen that
 * started it with RESULT_OK, then closes the chooser.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class ChooseConfirmListener implements View.OnClickListener {

    final ClassAndStudentChooseActivity activity;

    ChooseConfirmListener(ClassAndStudentChooseActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // The lists are stored as Serializable extras under "classes" and "student", so the
        // receiving screen has to read those exact keys.
        intent.putExtra("classes", (Serializable) activity.selectedClasses);
        intent.putExtra("student", (Serializable) activity.selectedStudents);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
