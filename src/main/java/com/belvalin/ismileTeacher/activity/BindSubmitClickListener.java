/*
 * Handles the bind screen's submit button. It reads the trimmed username and code or password
 * fields, stops with a toast if either is empty, and otherwise picks a binding path from the
 * activity's loginType.
 */
package com.belvalin.ismileTeacher.activity;

import android.view.View;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;

/**
 * 提交按钮的单击事件
 */
class BindSubmitClickListener implements View.OnClickListener {
	final BindLoginAccountActivity activity;

	BindSubmitClickListener(BindLoginAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		String username = activity.getTrimmedText(activity.numberEdit);// 用户名
		String password = activity.getTrimmedText(activity.codeEdit);// 验证码或密码
		if (StringHelper.isEmpty(username) || StringHelper.isEmpty(password)) {
			Toast.makeText(activity.context, "\u7528\u6237\u540d\u6216\u5bc6\u7801\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
		} else if (activity.loginType != 0 && activity.loginType != 1
				&& activity.loginType != 3) {
			// Any loginType other than 0, 1 or 3 (for example 2) binds by password. It sends
			// eshiminId, idName and idCard instead of third-party ids.
			activity.bindByPassword(username, password, activity.eshiminId, activity.idName,
					activity.idCard);
		} else {
			// 登录类型为0、1、3时使用第三方账号标识绑定
			activity.bindByCode(username, password, activity.qqOpenId, activity.wbId,
					activity.weixinOpenId);
		}
	}
}
