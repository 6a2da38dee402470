/*
 * Carries a parsed class list from AddressListCallback to the chooser activity's handler; when the
 * handler runs it, it passes the list to the activity's showResult.
 */
package com.belvalin.ismileTeacher.activity.notice;

import com.belvalin.foundation_util.model.result.AddressListResult;

class AddressListUpdater implements Runnable {

    final AddressListCallback outer;
    final AddressListResult result;

    AddressListUpdater(AddressListCallback _outer, AddressListResult _result) {
        outer = _outer;
        result = _result;
    }

    @Override
    public void run() {
        outer.parent.activity.showResult(result);
    }
}
