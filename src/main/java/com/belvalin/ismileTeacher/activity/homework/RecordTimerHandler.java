package com.belvalin.ismileTeacher.activity.homework;

import android.os.Handler;
import android.os.Message;

import com.belvalin.foundation_util.utils.DateUtils;

/**
 * Handler that updates the recording duration display.
 */
class RecordTimerHandler extends Handler {
    final HomeworkPublishActivity activity;

    RecordTimerHandler(HomeworkPublishActivity a) {
        this.activity = a;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // what 1 is the tick sent by RecordTickTask. Each tick adds one to recordSeconds.
            case 1:
                activity.recordSeconds++;
                // The count still advances with no popup. Only the label update is skipped.
                if (activity.recordPopup != null) {
                    activity.recordPopup.getTimeText().setText(
                            DateUtils.formatDuration(activity.recordSeconds));
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
