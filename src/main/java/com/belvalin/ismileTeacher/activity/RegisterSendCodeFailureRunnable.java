/*
 * Shows, as a short toast, the message of the NetworkException passed to the verification-code
 * callback's onResponse, using the register activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class RegisterSendCodeFailureRunnable implements Runnable {
    final RegisterSendCodeCallback parent;
    final NetworkException e;

    RegisterSendCodeFailureRunnable(RegisterSendCodeCallback parent, NetworkException e) {
        this.parent = parent;
        this.e = e;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
