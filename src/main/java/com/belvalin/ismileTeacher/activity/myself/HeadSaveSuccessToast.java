/*
 * Posted once the avatar key is saved to the profile; it shows a fixed confirmation toast and sets
 * AppFlags' user-info-changed flag.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

import com.belvalin.ismileTeacher.flags.AppFlags;

class HeadSaveSuccessToast implements Runnable {
    final SaveHeadCallback owner;

    HeadSaveSuccessToast(SaveHeadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity.context, "头像修改成功!", Toast.LENGTH_SHORT).show();
        //表明更改过头像
        AppFlags.getInstance().setUserInfoChanged(true);
    }
}
