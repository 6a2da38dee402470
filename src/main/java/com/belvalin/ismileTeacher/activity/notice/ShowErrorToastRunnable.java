/*
 * Runnable that toasts a NetworkException's error message with the context of the activity reached
 * through the SendMessageCallback's task. The handler it is posted to decides which thread it runs
 * on.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

/**
 * Error display on main thread runnable
 *
 */
class ShowErrorToastRunnable implements Runnable {
    final SendMessageCallback owner;
    final NetworkException error;

    ShowErrorToastRunnable(SendMessageCallback parent, NetworkException ex) {
        owner = parent;
        error = ex;
    }

    @Override
    public void run() {
        Toast.makeText(owner.task.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
