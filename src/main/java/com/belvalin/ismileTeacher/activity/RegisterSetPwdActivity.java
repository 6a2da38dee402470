/*
 * Second registration step: reads the phone passed as "login_username", requires a non-blank
 * password and starts RegisterTask with it.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

/**
 * 注册第二步：设置密码并提交注册
 */
public class RegisterSetPwdActivity extends BaseActivity {

	/** 注册的手机号 */
	String userId;
	Handler handler;
	private EditText pwdEdit;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.register_set_pwd);
		setTitle(R.string.register_title);
		handler = new Handler();
		userId = getIntent().getStringExtra("login_username");
		pwdEdit = (EditText) findViewById(R.id.register_pwd);
		findViewById(R.id.register_submit).setOnClickListener(new RegisterSetPwdClickListener(this));
	}

	void submit() {
		// Trimmed first, so a password of only spaces counts as empty and is rejected.
		String password = getTrimmedText(pwdEdit);
		if (StringHelper.isEmpty(password)) {
			Toast.makeText(context, "密码不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		new RegisterTask(this, password).execute();
	}
}
