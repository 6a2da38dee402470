/*
 * Closes the crop screen on click without calling setResult here, so the caller gets the
 * activity's current result.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.View;

class CropBackClickListener implements View.OnClickListener {

    final ImageCropBackActivity activity;

    CropBackClickListener(ImageCropBackActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View view) {
        this.activity.finish();
    }
}
