/*
 * Routes each result of a notice-list request through the activity's handler. A 200 reply becomes
 * a NoticeListUpdateTask, and a non-200 reply becomes a toast of the server message. An exception
 * or failure becomes a toast of its error text.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AnnounceItemResult;

class NoticeListFetchCallback implements RequestCallback {
    final NoticeListActivity.LoadNoticesTask task;

    NoticeListFetchCallback(NoticeListActivity.LoadNoticesTask loadNoticesTask) {
        task = loadNoticesTask;
    }


    @Override
    public void onSuccess(String result) {
        PacketJson json = new PacketJson(result);
        if (StringHelper.isEqual(json.getCode(), "200")) {
            AnnounceItemResult itemResult = task.activity.gson.fromJson(json.getResult(), AnnounceItemResult.class);
            // The parsed result is posted even when it is null; NoticeListUpdateTask does the null
            // check before showing anything.
            task.activity.handler.post(new NoticeListUpdateTask(this, itemResult));
        } else {
            task.activity.handler.post(new NoticeListErrorToast(this, json));
        }
    }

    /**
     * Each error branch only posts a toast, so the list shown before the request stays as it is.
     */
    @Override
    public void onResponse(NetworkException e) {
        task.activity.handler.post(new NoticeListExceptionToast(this, e));
    }

    @Override
    public void onFailure(String error) {
        task.activity.handler.post(new NoticeListMessageToast(this, error));
    }
}
