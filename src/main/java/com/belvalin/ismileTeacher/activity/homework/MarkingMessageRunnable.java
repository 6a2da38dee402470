/*
 * Shows the text passed to MarkingCallback.onFailure as a short toast, run on the marking
 * activity's handler.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.widget.Toast;

/**
 * Shows a failure message of the marking request.
 */
class MarkingMessageRunnable implements Runnable {
    final MarkingCallback callback;
    final String message;

    MarkingMessageRunnable(MarkingCallback c, String m) {
        this.callback = c;
        this.message = m;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
