/*
 * Hands a parsed announcement result to showResult on the activity's handler. A null result is
 * skipped, so the shown list stays as it was and no message appears.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.model.result.AnnounceItemResult;

class AnnounceListUpdateTask implements Runnable {
    final AnnounceListFetchCallback callback;
    final AnnounceItemResult result;

    AnnounceListUpdateTask(AnnounceListFetchCallback announceListFetchCallback, AnnounceItemResult announceItemResult) {
        callback = announceListFetchCallback;
        result = announceItemResult;
    }


    @Override
    public void run() {
        if (result != null) {
            callback.task.activity.showResult(result);
        }

    }
}
