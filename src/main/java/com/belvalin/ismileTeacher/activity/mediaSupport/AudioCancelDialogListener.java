/*
 * Closes the dialog it was built with when its view is clicked; the stored activity reference is
 * not used by this handler.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Dialog;
import android.view.View;

class AudioCancelDialogListener implements View.OnClickListener {

    final AudioRecordingActivity activity;
    final Dialog dialog;

    AudioCancelDialogListener(AudioRecordingActivity audioRecordingActivity, Dialog dialog2) {
        this.activity = audioRecordingActivity;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
