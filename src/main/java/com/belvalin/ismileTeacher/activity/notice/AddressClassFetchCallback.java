package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.AddressListResult;

/**
 * Loads the class list for address selection. Only a successful, non-null parse reaches the UI.
 */
class AddressClassFetchCallback implements RequestCallback {
    final AddressClassActivity.ClassListLoadTask task;

    AddressClassFetchCallback(AddressClassActivity.ClassListLoadTask classListLoadTask) {
        task = classListLoadTask;
    }


    @Override
    public void onSuccess(String result) {
        PacketJson json = new PacketJson(result);
        // Non-200 codes, network exceptions and failures all leave the list as it is and show no
        // message; a load-more's page number goes back, so the next load-more asks for it again.
        if (StringHelper.isEqual(json.getCode(), "200")) {
            AddressListResult result1 = task.activity.gson.fromJson(
                    json.getResult(), AddressListResult.class);
            // A null result or class array is dropped here, so the update task can assume both are
            // set.
            if (result1 != null && result1.getClass_array() != null) {
                task.activity.handler.post(new AddressClassUpdateTask(this, result1));
            }
        } else {
            task.activity.pageNo = Math.max(1, task.activity.pageNo - 1);
        }
    }

    @Override
    public void onResponse(NetworkException e) {
        task.activity.pageNo = Math.max(1, task.activity.pageNo - 1);
    }

    @Override
    public void onFailure(String error) {
        task.activity.pageNo = Math.max(1, task.activity.pageNo - 1);
    }
}
