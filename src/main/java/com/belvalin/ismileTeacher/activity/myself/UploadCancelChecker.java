package com.belvalin.ismileTeacher.activity.myself;

import com.qiniu.android.c.m;

class UploadCancelChecker implements m {
    final ShowHeadUploadTask owner;

    UploadCancelChecker(ShowHeadUploadTask owner) {this.owner = owner;}

    @Override
    public boolean a() {
        return false;
    }
}
