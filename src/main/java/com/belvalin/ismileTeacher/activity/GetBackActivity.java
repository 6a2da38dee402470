/*
 * Recovers a password by SMS: the user enters a phone number, requests a code, and then submits it
 * to move on to SetNewPwdActivity. sendSmsCode records the number in codePhone and starts
 * SendCodeTask. verifyCode proceeds only when checkPhoneCode accepts the code and phone.
 * CodeCountDownTimer keeps the code button unclickable while it counts down and re-enables it with
 * new text when it finishes.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.app.ActionBar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.ismileTeacher.R;

public class GetBackActivity extends BaseActivity {

	/** 下一步按钮 */
	private Button nextButton;
	/** 编辑登录名 */
	EditText numberEdit;
	EditText codeEdit;
	/**发送验证码*/
	TextView codeButton;
	Handler handler;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.getback_pwd);
		context = this;
		handler = new Handler();
		findViews();
		setListeners();
		
		ActionBar actionBar = getActionBar();
		// The up arrow reports android.R.id.home, which onOptionsItemSelected handles by
		// finishing.
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.show();
		actionBar.setTitle(R.string.action_getback);
	}

	/** 初始化控件 */
	private void findViews() {
		nextButton = (Button) findViewById(R.id.getback_next);
		numberEdit = (EditText) findViewById(R.id.getback_number);
		codeEdit = (EditText) findViewById(R.id.getback_input_code);
		codeButton = (TextView) findViewById(R.id.getback_getSecurityCode);
		
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Defaults to handled; only items other than home fall through to the superclass result.
		boolean retVal = true;
		int id = item.getItemId();

		switch (id) {
		case android.R.id.home:// 返回键
			finish();
			break;

		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}

		return retVal;
	}
	
	/** 设置点击监听器 */
	private void setListeners() {
		codeButton.setOnClickListener(new GetCodeClickListener(this));
		nextButton.setOnClickListener(new VerifyClickListener(this));
	}

	public void verifyCode(String code, String phone) {
		// Returns without a toast or navigation when the check fails.
		if (!checkPhoneCode(code, phone)) {
			return;
		}

		Toast.makeText(context, R.string.phone_code_right, Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(context, SetNewPwdActivity.class);
		// The phone number is passed on as the username for the next screen, and this screen
		// finishes so Back does not return to it.
		intent.putExtra("login_username", phone);
		startActivity(intent);
		finish();
	}

	void sendSmsCode(String phoneNumber) {
		// The inherited codePhone is set before the task starts, so it holds the number the code
		// was sent to.
		codePhone = phoneNumber;
		new SendCodeTask(this, phoneNumber).execute();
	}
	
	class CodeCountDownTimer extends CountDownTimer {
		private TextView countdownView;

		/**
		 * The view must be a TextView, otherwise the cast fails when the timer is constructed.
		 */
		public CodeCountDownTimer(View view, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			countdownView = (TextView) view;
		}

		@Override
		public void onFinish() {
			countdownView.setText("\u91cd\u65b0\u83b7\u53d6");
			countdownView.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			countdownView.setClickable(false);
			// Integer division shows whole seconds, so 59999 ms shows 59. Clickability is switched
			// off again on every tick.
			countdownView.setText((millisUntilFinished / 1000) + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6");
		}
	}
}
