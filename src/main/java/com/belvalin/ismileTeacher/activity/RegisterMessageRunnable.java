/*
 * Shows the failure string that the registration callback received in onFailure as a short toast
 * in the activity's context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class RegisterMessageRunnable implements Runnable{
    final RegisterCallback parent;
    final String message;

    RegisterMessageRunnable(RegisterCallback parent, String message) {
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
