/*
 * Shows the failure string the version-check callback received in onFailure as a short toast in
 * the home activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class UpgradeMessageRunnable implements Runnable {
    final UpgradeCallback callback;
    final String message;

    UpgradeMessageRunnable(UpgradeCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
