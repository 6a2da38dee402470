package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

/**
 * Runs on the handler's thread. It shows a toast, opens SmileHomeActivity, and then clears
 * activity.activityStack.
 */
class BindSuccessRunnable implements Runnable {

    final BindLoginCallback owner;

    BindSuccessRunnable(BindLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, "\u7ed1\u5b9a\u6210\u529f", Toast.LENGTH_SHORT).show();
        owner.owner.activity.startActivity(new Intent(owner.owner.activity.context, SmileHomeActivity.class));
        // Cleared only after the home activity has been started.
        owner.owner.activity.activityStack.finishLoginActivities();
    }
}
