/*
 * Parses the message-list response for LoadMessagesTask and keeps MessageListActivity's page in
 * step with what actually loaded. A "200" packet is deserialized with the activity's gson into
 * MessageResult objects and posted to the handler for display. Every other outcome takes back the
 * step of 10 that MessageListRefreshListener added.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.MessageResult;
import com.belvalin.foundation_util.core.net.NetworkException;

import java.lang.reflect.Type;
import java.util.List;

/**
 * List request inteceptor
 *
 */
class MessageListResponseCallback implements RequestCallback {
    final MessageListActivity.LoadMessagesTask task;

    MessageListResponseCallback(MessageListActivity.LoadMessagesTask parent) {
        task = parent;
    }

    @Override
    public void onSuccess(String content) {
        // Only a packet code of "200" is applied; other codes, network exceptions and failures
        // leave the list unchanged and show nothing, and a load-more's offset goes back.
        PacketJson packet = new PacketJson(content);
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            // The TypeToken subclass keeps the generic List<MessageResult> type, so gson builds
            // MessageResult elements rather than plain maps.
            Type tt = new MessageListTypeToken(this).getType();
            List<MessageResult> source = task.owner.gson.fromJson(packet.getResult(), tt);
            task.owner.handler.post(new ApplyMessageListRunnable(this,source));
        } else {
            // Math.max keeps page from going below 0: 20 becomes 10, 10 becomes 0, and 0 stays 0.
            task.owner.page = Math.max(0, task.owner.page - 10);
        }
    }

    @Override
    public void onResponse(NetworkException ex) {
        task.owner.page = Math.max(0, task.owner.page - 10);
    }

    @Override
    public void onFailure(String specified) {
        task.owner.page = Math.max(0, task.owner.page - 10);
    }
}
