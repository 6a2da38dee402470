/*
 * Runnable posted once a "200" login reply is stored. It shows a fixed success toast, starts
 * SmileHomeActivity and then calls activityStack.finishLoginActivities.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

class ShowLoginSuccessToast
        implements Runnable {
    final LoginCallback callback;

    ShowLoginSuccessToast(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.task.activity.context, "登录成功", Toast.LENGTH_SHORT).show();
        callback.task.activity.startActivity(new Intent(callback.task.activity.context,
                SmileHomeActivity.class));
        // Runs after startActivity, so the home screen is launched before this call.
        callback.task.activity.activityStack.finishLoginActivities();
    }
}
