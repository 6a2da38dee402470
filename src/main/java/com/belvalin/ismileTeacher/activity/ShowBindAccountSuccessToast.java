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
        // Preferences are committed after the home screen is started; this activity is not
        // finished here.
        callback.activity.prefs.finishLoginActivities();
    }
}
