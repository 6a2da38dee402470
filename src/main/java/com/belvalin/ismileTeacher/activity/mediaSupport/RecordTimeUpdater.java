/*
 * Writes VideoRecordingActivity's elapsedSeconds, formatted by DateUtils.formatDuration, into
 * timeText; RecordTimerTask posts one of these on each tick.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import com.belvalin.foundation_util.utils.DateUtils;

class RecordTimeUpdater implements Runnable {

    final RecordTimerTask task;

    RecordTimeUpdater(RecordTimerTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.timeText.setText(DateUtils.formatDuration(task.activity.elapsedSeconds));
    }

}
