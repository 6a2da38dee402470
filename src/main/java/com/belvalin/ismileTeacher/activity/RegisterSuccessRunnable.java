/*
 * After a 200 registration reply, shows a fixed success toast and then finishes the set-password
 * activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class RegisterSuccessRunnable implements Runnable{
    final RegisterCallback parent;

    RegisterSuccessRunnable(RegisterCallback parent){
        this.parent = parent;
    }

    @Override
    public void run() {
        Toast.makeText(parent.task.activity.context, "注册成功", Toast.LENGTH_SHORT).show();
        parent.task.activity.finish();
    }
}
