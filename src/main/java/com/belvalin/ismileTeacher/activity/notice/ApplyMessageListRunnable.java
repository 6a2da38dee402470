/*
 * Carries a parsed message list onto the thread of the handler it is posted to, then hands it to
 * showMessages on the MessageListActivity reached through the callback's task.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.model.result.MessageResult;

import java.util.List;

/**
 * Message list apply runnable
 *
 */
class ApplyMessageListRunnable implements Runnable {
    final MessageListResponseCallback owner;
    final List<MessageResult> messages;

    ApplyMessageListRunnable(MessageListResponseCallback parent, List<MessageResult> source) {
        owner = parent;
        messages = source;
    }

    @Override
    public void run() {
        owner.task.owner.showMessages(messages);
    }
}
