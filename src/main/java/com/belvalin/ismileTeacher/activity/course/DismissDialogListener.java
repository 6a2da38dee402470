/*
 * Click handler that dismisses the given dialog. onClick uses only the dialog, not the stored
 * activity.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.app.Dialog;
import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final CourseQRActivity activity;
    final Dialog dialog;

    DismissDialogListener(CourseQRActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
