/*
 * Handles the response to a class-list request made by the chooser's LoadClassesTask. It parses
 * the result with the chooser activity's Gson and posts the parsed recipients to that activity's
 * handler in an AddressListUpdater, which hands them on to showResult.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AddressListResult;
import com.belvalin.foundation_util.core.net.NetworkException;

class AddressListCallback implements RequestCallback {

    final ClassAndStudentChooseActivity.LoadClassesTask parent;

    AddressListCallback(ClassAndStudentChooseActivity.LoadClassesTask _parent) {
        parent = _parent;
    }

    @Override
    public void onSuccess(String result) {
        PacketJson packet = new PacketJson(result);

        // Only a packet code of "200" is parsed; any other code is dropped and the user is not
        // told.
        if (StringHelper.isEqual(packet.getCode(), "200")) {
            final AddressListResult recipients = parent.activity.gson.fromJson(packet.getResult(), AddressListResult.class);

            if (recipients != null) {
                parent.activity.handler.post(new AddressListUpdater(this, recipients));
            }
        }
    }

    /**
     * Network errors and failure messages are ignored, so a failed load leaves the shown list
     * unchanged.
     */
    @Override
    public void onResponse(NetworkException failure) {

    }

    @Override
    public void onFailure(String message) {

    }
}
