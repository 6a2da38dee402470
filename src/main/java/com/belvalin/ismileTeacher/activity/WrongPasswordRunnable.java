/*
 * Posted by BindLoginCallback to activity.handler and run on its thread, showing one fixed short
 * toast through owner.owner.activity.context.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

/**
 * Toast for code "304" from the bind-login response.
 */
class WrongPasswordRunnable implements Runnable {

    /**
     * The bind-login callback, whose task's activity supplies the toast context.
     */
    final BindLoginCallback owner;

    WrongPasswordRunnable(BindLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, "\u7528\u6237\u4e0d\u5b58\u5728\u6216\u5bc6\u7801\u9519\u8bef\uff01", Toast.LENGTH_SHORT).show();
    }
}
