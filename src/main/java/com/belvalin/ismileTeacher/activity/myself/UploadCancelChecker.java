/*
 * Cancellation hook for the avatar upload that always answers false, so the upload is never
 * cancelled through it.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.qiniu.android.storage.UpCancellationSignal;

class UploadCancelChecker implements UpCancellationSignal {
    final ShowHeadUploadTask owner;

    UploadCancelChecker(ShowHeadUploadTask owner) {this.owner = owner;}

    @Override
    public boolean isCancelled() {
        return false;
    }
}
