/*
 * Runnable whose run method does nothing; ActionService posts it to its handler when no upload
 * token is available.
 */
package com.belvalin.ismileTeacher.service;

class NoOpRunnable implements Runnable {
    final ActionService.SubmitTask submitTask;

    NoOpRunnable(ActionService.SubmitTask submitTask) {
        this.submitTask = submitTask;
    }

    @Override
    public void run() {
        // do nothing
    }
}
