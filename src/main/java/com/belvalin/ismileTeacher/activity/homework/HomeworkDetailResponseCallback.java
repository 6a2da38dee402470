/*
 * Handles the detail request's response: the raw JSON is wrapped in a PacketJson and, only when
 * its code equals "200", the result part is parsed with the activity's Gson into a
 * GetStudentHomeworkInfoResult and posted to the activity's handler as an update task. Other
 * codes, failures and network errors are dropped without any screen change.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkInfoResult;

class HomeworkDetailResponseCallback implements RequestCallback {
    final HomeworkDetailActivity.LoadHomeworkDetailTask adapter;

    HomeworkDetailResponseCallback(HomeworkDetailActivity.LoadHomeworkDetailTask adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String json) {
        PacketJson packetJson = new PacketJson(json);
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            final GetStudentHomeworkInfoResult result = adapter.activity.gson.fromJson(
                    packetJson.getResult(), GetStudentHomeworkInfoResult.class);
            adapter.activity.handler.post(new HomeworkDetailUpdateTask(this, result));
        }
    }

    @Override
    public void onFailure(String json) {

    }

    @Override
    public void onResponse(NetworkException exception) {

    }
}
