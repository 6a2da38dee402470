/*
 * Runnable that toasts a given string with the context of the activity behind the
 * SendMessageCallback's task, on whatever thread it is posted to.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

/**
 * Message display on main thread runnable
 *
 */
class ShowMessageToastRunnable implements Runnable {
    final SendMessageCallback owner;
    final String message;

    ShowMessageToastRunnable(SendMessageCallback parent, String msg) {
        owner = parent;
        message = msg;
    }

    @Override
    public void run() {
        Toast.makeText(owner.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
