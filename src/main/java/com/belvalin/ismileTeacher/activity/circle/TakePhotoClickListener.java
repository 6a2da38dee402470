/*
 * Launches the camera from the photo-choice popup. The camera is told to write the picture into a
 * new file from SdCardUtil, and that file is first kept in activity.cameraFile.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.belvalin.foundation_ui.dialog.ShowPopWindow;
import com.belvalin.foundation_util.helpers.SdCardUtil;

class TakePhotoClickListener implements View.OnClickListener {
    final WriteCircleActivity activity;
    final ShowPopWindow menuWindow;

    TakePhotoClickListener(WriteCircleActivity activity, ShowPopWindow _menuWindow) {
        this.activity = activity;
        menuWindow = _menuWindow;
    }

    @Override
    public void onClick(View v) {
        // cameraFile must be set before launching, because onActivityResult for request code 14
        // reads its path to add the photo.
        activity.cameraFile = SdCardUtil.createCameraFile();
        Intent Camera = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        Camera.putExtra(MediaStore.EXTRA_OUTPUT,
                Uri.fromFile(activity.cameraFile));
        activity.startActivityForResult(Camera,
                14);
        // The popup closes right after the camera intent is started.
        menuWindow.dismiss();
    }
}
