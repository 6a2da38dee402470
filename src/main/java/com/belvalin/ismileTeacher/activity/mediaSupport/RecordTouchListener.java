/*
 * Implements hold-to-record in VideoRecordingActivity. Pressing the button starts a take;
 * releasing it discards the take when the finger has slid up, rejects it when too short, or else
 * keeps it and offers retake and confirm. While canRecord is false every touch is passed on, which
 * locks the button after a kept take until ResetRecordClickListener enables it again.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

import java.io.File;

class RecordTouchListener implements View.OnTouchListener {

    final VideoRecordingActivity activity;

    RecordTouchListener(VideoRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (activity.canRecord) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // The press point is kept so the release can be compared with it to detect an
                // upward slide.
                activity.startX = event.getX();
                activity.startY = event.getY();
                // recordState 2 marks a press that started a take; the release logic runs only for
                // that state.
                activity.recordState = 2;
                activity.recordControlImage.setImageResource(R.drawable.ic_homework_video_click);
                activity.controlText.setText("向上滑动取消");
                activity.controlText.setTextColor(activity.getResources().getColor(R.color.red_e41f19));
                activity.startRecording();
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                if (activity.recordState == 2) {
                    // released above the button: discard the recording
                    if (event.getY() <= activity.startY - activity.recordControlImage.getHeight()) {
                        activity.recordControlImage.setImageResource(R.drawable.ic_homework_video_unclick);
                        activity.controlText.setText("按住拍摄");
                        activity.controlText.setTextColor(activity.getResources().getColor(R.color.half_black));
                        activity.stopAndRelease();
                        if (StringHelper.isNotEmpty(activity.videoPath)) {
                            File file = new File(activity.videoPath);
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        Toast.makeText(activity.context, "该视频已删除", Toast.LENGTH_SHORT).show();
                    } else {
                        // More than one counted second is needed: elapsedSeconds 2 keeps the take,
                        // while 0 or 1 deletes the file and shows the too-short toast.
                        if (activity.elapsedSeconds > 1) {
                            activity.canRecord = false;
                            activity.stopAndRelease();
                            activity.recordControlImage.setImageResource(R.drawable.ic_homework_video_not);
                            activity.retakeText.setVisibility(View.VISIBLE);
                            activity.confirmText.setVisibility(View.VISIBLE);
                            activity.controlText.setVisibility(View.GONE);
                        } else {
                            // canRecord stays true so the button can be pressed again at once.
                            activity.canRecord = true;
                            activity.recordControlImage.setImageResource(R.drawable.ic_homework_video_unclick);
                            activity.retakeText.setVisibility(View.GONE);
                            activity.confirmText.setVisibility(View.GONE);
                            activity.controlText.setVisibility(View.VISIBLE);
                            activity.controlText.setText("按住拍摄");
                            activity.controlText.setTextColor(activity.getResources().getColor(R.color.half_black));
                            if (StringHelper.isNotEmpty(activity.videoPath)) {
                                File file = new File(activity.videoPath);
                                if (file.exists()) {
                                    file.delete();
                                }
                            }
                            activity.stopAndRelease();
                            Toast.makeText(activity.context, "视频录制时间太短", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
            // Returning true for ACTION_DOWN is what makes Android deliver the matching ACTION_UP
            // to this listener.
            return true;
        }
        return false;
    }

}
