/*
 * Subclass of gson's TypeToken that captures List<MessageResult>, so its getType gives
 * MessageListResponseCallback the full generic type to parse with.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.google.gson.reflect.TypeToken;
import com.belvalin.foundation_util.model.result.MessageResult;

import java.util.List;

/**
 * List type overrided
 *
 */
class MessageListTypeToken extends TypeToken<List<MessageResult>> {
    final MessageListResponseCallback owner;

    MessageListTypeToken(MessageListResponseCallback parent) {
        owner = parent;
    }
}
