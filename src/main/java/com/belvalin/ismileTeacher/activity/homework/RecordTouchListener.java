/*
 * Records audio while the record image is held down. A press starts the timer and the recorder; a
 * release stops them and then either deletes the file or adds it as a type "6" audio attachment.
 * recordState controls the steps, 1 meaning ready and 2 recording, so a release without a matching
 * press does nothing. Other actions, such as moves, are ignored.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.FileUtils;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.model.HomeworkResource;

import java.io.File;

/**
 * Handles press-to-record and slide-to-cancel logic.
 */
class RecordTouchListener implements View.OnTouchListener {
    final HomeworkPublishActivity activity;

    RecordTouchListener(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        // Without external storage, the touch returns false so the event is not consumed, and
        // nothing is started.
        if (!Environment.getExternalStorageDirectory().exists()) {
            Toast.makeText(activity.context, R.string.null_sdcard_prompt, Toast.LENGTH_LONG).show();
            return false;
        } else {
            if (e.getAction() == MotionEvent.ACTION_DOWN && activity.recordState == 1) {
                // ACTION_DOWN & READY -> start recording
                activity.startRecordTimer();
                // The press position is saved so the release can measure how far the finger slid.
                activity.downX = e.getX();
                activity.downY = e.getY();
                // The file name is the current time in ms, e.g. 123456789.mp3. The same name is
                // rebuilt below under FileUtils.getStorageDirectory().
                activity.recordPath = System.currentTimeMillis() + ".mp3";
                activity.recorder.start(activity.recordPath);
                // State 2 lets the matching ACTION_UP stop this recording.
                activity.recordState = 2;
                activity.recordLayout.getRecordImage().setImageResource(R.drawable.ic_homework_sound_recording_click);
                activity.recordLayout.getDesText().setText("向上滑动取消");
                activity.recordLayout.getDesText().setTextColor(
                        activity.getResources().getColor(R.color.read_f18887));
            } else if (e.getAction() == MotionEvent.ACTION_UP && activity.recordState == 2) {
                // ACTION_UP & RECORDING -> stop recording
                activity.recordTimer.cancel();
                activity.recordTick = 0;
                activity.recorder.stop();
                activity.recordState = 1;

                // The recording is cancelled when the finger is released at least one image height
                // above the press point. For example, with downY 500 and a height of 120, a
                // release at y 380 or less deletes the file, while 381 keeps it.
                if (e.getY() <= activity.downY - activity.recordLayout.getRecordImage().getHeight()) {
                    // Cancelled - delete file
                    File f = new File(FileUtils.getStorageDirectory().toString() + "/" + activity.recordPath);
                    if (f.exists()) {
                        f.delete();
                    }
                    Toast.makeText(activity.context, "该录音已删除", Toast.LENGTH_SHORT).show();
                } else {
                    // Accepted - add to audio resources
                    File f = new File(FileUtils.getStorageDirectory().toString() + "/" + activity.recordPath);
                    HomeworkResource hr = new HomeworkResource();
                    hr.setResourceNm(f.getName());
                    hr.setResourceType("6");
                    hr.setResourcePath(f.getPath());
                    // Once the file is in audioResources, AudioAttachClickListener refuses a
                    // second audio, and refreshAttachments shows the new entry.
                    activity.audioResources.add(hr);
                    activity.refreshAttachments();
                }

                // Both paths restore the idle image and prompt, so the next press starts from the
                // same look.
                activity.recordLayout.getRecordImage().setImageResource(R.drawable.ic_homework_sound_recording);
                activity.recordLayout.getDesText().setText("按住说话");
                activity.recordLayout.getDesText().setTextColor(
                        activity.getResources().getColor(R.color.text_bg));
            }
        }
        // Returning true consumes the touch once storage exists, so the view keeps receiving
        // events up to ACTION_UP.
        return true;
    }
}
