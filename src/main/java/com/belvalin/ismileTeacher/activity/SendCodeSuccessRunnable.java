/*
 * Shows a fixed short toast after SendCodeCallback has stored a "200" SMS code result.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class SendCodeSuccessRunnable implements Runnable {

    final SendCodeCallback owner;

    SendCodeSuccessRunnable(SendCodeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, "\u83b7\u53d6\u6210\u529f", Toast.LENGTH_SHORT).show();
    }
}
