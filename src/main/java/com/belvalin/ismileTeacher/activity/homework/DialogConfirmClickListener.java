/*
 * On the download dialog's confirm button, hides the activity's download view and then sets the
 * given cancel flag to cancelled.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_util.download.CancelFlag;

class DialogConfirmClickListener implements View.OnClickListener {
    final HomeworkShowActivity activity;
    final CancelFlag dialog;

    DialogConfirmClickListener(HomeworkShowActivity activity, CancelFlag dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        activity.downloadView.dismiss();
        dialog.setCancelled(true);
    }
}
