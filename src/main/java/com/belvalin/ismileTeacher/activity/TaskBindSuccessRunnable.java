package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

/**
 * Success step for bind-account. It shows a toast, starts SmileHomeActivity, and then clears
 * activity.activityStack.
 */
class TaskBindSuccessRunnable implements Runnable {

    final BindTaskCallback owner;

    TaskBindSuccessRunnable(BindTaskCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, "\u7ed1\u5b9a\u6210\u529f", Toast.LENGTH_SHORT).show();
        owner.owner.activity.startActivity(new Intent(owner.owner.activity.context, SmileHomeActivity.class));
        // Runs after startActivity, on the handler's thread.
        owner.owner.activity.activityStack.finishLoginActivities();
    }
}
