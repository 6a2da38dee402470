/*
 * Shows the error message of a NetworkException from the SMS code request as a short toast, run on
 * the activity's handler thread.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

import com.belvalin.foundation_util.core.net.NetworkException;

class SendCodeFailureRunnable implements Runnable {

    final SendCodeCallback owner;
    final NetworkException error;

    SendCodeFailureRunnable(SendCodeCallback owner, NetworkException error) {
        this.owner = owner;
        this.error = error;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
