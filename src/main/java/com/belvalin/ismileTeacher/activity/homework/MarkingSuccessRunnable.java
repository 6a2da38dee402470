package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

import com.belvalin.ismileTeacher.flags.AppFlags;

/**
 * Reports a successful marking and closes the marking screen.
 */
class MarkingSuccessRunnable implements Runnable {
    final MarkingCallback callback;

    MarkingSuccessRunnable(MarkingCallback c) {
        this.callback = c;
    }

    @Override
    public void run() {
        // The flag is set before finish(). The temp activities are finished after finish(), which still runs
        // because finish() only schedules the close.
        Toast.makeText(callback.task.activity.context, "批阅成功！", Toast.LENGTH_SHORT).show();
        AppFlags.getInstance().setHomeworkUpdated(true);
        callback.task.activity.finish();
        callback.task.activity.activityStack.finishTempActivities();
    }
}
