/*
 * Handles the network reply for a LoadHomeworkListTask. When the packet code is "200", the result
 * is parsed with the list activity's Gson and passed to showHomeworkList through a
 * HomeworkResultRunnable posted to the activity's handler. Failures and any other code change
 * nothing.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkFetchCallback implements RequestCallback {
    final HomeworkListActivity.LoadHomeworkListTask fetchTask;

    HomeworkFetchCallback(HomeworkListActivity.LoadHomeworkListTask fetchTask) {
        this.fetchTask = fetchTask;
    }

    @Override
    public void onSuccess(String result) {
        PacketJson packet = new PacketJson(result);

        if (StringHelper.isEqual(packet.getCode(), "200")) {
            GetStudentHomeworkResult homeworkResult
                    = fetchTask.listActivity.gson.fromJson(packet.getResult(), GetStudentHomeworkResult.class);

            Runnable runnable = new HomeworkResultRunnable(this, homeworkResult);
            // Posting moves the list update onto the handler's thread instead of running it on the
            // callback's thread.
            fetchTask.listActivity.handler.post(runnable);
        }
    }

    @Override
    public void onFailure(String code) {
    }

    @Override
    public void onResponse(NetworkException exception) {
    }
}
