/*
 * Shows the failure string received by the verification-code callback's onFailure as a short toast
 * in the register activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class RegisterSendCodeMessageRunnable implements Runnable {
    final RegisterSendCodeCallback parent;
    final String message;

    RegisterSendCodeMessageRunnable(RegisterSendCodeCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
