package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

/**
 * Toast for code "300" from the bind-login response. It changes no state.
 */
class AlreadyBoundRunnable implements Runnable {

    final BindLoginCallback owner;

    AlreadyBoundRunnable(BindLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, "\u6b64\u8d26\u53f7\u5df2\u88ab\u7ed1\u5b9a\uff01", Toast.LENGTH_SHORT).show();
    }
}
