/*
 * Ties the camera to the preview surface of VideoRecordingScreenActivity: the camera opens when
 * the surface is created and is released when it is destroyed.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.SurfaceHolder;
import android.widget.Toast;

import java.io.IOException;

/**
 * 预览画面建立后打开摄像头，画面销毁时释放摄像头
 */
class PreviewSurfaceCallback implements SurfaceHolder.Callback {
    final VideoRecordingScreenActivity activity;

    PreviewSurfaceCallback(VideoRecordingScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            activity.openCamera();
        } catch (IOException e) {
            // If the camera cannot open, the user is told and the screen closes instead of showing
            // an empty preview.
            e.printStackTrace();
            Toast.makeText(activity, "摄像头打开失败", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Releasing here frees the camera whenever the preview surface goes away.
        activity.releaseCamera();
    }
}
