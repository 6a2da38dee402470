/*
 * Bridges file-download events to the home screen. Progress percentages go to the activity's
 * updateProgress, and a finished file is handed to IntentFactory.install. Start, failure, cancel,
 * completion and status events are received but do nothing.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_util.download.FileStorage;
import com.belvalin.foundation_util.helpers.IntentFactory;

import java.io.File;

class DownloadProgressListener implements FileStorage.DownloadListener{
    final SmileHomeActivity activity;

    DownloadProgressListener(SmileHomeActivity activity){
        this.activity = activity;
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onProgress(int percent) {
        activity.updateProgress(percent);
    }

    @Override
    public void onFailure(String message) {

    }

    @Override
    public void onCancel(String message) {

    }

    @Override
    public void onSuccess(File file) {
        // The downloaded file goes straight to the install helper, with the activity's context.
        IntentFactory.install(activity.context, file);
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onStatus(String status, int retryTimes) {

    }
}
