package com.belvalin.ismileTeacher.activity.homework;

import android.os.Message;

import java.util.TimerTask;

/**
 * Timer task that posts a tick to the recording timer handler.
 */
class RecordTickTask extends TimerTask {
    final HomeworkPublishActivity activity;

    RecordTickTask(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, so it only sends a message. The handler changes the count
        // and the view.
        Message msg = new Message();
        msg.what = 1;
        activity.recordHandler.sendMessage(msg);
    }
}
