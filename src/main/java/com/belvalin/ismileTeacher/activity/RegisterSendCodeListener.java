/*
 * Validates the phone field when the send-code button is clicked. It then starts a countdown on
 * that button and asks the activity to send the code.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class RegisterSendCodeListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSendCodeListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String value = activity.getTrimmedText(activity.phoneEdit);
        if (StringHelper.isNotEmpty(value)) {
            if (StringHelper.isMobileNumber(value)) {
                // 60000 ms in total with 1000 ms ticks gives 60 one-second steps. The timer starts
                // before the request is sent, whatever the request's outcome.
                RegisterActivity.CodeCountDownTimer timer = activity.new CodeCountDownTimer(activity.sendCodeButton, 60000L, 1000L);
                timer.start();
                activity.sendVerifyCode(value);
            } else {
                Toast.makeText(activity.context, "请输入正确的手机号！", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.context, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
        }
    }
}
