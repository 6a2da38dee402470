/*
 * Receives Qiniu upload progress for the avatar and only writes the key and percentage to the
 * activity's debug log.
 */
package com.belvalin.ismileTeacher.activity.myself;

import com.qiniu.android.storage.UpProgressHandler;

class UploadProgressListener implements UpProgressHandler {
    final ShowHeadUploadTask owner;

    UploadProgressListener(ShowHeadUploadTask owner) {this.owner = owner;}

    @Override
    public void progress(String key, double percent) {
        owner.activity.log.debug("progress s: " + key + " v: " + percent);
    }
}
