/*
 * First registration step: sends an SMS code to the entered phone and, once the base class's
 * checkPhoneCode accepts the code, opens the password step with the phone number.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;

/**
 * 注册第一步：手机号和验证码
 */
public class RegisterActivity extends BaseActivity {

	EditText phoneEdit;
	EditText codeEdit;
	/** 发送验证码 */
	TextView sendCodeButton;
	Handler handler;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.register);
		setTitle(R.string.register_title);
		handler = new Handler();
		phoneEdit = (EditText) findViewById(R.id.register_phone);
		codeEdit = (EditText) findViewById(R.id.register_code);
		sendCodeButton = (TextView) findViewById(R.id.register_getSecurityCode);
		sendCodeButton.setOnClickListener(new RegisterSendCodeListener(this));
		findViewById(R.id.register_next).setOnClickListener(new RegisterSubmitListener(this));
	}

	void sendVerifyCode(String phone) {
		// Stored before sending, because checkPhoneCode later requires the phone to match it.
		codePhone = phone;
		new RegisterSendCodeTask(this, phone).execute();
	}

	/** 验证码正确则进入设置密码 */
	void register(String code, String phone) {
		if (checkPhoneCode(code, phone)) {
			Intent intent = new Intent(context, RegisterSetPwdActivity.class);
			intent.putExtra("login_username", phone);
			startActivity(intent);
			// Finished, so pressing back on the password step skips this screen.
			finish();
		}
	}
}
