package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.widget.Toast;

class ShowBindAccountSuccessToast
        implements Runnable {
    final LoginWithAliasCallback callback;

    ShowBindAccountSuccessToast(LoginWithAliasCallback loginwithaliascallback) {
        callback = loginwithaliascallback;
    }

    @Override
    public void run() {
        Toast.makeText(callback.activity.context, "绑定成功", Toast.LENGTH_SHORT).show();
        callback.activity.startActivity(new Intent(callback.activity.context,
                SmileHomeActivity.class));
        // The home screen is started first; then the login screens, this one among them, are finished.
        callback.activity.activityStack.finishLoginActivities();
    }
}
