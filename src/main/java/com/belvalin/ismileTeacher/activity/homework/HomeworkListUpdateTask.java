/*
 * Runnable posted to the fragment's handler that hands the result's data list to showHomeworks,
 * reaching the fragment through the callback and its load task.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkListUpdateTask implements Runnable {
    final HomeworkListResponseCallback callback;
    final GetStudentHomeworkResult result;

    HomeworkListUpdateTask(HomeworkListResponseCallback callback, GetStudentHomeworkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.adapter.fragment.showHomeworks(result.getData());
    }
}
