/*
 * Handles the homework list response: the raw JSON is wrapped in a PacketJson and, only when its
 * code equals "200", the result part is parsed with the fragment's Gson into a
 * GetStudentHomeworkResult and posted to the fragment's handler as a HomeworkListUpdateTask. Other
 * codes, failures and network errors are dropped silently.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;

class HomeworkListResponseCallback implements RequestCallback {
    final HomeworkSubFragment.LoadHomeworkTask adapter;

    HomeworkListResponseCallback(HomeworkSubFragment.LoadHomeworkTask adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(String json) {
        PacketJson packetJson = new PacketJson(json);
        if (StringHelper.isEqual(packetJson.getCode(), "200")) {
            final GetStudentHomeworkResult result = adapter.fragment.gson.fromJson(
                    packetJson.getResult(), GetStudentHomeworkResult.class);
            adapter.fragment.handler.post(new HomeworkListUpdateTask(this, result));
        }
    }

    @Override
    public void onFailure(String json) {

    }

    @Override
    public void onResponse(NetworkException exception) {

    }
}
