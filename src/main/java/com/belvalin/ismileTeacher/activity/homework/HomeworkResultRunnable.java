/*
 * Carries a parsed homework result from HomeworkFetchCallback to the handler; when run, it passes
 * the result's data to the list activity's showHomeworkList.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkResultRunnable implements Runnable {
    final HomeworkFetchCallback callback;
    final GetStudentHomeworkResult  result;

    HomeworkResultRunnable(HomeworkFetchCallback callback, GetStudentHomeworkResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.fetchTask.listActivity.showHomeworkList(result.getData());
    }

}
