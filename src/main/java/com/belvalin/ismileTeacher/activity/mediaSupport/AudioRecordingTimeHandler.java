/*
 * Advances the audio recording clock once per what-1 message, shows the elapsed time against a
 * fixed 30:00 limit with the elapsed part tinted, and ends the recording at the limit.
 * AudioTickTask sends these messages from its Timer thread, and they are handled on the thread
 * that created this handler.
 */
package com.belvalin.ismileTeacher.activity.mediaSupport;

import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

class AudioRecordingTimeHandler extends Handler {

    final AudioRecordingActivity activity;

    AudioRecordingTimeHandler(AudioRecordingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch(msg.what) {
            case 1:
                // The count rises even when the label view is null, so the timed stop below still
                // fires.
                activity.elapsedSeconds++;
                if(activity.recordTimeText != null) {
                    String recordTimeStr = DateUtils.formatDuration(activity.elapsedSeconds);
                    String content = recordTimeStr + "/" + "30:00";
                    SpannableString sp = new SpannableString(content);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(activity.getResources().getColor(R.color.smile_blue));
                    // Both offsets come from the same lookup, so the span starts where
                    // recordTimeStr sits in content and covers exactly its length.
                    int redStart = StringHelper.indexOf(content, recordTimeStr);
                    int redEnd = StringHelper.indexOf(content, recordTimeStr);
                    sp.setSpan(foregroundColorSpan, redStart, redEnd + recordTimeStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    activity.recordTimeText.setText(sp);
                }
                // stop automatically after 30 minutes
                if (activity.elapsedSeconds == 1800) {
                    // 1800 seconds is 30 × 60, the single tick on which the count reaches the
                    // shown 30:00 limit.
                    activity.finishRecording();
                }
                break;
        }
        super.handleMessage(msg);
    }

}
