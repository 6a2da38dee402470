/*
 * First step of SMS login. The user enters a phone number, which is checked for emptiness and
 * mobile format. A verification code is then requested, and SmsLoginVerifyActivity opens with the
 * number under the extra "login_username". This activity finishes afterwards, so back does not
 * return to it. It is registered with activityStack as a login activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

/**
 * 短信登录页
 */
public class SmsLoginActivity extends BaseActivity implements View.OnClickListener {
	private EditText numberInput;
	private Button nextButton;

	/**
	 * override method
	 */
	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.sms_login);
		// Registered as a login activity, the group that finishLoginActivities closes after a
		// successful bind.
		activityStack.addLoginActivity(this);

		nextButton = (Button) findViewById(R.id.sms_login_next);
		numberInput = (EditText) findViewById(R.id.sms_login_number);

		nextButton.setOnClickListener(this);

		// init action bar
		ActionBar actionBar = getActionBar();
		// The home arrow is handled in onOptionsItemSelected, where it finishes this activity.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.verify_number);
		actionBar.show();
	}

	/**
	 * override method
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean processed;
		int itemId = item.getItemId();
		if (itemId == android.R.id.home) {
			finish();
			processed = true;
		} else
			processed = super.onOptionsItemSelected(item);
		return processed;
	}

	/**
	 * override method
	 */
	@Override
	public void onClick(View v) {
		// Empty input and a number that StringHelper.isMobileNumber rejects each stop with a
		// toast. Only a valid number sends the code and moves on.
		switch (v.getId()) {
		case R.id.sms_login_next:
			String username = getTrimmedText(numberInput);
			if (StringHelper.isEmpty(username)) {
				Toast.makeText(context, "\u8bf7\u5148\u8f93\u5165\u624b\u673a\u53f7\u7801", Toast.LENGTH_SHORT).show();
			} else if (!StringHelper.isMobileNumber(username)) {
				Toast.makeText(context, "\u8bf7\u8f93\u5165\u6b63\u786e\u7684\u624b\u673a\u53f7\uff01", Toast.LENGTH_SHORT).show();
			} else {
				sendVerifyCode(username);
				Intent intent = new Intent(this, SmsLoginVerifyActivity.class);
				// SmsLoginVerifyActivity.initData reads the number back under this same key.
				intent.putExtra("login_username", username);
				startActivity(intent);
				finish();
			}
		}
	}

	/**
	 * 发送验证码请求
	 */
	private void sendVerifyCode(String username) {
		// Starts an SmsLoginSendCodeTask for the number; the next screen is opened right after,
		// without waiting for it.
		new SmsLoginSendCodeTask(this,username).execute();
	}
}
