/*
 * Posted by IdentityCallback once a non-empty identity response arrives; it replaces the progress
 * dialog's text with a logging-in message.
 */
package com.belvalin.ismileTeacher.activity;

class IdentityProgressRunnable implements Runnable {
    final IdentityCallback callback;

    IdentityProgressRunnable(IdentityCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.progressDialog.setMessage("正在登录...");
    }
}
