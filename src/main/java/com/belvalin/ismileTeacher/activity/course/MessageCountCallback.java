/*
 * Handles the reply to a MessageCountTask request. The body is wrapped in PacketJson, and only a
 * code of "200" leads to parsing the result as MessageCountResult. The parsed counts are then
 * posted to the fragment's handler as a MessageCountUpdater.
 */
package com.belvalin.ismileTeacher.activity.course;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.MessageCountResult;
import com.belvalin.foundation_util.core.net.NetworkException;

class MessageCountCallback implements RequestCallback {
    final CoursesFragment.MessageCountTask request;

    MessageCountCallback(CoursesFragment.MessageCountTask request) {
        this.request = request;
    }

    @Override
    public void onSuccess(String result) {
        PacketJson json = new PacketJson(result);
        // The code is compared as text, and "" + 200 builds the string "200"; any other code does
        // nothing.
        if (StringHelper.isEqual(json.getCode(), "" + 200)) {
            MessageCountResult messageCountResult = request.fragment.gson.fromJson(json.getResult(),
                    MessageCountResult.class);
            // Hands the update to the fragment's handler instead of calling showMessageCount here.
            request.fragment.handler.post(new MessageCountUpdater(this, messageCountResult));
        }
    }

    /**
     * Network exceptions and failure replies post nothing, so the counts on screen stay as they
     * were.
     */
    @Override
    public void onResponse(NetworkException result) {

    }

    @Override
    public void onFailure(String result) {

    }
}
