package com.belvalin.ismileTeacher.activity.myself;

import com.qiniu.android.c.o;

class UploadProgressListener implements o {
    final ShowHeadUploadTask owner;

    UploadProgressListener(ShowHeadUploadTask owner) {this.owner = owner;}

    @Override
    public void a(String key, double percent) {
        owner.activity.log.debug("progress s: " + key + " v: " + percent);
    }
}
