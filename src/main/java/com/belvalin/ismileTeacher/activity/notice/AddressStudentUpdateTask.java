/*
 * Runs on the activity's handler to pass a fetched member array to setMembers. The fetch callback
 * builds this task only when the parsed result and its member array are non-null.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.model.result.AddressStudentResult;

class AddressStudentUpdateTask implements Runnable {
    final AddressStudentFetchCallback callback;
    final AddressStudentResult result;

    AddressStudentUpdateTask(AddressStudentFetchCallback addressStudentFetchCallback, AddressStudentResult addressStudentResult) {
        callback = addressStudentFetchCallback;
        result = addressStudentResult;
    }


    @Override
    public void run() {
        callback.task.activity.setMembers(result.getMember_array());
    }
}
