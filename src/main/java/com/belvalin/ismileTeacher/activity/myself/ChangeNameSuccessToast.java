/*
 * Runs after a successful name change: it closes the task's progress dialog, shows a fixed
 * confirmation toast, sets the shared user-info-changed flag in AppFlags and finishes
 * TrueNameActivity.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.ismileTeacher.flags.AppFlags;

class ChangeNameSuccessToast implements Runnable {

    final ChangeNameCallback owner;

    ChangeNameSuccessToast(ChangeNameCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.progressDialog.dismiss();
        Toast.makeText(owner.owner.activity, "修改成功！", Toast.LENGTH_SHORT).show();
        //表明更新过名字
        AppFlags.getInstance().setUserInfoChanged(true);
        owner.owner.activity.finish();
    }
}
