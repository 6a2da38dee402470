/*
 * Closes ShowHeadActivity's upload dialog and shows a fixed failure toast; it is posted when
 * imagePath is empty or the file upload fails.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.widget.Toast;

class ShowHeadFailureToast implements Runnable {
    final ShowHeadUploadTask owner;

    ShowHeadFailureToast(ShowHeadUploadTask owner) {this.owner = owner;}

    @Override
    public void run() {
        owner.activity.dialog.dismiss();
        Toast.makeText(owner.activity.context, "头像提交失败", Toast.LENGTH_SHORT).show();
    }
}
