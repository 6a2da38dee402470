/*
 * Resets a MediaRecorder when it reports an error.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.app.Activity;
import android.media.MediaRecorder;

/**
 * 录像出错时重置录制器
 */
class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    final Activity activity;

    RecorderErrorListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
        try {
            if (mr != null) {
                mr.reset();
            }
        } catch (Exception e) {
            // An exception thrown by reset is only printed, so it never reaches the recorder's
            // caller.
            e.printStackTrace();
        }
    }
}
