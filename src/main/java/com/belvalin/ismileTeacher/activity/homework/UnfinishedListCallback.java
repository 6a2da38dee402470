/*
 * Parses a successful unfinished-homework reply with the fragment's Gson and posts the list to the
 * fragment's handler for display. A code other than "200", and both failure methods, post nothing,
 * so the list stays as it was.
 */
package com.belvalin.ismileTeacher.activity.homework;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.HomeworkUnfinishedListResult;

/**
 * Callback for the load-unfinished-homework request.
 */
class UnfinishedListCallback implements RequestCallback {
    final HomeworkNoSubFragment.LoadUnfinishedTask loadTask;

    UnfinishedListCallback(HomeworkNoSubFragment.LoadUnfinishedTask t) {
        this.loadTask = t;
    }

    @Override
    public void onSuccess(String result) {
        PacketJson packet = new PacketJson(result);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            // packet.getResult() holds the payload, which is read into a
            // HomeworkUnfinishedListResult.
            HomeworkUnfinishedListResult listResult = loadTask.fragment.gson.fromJson(
                    packet.getResult(), HomeworkUnfinishedListResult.class);
            // Posting moves showItems onto the handler's thread, away from the thread that runs
            // the callback.
            loadTask.fragment.handler.post(new UnfinishedListRunnable(this, listResult));
        }
    }

    @Override
    public void onFailure(String error) {
    }

    @Override
    public void onResponse(NetworkException error) {
    }
}
