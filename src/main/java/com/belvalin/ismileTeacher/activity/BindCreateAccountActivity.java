/*
 * Screen for an account that is not yet linked to a phone, opened with third-party or real-name
 * IDs in the intent extras. It sends an SMS code for the entered phone, checks the code with the
 * base class's checkPhoneCode, and passes the phone and every received ID on to
 * BindCreateSetPswActivity. It is registered in the login activity group so it can be closed
 * together with the other login screens.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.ismileTeacher.R;

/**
 * 第三方或实名账号未绑定：用手机号创建账号，或绑定已有账号
 */
public class BindCreateAccountActivity extends BaseActivity {

	EditText registerNumber;
	EditText codeInput;
	/** 获取验证码 */
	TextView getCodeText;
	Handler handler;

	String qqOpenId;
	String weiboId;
	String weixinOpenId;
	String eshiminId;
	String idName;
	String idCard;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.bind_create_account_activity);
		// Joins the login group so it is closed with the other login screens after a successful
		// login.
		activityStack.addLoginActivity(this);
		handler = new Handler();

		Intent intent = getIntent();
		qqOpenId = intent.getStringExtra("qqopenid");
		weiboId = intent.getStringExtra("wbidstr");
		weixinOpenId = intent.getStringExtra("weixinopenid");
		eshiminId = intent.getStringExtra("eshiminId");
		idName = intent.getStringExtra("idname");
		idCard = intent.getStringExtra("idcard");

		HeaderView headerView = (HeaderView) findViewById(R.id.header_view);
		headerView.getMiddleText().setText("创建账号");
		headerView.getLeftImage().setOnClickListener(new BindCreateAccountBackListener(this));
		registerNumber = (EditText) findViewById(R.id.register_number);
		codeInput = (EditText) findViewById(R.id.register_input_code);
		getCodeText = (TextView) findViewById(R.id.register_getSecurityCode);
		// Fills in the phone number passed in as "bind_number".
		registerNumber.setText(intent.getStringExtra("bind_number"));

		getCodeText.setOnClickListener(new SendSmsCodeClickListener(this));
		findViewById(R.id.submit_next).setOnClickListener(new SubmitSmsCodeClickListener(this));
		findViewById(R.id.bind_login_text).setOnClickListener(new OpenBindLoginListener(this));
	}

	/** 发送验证码 */
	void bindAccount(String phone) {
		// Stored before sending, so verifyCode fails if the phone field is edited after the code
		// was requested.
		codePhone = phone;
		new BindAccountTask2(this, phone).execute();
	}

	/** 验证码正确则设置密码、创建账号 */
	void verifyCode(String code, String phone) {
		// This screen does not finish here, so it stays in the login group under the password
		// screen.
		if (checkPhoneCode(code, phone)) {
			Intent intent = new Intent(context, BindCreateSetPswActivity.class);
			intent.putExtra("login_username", phone);
			// Each ID is forwarded under the same extra key it arrived with; IDs that were absent
			// are passed on as null.
			intent.putExtra("qqopenid", qqOpenId);
			intent.putExtra("wbidstr", weiboId);
			intent.putExtra("weixinopenid", weixinOpenId);
			intent.putExtra("eshiminId", eshiminId);
			intent.putExtra("idname", idName);
			intent.putExtra("idcard", idCard);
			startActivity(intent);
		}
	}
}
