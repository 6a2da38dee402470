/*
 * Shows on TrueNameActivity a short toast with the failure message string that ChangeNameCallback
 * passed in for the name change.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

class ChangeNameMessageToast implements Runnable {

    final ChangeNameCallback owner;
    final String message;

    ChangeNameMessageToast(ChangeNameCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(owner.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
