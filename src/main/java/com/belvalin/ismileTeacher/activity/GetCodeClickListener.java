/*
 * Validates the trimmed phone number on the reset screen, toasting when it is empty or not a
 * mobile number, and otherwise starts the resend countdown on codeButton and requests an SMS code.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class GetCodeClickListener implements View.OnClickListener {

    final GetBackActivity activity;

    GetCodeClickListener(GetBackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        final String phone = activity.getTrimmedText(activity.numberEdit);

        if (StringHelper.isNotEmpty(phone)) {
            if (!StringHelper.isMobileNumber(phone))
                Toast.makeText(activity.context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01", Toast.LENGTH_SHORT).show();
            else {

                // 60 * 1000L is 60000 ms with 1000 ms ticks, about 60 ticks; the countdown starts
                // before sendSmsCode, whatever that request returns.
                activity.new CodeCountDownTimer(activity.codeButton, 60 * 1000L, 1000L).start();
                activity.sendSmsCode(phone);
            }
        }

        else
            Toast.makeText(activity.context, "\u624b\u673a\u53f7\u7801\u4e0d\u80fd\u4e3a\u7a7a\uff01", Toast.LENGTH_SHORT).show();
    }
}
