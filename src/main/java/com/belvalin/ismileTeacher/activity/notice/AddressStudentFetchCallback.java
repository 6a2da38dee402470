/*
 * Handles the reply to a student-list request. A 200 code whose parsed result has a member array
 * is posted to the activity's handler as an update task. Any other code is posted as a toast of
 * the server message. View work always goes through the handler rather than running inside the
 * callback.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AddressStudentResult;

class AddressStudentFetchCallback implements RequestCallback {
    final AddressStudentActivity.StudentListLoadTask task;

    AddressStudentFetchCallback(AddressStudentActivity.StudentListLoadTask studentListLoadTask) {
        task = studentListLoadTask;
    }


    @Override
    public void onSuccess(String result) {
        PacketJson json = new PacketJson(result);
        if (StringHelper.isEqual(json.getCode(), "200")) {
            AddressStudentResult result1 = task.activity.gson.fromJson(
                    json.getResult(), AddressStudentResult.class);
            // A null parse or a missing member array drops the reply silently, and the shown list
            // stays as it is.
            if (result1 != null && result1.getMember_array() != null) {
                task.activity.handler.post(new AddressStudentUpdateTask(this, result1));
            }
        } else {
            task.activity.handler.post(new AddressStudentErrorToast(this, json));
        }
    }

    /**
     * Network exceptions and failures do nothing here: there is no toast, and pageNo is not
     * lowered after a failed load-more.
     */
    @Override
    public void onResponse(NetworkException e) {

    }

    @Override
    public void onFailure(String error) {

    }
}
