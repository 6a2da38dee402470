/*
 * When the recording popup closes, stops the timer and the recorder and resets the tick count. It
 * also puts recordState back to 1, the ready state that RecordTouchListener needs before it starts
 * a new recording.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.PopupWindow;

/**
 * Cleans up recording timer, recorder state when popup dismissed.
 */
class RecordPopupDismissListener implements PopupWindow.OnDismissListener {
    final HomeworkPublishActivity activity;

    RecordPopupDismissListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void onDismiss() {
        // The null check skips the cancel when no timer exists.
        if (activity.recordTimer != null) {
            activity.recordTimer.cancel();
        }
        activity.recordTick = 0;
        activity.recorder.stop();
        activity.recordState = 1;
    }
}
