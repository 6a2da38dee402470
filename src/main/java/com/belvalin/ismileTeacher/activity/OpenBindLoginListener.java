/*
 * Opens BindLoginAccountActivity and passes it the third-party ids and identity fields held by
 * BindCreateAccountActivity as intent extras.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.view.View;

class OpenBindLoginListener
        implements View.OnClickListener {
    final BindCreateAccountActivity activity;

    OpenBindLoginListener(BindCreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(activity.context, BindLoginAccountActivity.class);
        intent.putExtra("qqopenid", activity.qqOpenId);
        // The extra keys must match what the receiving screen reads; the Weibo id travels under
        // "wbidstr".
        intent.putExtra("wbidstr", activity.weiboId);
        intent.putExtra("weixinopenid", activity.weixinOpenId);
        intent.putExtra("eshiminId", activity.eshiminId);
        intent.putExtra("idname", activity.idName);
        intent.putExtra("idcard", activity.idCard);
        // The current screen is not finished here.
        activity.startActivity(intent);
    }
}
