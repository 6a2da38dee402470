/*
 * Hands the data of a parsed unfinished-homework result to the fragment's showItems.
 * UnfinishedListCallback posts it to the fragment's handler, where it runs.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.model.result.HomeworkUnfinishedListResult;

/**
 * Passes the loaded unfinished homework list to the fragment.
 */
class UnfinishedListRunnable implements Runnable {
    final UnfinishedListCallback callback;
    final HomeworkUnfinishedListResult result;

    UnfinishedListRunnable(UnfinishedListCallback c, HomeworkUnfinishedListResult r) {
        this.callback = c;
        this.result = r;
    }

    @Override
    public void run() {
        callback.loadTask.fragment.showItems(result.getData());
    }
}
