/*
 * Waits 3 seconds off the UI thread, then sends message 0 to the activity's countdownHandler to
 * start the tip's fade-out.
 */
package com.belvalin.ismileTeacher.activity;

/**
 * 验证码已发送的提示显示3秒后淡出
 */
class CountdownThread extends Thread {
    final SmsLoginVerifyActivity activity;

    CountdownThread(SmsLoginVerifyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(3000L);
        } catch (InterruptedException e) {
            // When interrupted, no message is sent, so the tip stays visible.
            return;
        }
        activity.countdownHandler.sendEmptyMessage(0);
    }
}
