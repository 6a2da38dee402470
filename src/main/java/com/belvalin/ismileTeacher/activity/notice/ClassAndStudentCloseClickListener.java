/*
 * Closes the class-and-student choosing screen on click by finishing its activity. Nothing in the
 * selection is saved or cleared here.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

class ClassAndStudentCloseClickListener implements View.OnClickListener {
    final ClassAndStudentChooseActivity activity;

    ClassAndStudentCloseClickListener(ClassAndStudentChooseActivity classAndStudentChooseActivity) {
        activity = classAndStudentChooseActivity;
    }


    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
