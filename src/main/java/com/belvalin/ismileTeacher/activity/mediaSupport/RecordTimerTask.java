/*
 * On each timer tick, increments VideoRecordingActivity's elapsedSeconds on the Timer thread, then
 * posts a RecordTimeUpdater so the label is redrawn through uiHandler.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import java.util.TimerTask;

class RecordTimerTask extends TimerTask {

    final VideoRecordingActivity activity;

    RecordTimerTask(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.elapsedSeconds++;
        activity.uiHandler.post(new RecordTimeUpdater(this));
    }

}
