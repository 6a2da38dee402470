/*
 * Shows, as a short toast, the message of the NetworkException that reached the registration
 * callback's onResponse, using the activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class RegisterFailureRunnable implements Runnable{
    final RegisterCallback parent;
    final NetworkException e;

    RegisterFailureRunnable(RegisterCallback parent, NetworkException e) {
        this.parent = parent;
        this.e = e;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, e.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
