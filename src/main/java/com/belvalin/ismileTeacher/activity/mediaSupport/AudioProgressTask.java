/*
 * Timer task that, on each tick, hands a new AudioProgressUpdater to the activity's handler so the
 * view updates run on the handler's thread rather than the Timer's background thread.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import java.util.TimerTask;

class AudioProgressTask extends TimerTask {

    final AudioRecordingActivity activity;

    AudioProgressTask(AudioRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.post(new AudioProgressUpdater(this));
    }

}
