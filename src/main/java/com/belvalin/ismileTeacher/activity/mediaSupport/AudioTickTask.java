/*
 * Timer task that sends a what-1 message to the activity's progressHandler on each tick; what 1 is
 * the code AudioRecordingTimeHandler treats as one tick of the recording clock.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.os.Message;

import java.util.TimerTask;

class AudioTickTask extends TimerTask {

    final AudioRecordingActivity activity;

    AudioTickTask(AudioRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = new Message();
        msg.what = 1;
        activity.progressHandler.sendMessage(msg);
    }

}
