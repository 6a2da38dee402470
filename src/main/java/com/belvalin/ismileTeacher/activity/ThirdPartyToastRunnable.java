/*
 * Runnable posted by ThirdPartyLoginCallback.onFailure that shows the failure message it was given
 * as a short toast in the login activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ThirdPartyToastRunnable implements Runnable {
    final ThirdPartyLoginCallback callback;
    final String message;

    ThirdPartyToastRunnable(ThirdPartyLoginCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {

        Toast.makeText(callback.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
