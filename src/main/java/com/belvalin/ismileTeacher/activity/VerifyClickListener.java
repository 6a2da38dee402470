/*
 * Checks that the trimmed phone and code on the reset screen are both present, toasting for the
 * first one missing, then hands them to activity.verifyCode.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class VerifyClickListener implements View.OnClickListener {

    final GetBackActivity activity;

    VerifyClickListener(GetBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final String phone = activity.getTrimmedText(activity.numberEdit);
        final String code = activity.getTrimmedText(activity.codeEdit);

        // The phone is checked before the code, so with both empty only the phone toast shows; no
        // mobile-format check is made here.
        if (StringHelper.isEmpty(phone))
            Toast.makeText(activity.context, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();

        else if (StringHelper.isEmpty(code))
            Toast.makeText(activity.context, "\u8bf7\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show();

        else
            activity.verifyCode(code, phone);
    }
}
