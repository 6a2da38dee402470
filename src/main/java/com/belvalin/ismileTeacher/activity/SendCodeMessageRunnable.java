/*
 * Shows the failure text passed to SendCodeCallback.onFailure as a short toast on the handler's
 * thread.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class SendCodeMessageRunnable implements Runnable {

    final SendCodeCallback owner;
    final String message;

    SendCodeMessageRunnable(SendCodeCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
