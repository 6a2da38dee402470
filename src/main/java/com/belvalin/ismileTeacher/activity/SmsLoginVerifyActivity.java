/*
 * Second step of SMS login. It reads the phone number passed by SmsLoginActivity and starts a
 * CountdownThread. It checks the typed code against the profile item stored in userSession's user
 * settings. The code must match the item's title and be no more than five minutes old, measured
 * from the item's key, before a LoginTask is run. Resends go through a ResendCodeClickListener on
 * the get-code text. CodeCountDownTimer drives a countdown label that stays unclickable until it
 * finishes.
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

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.AppSettings.AccountSettings;
import com.belvalin.ismileTeacher.R;

/**
 * 短信登录中输入验证码
 */
public class SmsLoginVerifyActivity extends BaseActivity implements
		View.OnClickListener {
	private EditText codeInput;
	private Button nextButton;
	/**
	 * Filled from the "login_username" extra in initData.
	 */
	String username;// 手机号码
	Handler handler;
	AccountSettings codeManager;
	TextView toastText;
	TextView getCodeText;

	/**
	 * Built when the activity object is constructed, before initContent runs.
	 */
	Handler countdownHandler = new FadeOutHandler(this);
	/**
	 * override method
	 */
	@Override
	protected void initContent(Bundle savedInstanceState) {
		// initData runs before initViews, and the button listener is set only after initViews has
		// assigned nextButton.
		setContentView(R.layout.sms_login_verify);
		context = this;
		activityStack.addLoginActivity(this);

		handler = new Handler();
		codeManager = userSession.getAccountSettings();
		initData();
		initViews();

		nextButton.setOnClickListener(this);

		ActionBar actionBar = getActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setTitle(R.string.input_verify_code);
		actionBar.show();

		// Started after the views exist.
		CountdownThread thread = new CountdownThread(this);
		thread.start();

	}

	/**
	 * 初始化UI
	 * 
	 */
	private void initViews() {
		codeInput = (EditText) findViewById(R.id.sms_login_code);
		nextButton = (Button) findViewById(R.id.sms_login_verify_next);
		toastText = (TextView) findViewById(R.id.sms_login_toast);
		getCodeText = (TextView) findViewById(R.id.register_getSecurityCode);
		// The listener receives this activity.
		getCodeText.setOnClickListener(new ResendCodeClickListener(
				SmsLoginVerifyActivity.this));
	}

	/**
	 * 初始化数据源
	 */
	private void initData() {
		Intent intent = getIntent();
		username = intent.getStringExtra("login_username");
	}

	/**
	 * 发送验证码
	 * 
	 */
	void sendCode(String username) {
		// Starts a SendCodeTask2 for the given number.
		new SendCodeTask2(this, username).execute();
	}

	/**
	 * override method
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The home arrow finishes this activity; other items go to the superclass.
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
		// Only the next button is handled; other ids are ignored.
		switch (v.getId()) {
		case R.id.sms_login_verify_next:
			checkVerifyCode();
			break;
		}
	}

	/**
	 * 判断验证码的合法性
	 */
	private void checkVerifyCode() {
		// The checks run in order and stop at the first failure: empty input, no stored item, a
		// code different from item.title, then an age over five minutes. item.key must hold a
		// millisecond time that Long.parseLong accepts, or it throws.
		String verifyCode = this.getTrimmedText(codeInput);
		if (StringHelper.isEmpty(verifyCode)) {
			Toast.makeText(context, "\u8bf7\u5148\u8f93\u5165\u9a8c\u8bc1\u7801", Toast.LENGTH_SHORT).show();
		} else {
			KeyedItem item = userSession.getUserSettings().getUserProfile()
					.get();
			if (item == null) {
				Toast.makeText(context, R.string.get_phone_code,
						Toast.LENGTH_SHORT).show();
			} else if (!StringHelper.isEqual(verifyCode, item.title)) {
				Toast.makeText(context, R.string.getback_code_not_equals,
						Toast.LENGTH_SHORT).show();
			} else if (elapsedMinutes(System.currentTimeMillis(),
					Long.parseLong(item.key)) > 5) {
				Toast.makeText(context, R.string.phone_code_time_out,
						Toast.LENGTH_SHORT).show();
			} else {
				submitVerify();
			}
		}
	}

	/**
	 * 提交验证信息
	 * 
	 */
	private void submitVerify() {
		// Starts a LoginTask bound to this activity.
		new LoginTask(this).execute();
	}

	/**
	 * 计算两个时间点相差的分钟数
	 */
	private double elapsedMinutes(long now, long past) {
		// Floating-point division keeps fractions. Example: 90,000 ms gives 1.5 minutes. A past
		// time later than now gives a negative value.
		double mis = (double) (now - past) / 1000.0 / 60.0;
		AppLog.log("minTime: " + mis);
		return mis;
	}

	/**
	 * Wraps a TextView for a countdown label. Each tick shows the whole seconds left and keeps the
	 * view unclickable; finishing shows fixed text and makes it clickable again.
	 */
	class CodeCountDownTimer extends CountDownTimer {
		private TextView countdownView;

		/**
		 * The view must be a TextView, or the cast throws ClassCastException.
		 */
		public CodeCountDownTimer(View view, long millisInFuture,
				long countdownInterval) {
			super(millisInFuture, countdownInterval);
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
			// Integer division drops the fraction. Example: 59,500 ms left shows 59.
			countdownView.setText(millisUntilFinished / 1000 + "\u79d2\u540e\u91cd\u65b0\u83b7\u53d6");

		}
	}
}
