/*
 * Shows a fixed success toast after a 200 verification-code reply, without finishing the register
 * screen.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class RegisterSendCodeSuccessRunnable implements Runnable {
    final RegisterSendCodeCallback parent;

    RegisterSendCodeSuccessRunnable(RegisterSendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, "获取成功", Toast.LENGTH_SHORT).show();
    }
}
