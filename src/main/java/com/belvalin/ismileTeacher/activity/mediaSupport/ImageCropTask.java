/*
 * Loads the photo at the activity's photoUrl off the main thread and hands it to the clip layout
 * on the main thread, because AsyncTask runs doInBackground on a worker thread and onPostExecute
 * on the UI thread. The bitmap field carries the image between the two steps.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.BitmapUtils;
import com.belvalin.foundation_util.helpers.FileUtils;

class ImageCropTask extends AsyncTask<Void, Void, Void> {

    final ImageCropBackActivity activity;
    Bitmap bitmap = null;

    ImageCropTask(ImageCropBackActivity activity1) {
        this.activity = activity1;
    }

    protected Void doInBackground(Void... voidArr) {
        return decodeCroppedBitmap(voidArr);
    }

    protected void onPostExecute(Void voidR) {
        showBitmap(voidR);
    }

    protected Void decodeCroppedBitmap(Void... voidArr) {
        // Decoding is bounded by the screen width and Integer.MAX_VALUE, and the result then goes
        // through rotateBitmap with the degree read from the same file path.
        this.bitmap = FileUtils.rotateBitmap(FileUtils.readPictureDegree(this.activity.photoUrl), BitmapUtils.decodeFileSampled(this.activity.photoUrl, AppUtils.getScreenWidth(this.activity.context), Integer.MAX_VALUE));
        return null;
    }

    protected void showBitmap(Void voidR) {
        this.activity.clipLayout.setBitmap(this.bitmap);
    }
}
