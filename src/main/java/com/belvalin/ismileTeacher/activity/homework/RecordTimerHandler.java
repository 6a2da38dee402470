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
            // what 1 is the tick sent by RecordTickTask. Each tick adds one to recordTick.
            case 1:
                activity.recordTick++;
                // The count still advances with no popup. Only the label update is skipped.
                if (activity.recordLayout != null) {
                    activity.recordLayout.getTimeText().setText(
                            DateUtils.formatDuration(activity.recordTick));
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }
}
