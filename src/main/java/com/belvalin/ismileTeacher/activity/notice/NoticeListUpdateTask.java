/*
 * On the activity's handler, passes the item array of a parsed notice-list result to showNotices.
 * A null result is skipped, while a null item array is still passed on.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.model.result.AnnounceItemResult;

class NoticeListUpdateTask implements Runnable {
    final NoticeListFetchCallback callback;
    final AnnounceItemResult result;

    NoticeListUpdateTask(NoticeListFetchCallback noticeListFetchCallback, AnnounceItemResult announceItemResult) {
        callback = noticeListFetchCallback;
        result = announceItemResult;
    }


    @Override
    public void run() {
        if (result != null) {
            callback.task.activity.showNotices(result.getResult_item_array());
        }
    }
}
