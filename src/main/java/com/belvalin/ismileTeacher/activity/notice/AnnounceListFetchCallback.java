/*
 * Routes each outcome of an announcement-list request to the activity's handler. A 200 reply is
 * parsed and posted as a list update, and a non-200 reply is posted as a toast of its message. A
 * network exception or failure is posted as a toast of its error text. Every path posts exactly
 * one task.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AnnounceItemResult;

class AnnounceListFetchCallback implements RequestCallback {
    final AnnounceListActivity.LoadAnnouncesTask task;

    AnnounceListFetchCallback(AnnounceListActivity.LoadAnnouncesTask loadAnnouncesTask) {
        task = loadAnnouncesTask;
    }


    @Override
    public void onSuccess(String result) {
        PacketJson json = new PacketJson(result);
        if (StringHelper.isEqual(json.getCode(), "200")) {
            AnnounceItemResult result1 = task.activity.gson.fromJson(
                    json.getResult(), AnnounceItemResult.class);
            // The parsed result is posted even when it is null. The update task checks for null,
            // so an empty payload shows nothing and raises no toast.
            task.activity.handler.post(new AnnounceListUpdateTask(this, result1));
        } else {
            task.activity.handler.post(new AnnounceListErrorToast(this, json));
        }
    }

    /**
     * None of these paths lowers pageNo, so after a failed load-more the next load-more asks for
     * the page after it.
     */
    @Override
    public void onResponse(NetworkException e) {
        task.activity.handler.post(new AnnounceListExceptionToast(this, e));

    }

    @Override
    public void onFailure(String error) {
        task.activity.handler.post(new AnnounceListMessageToast(this, error));
    }
}
