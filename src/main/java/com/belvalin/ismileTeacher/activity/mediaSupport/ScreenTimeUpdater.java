/*
 * Shows VideoRecordingScreenActivity's recordSeconds in recordTimeText, formatted by
 * DateUtils.formatDuration; ScreenTimerTask posts one of these to the activity's handler on each
 * tick.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import com.belvalin.foundation_util.utils.DateUtils;

class ScreenTimeUpdater implements Runnable {

    final ScreenTimerTask task;

    ScreenTimeUpdater(ScreenTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.recordTimeText.setText(DateUtils.formatDuration(task.activity.recordSeconds));
    }

}
