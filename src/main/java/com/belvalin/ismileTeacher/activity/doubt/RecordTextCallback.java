/*
 * Stores a findTeacherHelp reply on the activity's resultText, reached through the task's activity
 * field. It stores the body on success and an empty string on a network exception or a failure.
 */
package com.belvalin.ismileTeacher.activity.doubt;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;

class RecordTextCallback implements RequestCallback {
    final DoubtRecordActivity.RecordLoadTask loadTask;

    RecordTextCallback(DoubtRecordActivity.RecordLoadTask loadTask) {
        this.loadTask = loadTask;
    }

    @Override
    public void onSuccess(String result) {
        loadTask.activity.resultText = result;
    }

    @Override
    public void onResponse(NetworkException result) {
        // onPostExecute treats this empty string as a network problem and shows a toast.
        loadTask.activity.resultText = "";
    }

    @Override
    public void onFailure(String result) {
        loadTask.activity.resultText = "";
    }
}
