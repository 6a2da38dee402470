/*
 * Takes the cropped region from the activity's clip layout, encodes it in memory as a JPEG, and
 * returns the bytes to the caller under the extra "bitmap" with result code -1 before closing.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import java.io.ByteArrayOutputStream;

class CropConfirmClickListener implements View.OnClickListener {

    final ImageCropBackActivity activity;

    CropConfirmClickListener(ImageCropBackActivity activity1) {
        this.activity = activity1;
    }

    public void onClick(View view) {
        Bitmap clip = this.activity.clipLayout.clip();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // Quality 100 keeps the most detail, and the whole encoded image is then copied into the
        // Intent extra as one byte array.
        clip.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] toByteArray = byteArrayOutputStream.toByteArray();
        Intent intent = new Intent();
        intent.putExtra("bitmap", toByteArray);
        this.activity.setResult(-1, intent);
        this.activity.finish();
    }
}
