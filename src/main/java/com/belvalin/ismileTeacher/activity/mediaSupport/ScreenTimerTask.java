/*
 * Counts recording seconds for VideoRecordingScreenActivity on the Timer thread and posts a
 * ScreenTimeUpdater to the handler, so the label is redrawn on the handler's thread.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import java.util.TimerTask;

class ScreenTimerTask extends TimerTask {

    final VideoRecordingScreenActivity activity;

    ScreenTimerTask(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.recordSeconds++;
        activity.handler.post(new ScreenTimeUpdater(this));
    }

}
