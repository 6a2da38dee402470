/*
 * Confirms a delete on the recording screen: it closes the dialog, puts the screen back into its
 * record-ready layout, and removes the recorded file from storage.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Dialog;
import android.view.View;

class AudioDeleteDialogListener implements View.OnClickListener {

    final AudioRecordingActivity activity;
    final Dialog dialog;

    AudioDeleteDialogListener(AudioRecordingActivity audioRecordingActivity, Dialog dialog2) {
        this.activity = audioRecordingActivity;
        this.dialog = dialog2;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
        this.activity.refreshImage.setVisibility(View.INVISIBLE);
        this.activity.finishImage.setVisibility(View.INVISIBLE);
        this.activity.startImage.setVisibility(View.VISIBLE);
        this.activity.playLayout.setVisibility(View.GONE);
        this.activity.recordLayout.setVisibility(View.VISIBLE);
        // The null and exists checks let a delete run even when nothing has been recorded yet, and
        // the file is only removed when present.
        if (this.activity.audioFile != null && this.activity.audioFile.exists()) {
            this.activity.audioFile.delete();
        }
    }
}
