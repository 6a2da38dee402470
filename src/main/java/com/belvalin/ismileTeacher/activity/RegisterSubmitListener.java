/*
 * Checks the trimmed phone and code fields on click. It calls register only when both are present,
 * and otherwise shows a toast naming the missing field.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

class RegisterSubmitListener implements View.OnClickListener {
    final RegisterActivity activity;

    RegisterSubmitListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String phone = activity.getTrimmedText(activity.phoneEdit);
        String code = activity.getTrimmedText(activity.codeEdit);
        // Phone is checked first, so with both fields empty only the phone message shows. Note
        // that register takes code before phone.
        if (StringHelper.isEmpty(phone)) {
            Toast.makeText(activity.context, "手机号码不能为空！", Toast.LENGTH_SHORT).show();
        } else if(StringHelper.isEmpty(code)){
            Toast.makeText(activity.context, "请输入验证码！",Toast.LENGTH_SHORT).show();
        }else {
            activity.register(code, phone);
        }
    }
}
