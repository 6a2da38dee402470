/*
 * Second step of password recovery: takes the phone from "login_username", rejects a blank new
 * password and starts ChangePwdTask with the trimmed value.
 */
package com.belvalin.ismileTeacher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

/**
 * 找回密码第二步：设置新密码
 */
public class SetNewPwdActivity extends BaseActivity implements View.OnClickListener {

	/** 找回密码的手机号 */
	String userId;
	Handler handler;
	private EditText pwdEdit;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.set_new_pwd);
		setTitle(R.string.set_new_pwd_title);
		handler = new Handler();
		userId = getIntent().getStringExtra("login_username");
		pwdEdit = (EditText) findViewById(R.id.new_pwd);
		// Only the submit button is wired to this activity, so onClick always means submit.
		findViewById(R.id.new_pwd_submit).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Trimmed first, so a password of only spaces is treated as empty.
		String password = getTrimmedText(pwdEdit);
		if (StringHelper.isEmpty(password)) {
			Toast.makeText(context, "密码不能为空！", Toast.LENGTH_SHORT).show();
			return;
		}
		new ChangePwdTask(this, password).execute();
	}
}
