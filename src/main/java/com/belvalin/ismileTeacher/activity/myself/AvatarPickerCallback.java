/*
 * Listens to a file download for HomeMineFragment. Progress values go to updateDownloadProgress,
 * and on success the file is passed to IntentFactory.install with the fragment's context. Failure,
 * cancel, status, start and complete events are ignored, so the fragment gets no signal for them.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.belvalin.foundation_util.helpers.IntentFactory;
import com.belvalin.foundation_util.download.FileStorage.DownloadListener;

import java.io.File;

class AvatarPickerCallback implements DownloadListener {
    final HomeMineFragment fragment;

    AvatarPickerCallback(HomeMineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(File file) {
        IntentFactory.install(fragment.context, file);
    }

    @Override
    public void onFailure(String message) {
    }

    @Override
    public void onCancel(String message) {
    }

    @Override
    public void onStatus(String message, int flag) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onProgress(int progress) {
        fragment.updateDownloadProgress(progress);
    }
}
