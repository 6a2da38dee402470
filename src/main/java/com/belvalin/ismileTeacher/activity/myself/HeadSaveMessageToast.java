/*
 * Shows a short toast with the failure message SaveHeadCallback received for the avatar save,
 * using ShowHeadActivity's context.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

class HeadSaveMessageToast implements Runnable {
    final SaveHeadCallback owner;
    final String message;

    HeadSaveMessageToast(SaveHeadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity.context, message, Toast.LENGTH_SHORT).show();
    }
}
