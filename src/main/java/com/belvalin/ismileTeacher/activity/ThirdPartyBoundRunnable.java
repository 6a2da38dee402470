/*
 * Shows a fixed short toast when the bind-login reply carries code "366", posted by
 * BindLoginCallback to the activity handler.
 */
package com.belvalin.ismileTeacher.activity;

import android.widget.Toast;

class ThirdPartyBoundRunnable implements Runnable {

    final BindLoginCallback owner;

    ThirdPartyBoundRunnable(BindLoginCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {

        Toast.makeText(owner.owner.activity.context, "\u6b64\u7528\u6237\u5df2\u7ed1\u5b9a\u5176\u5b83\u7b2c\u4e09\u65b9\u8d26\u53f7\uff01", Toast.LENGTH_SHORT).show();
    }
}
