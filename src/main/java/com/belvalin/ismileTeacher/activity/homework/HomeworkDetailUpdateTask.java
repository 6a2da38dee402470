/*
 * Runnable posted to the detail activity's handler that passes the parsed homework info to
 * showHomeworkInfo, reaching the activity through the callback and its load task.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoResult;

class HomeworkDetailUpdateTask implements Runnable {
    final HomeworkDetailResponseCallback callback;
    final GetStudentHomeworkInfoResult result;

    HomeworkDetailUpdateTask(HomeworkDetailResponseCallback callback, GetStudentHomeworkInfoResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.adapter.activity.showHomeworkInfo(result);
    }
}
