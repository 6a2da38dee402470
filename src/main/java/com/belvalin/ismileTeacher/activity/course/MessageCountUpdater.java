/*
 * Carries one parsed MessageCountResult through the handler queue. When run, it reaches the
 * fragment through callback.request.fragment to display the counts.
 */
package com.belvalin.ismileTeacher.activity.course;

import com.belvalin.foundation_util.model.result.MessageCountResult;

/**
 * Posted by MessageCountCallback; passes the parsed counts to the fragment's showMessageCount.
 */
class MessageCountUpdater implements Runnable {
    final MessageCountCallback callback;
    /**
     * Fixed at construction, so each posted instance displays exactly the result it was built
     * with.
     */
    final MessageCountResult result;

    MessageCountUpdater(MessageCountCallback callback, MessageCountResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.request.fragment.showMessageCount(result);
    }
}
