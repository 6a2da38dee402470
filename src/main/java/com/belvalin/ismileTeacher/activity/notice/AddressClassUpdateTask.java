/*
 * Carries a parsed class list from the class-list fetch callback to the activity. When the
 * activity's handler runs it, it hands the class array to setClasses.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.model.result.AddressListResult;

class AddressClassUpdateTask implements Runnable {
    final AddressClassFetchCallback callback;
    final AddressListResult result;

    AddressClassUpdateTask(AddressClassFetchCallback addressClassFetchCallback, AddressListResult addressListResult) {
        callback = addressClassFetchCallback;
        result = addressListResult;
    }


    @Override
    public void run() {
        callback.task.activity.setClasses(result.getClass_array());
    }
}
