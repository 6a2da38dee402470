/*
 * Checks the trimmed phone number before asking for a code. An empty value or one rejected by
 * StringHelper.isMobileNumber gets a short toast; otherwise a countdown starts and bindAccount
 * runs.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class SendSmsCodeClickListener
        implements View.OnClickListener {
    final BindCreateAccountActivity activity;

    SendSmsCodeClickListener(BindCreateAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String text = activity.getTrimmedText(activity.registerNumber);
        if (StringHelper.isNotEmpty(text)) {
            if (!StringHelper.isMobileNumber(text)) {
                Toast.makeText(activity.context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            } else {
                // The countdown starts before the request, running 60000 ms in 1000 ms steps,
                // about 60 ticks.
                activity.new CodeCountDownTimer(activity.getCodeText, 60000L, 1000L).start();
                activity.bindAccount(text);
            }
        } else {
            Toast.makeText(activity.context, "手机号码不能为空", Toast.LENGTH_SHORT).show();
        }
    }
}
