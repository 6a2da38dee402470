/*
 * Checks that the trimmed phone number and the trimmed code are both filled in, then calls
 * verifyCode with the code first and the phone second.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class SubmitSmsCodeClickListener
        implements View.OnClickListener {
    final BindCreateAccountActivity activity;

    SubmitSmsCodeClickListener(BindCreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String phone = activity.getTrimmedText(activity.registerNumber);
        String code = activity.getTrimmedText(activity.codeInput);
        // The phone is checked first, so when both fields are empty only the phone toast appears.
        if (StringHelper.isEmpty(phone)) {
            Toast.makeText(activity.context, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringHelper.isEmpty(code)) {
            Toast.makeText(activity.context, "请输入验证码", Toast.LENGTH_SHORT).show();
        } else {
            activity.verifyCode(code, phone);
        }
    }
}
