/*
 * Collects a password for a new account that is being bound to a third-party or real-name
 * identity, then submits it through apiClient. initContent reads the account fields from the
 * intent, binds the views and wires the submit button. submitPsw checks the field and starts
 * CreateAccountTask. registerUser and registerByPhone are the two submission paths, and each
 * passes a callback built with the username.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.app.AppSettings.AccountSettings;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

public class BindCreateSetPswActivity extends BaseActivity {

	/** 标题头视图 */
	private HeaderView headerView;
	/** 设置密码按钮 */
	private Button setPswButton;
	
	private EditText pswEdit;
	Handler handler;
	
	String qqOpenId;
	String weixinOpenId;
	String wbId;
	String eshiminId;
	String loginUsername;
	String idName;
	String idCard;
	
	AccountSettings presenter;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.bind_create_set_psw_activity);
		context = this;
		activityStack.addLoginActivity(this);
		handler = new Handler();
		
		presenter = userSession.getAccountSettings();
		
		// The intent fields are read before the views and listeners exist, so every field is
		// already set by the time a click can happen.
		readIntentExtras();
		
		initViews();
		
		setListeners();
	}

	/** 读取传入的账号信息 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		loginUsername = intent.getStringExtra("login_username");
		qqOpenId = intent.getStringExtra("qqopenid");
		wbId = intent.getStringExtra("wbidstr");
		weixinOpenId = intent.getStringExtra("weixinopenid");
		eshiminId = intent.getStringExtra("eshiminId");
		idName = intent.getStringExtra("idname");
		idCard = intent.getStringExtra("idcard");
	}

	/** 初始化UI */
	private void initViews() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		
		setPswButton = (Button) findViewById(R.id.register_set_new_pwd);
		
		pswEdit = (EditText) findViewById(R.id.login_psw_edit);

		headerView.getMiddleText().setText("\u521b\u5efa\u8d26\u53f7");
		headerView.getLeftImage().setOnClickListener(new CloseActivityClickListener(this));
	}

	/** 设置点击监听器 */
	private void setListeners() {
		setPswButton.setOnClickListener(new SubmitPasswordClickListener(this));
	}

	/** 提交密码，创建账号 */
	final void submitPsw() {
		// The text is trimmed, so a password of only spaces counts as empty and is rejected with a
		// toast.
		String password = getTrimmedText(pswEdit);

		if (StringHelper.isEmpty(password)) {
			Toast.makeText(context, "\u8bf7\u5148\u8bbe\u7f6e\u5bc6\u7801", Toast.LENGTH_SHORT).show();
			return;
		}

		// Runs only when the password is non-empty; the task receives this activity and the
		// trimmed password.
		new CreateAccountTask(this, password).execute();
	}

	/**
	 * Builds the bind request for QQ, Weibo or WeChat ids. Each id that is null or empty is sent
	 * as an empty string, never as null. For example, qqOpenId "abc" with wbId and weixinOpenId
	 * null sends "abc", "", "".
	 */
	final void registerUser(String username, String password, String qqOpenId, String wbId, String weixinOpenId) {
		// 空的第三方id以空串提交
		apiClient.bindAccount(username, password, StringHelper.isNotEmpty(qqOpenId) ? qqOpenId : "",
				StringHelper.isNotEmpty(wbId) ? wbId : "",
				StringHelper.isNotEmpty(weixinOpenId) ? weixinOpenId : "",
				new LoginWithAliasCallback(this, username));
	}

	/**
	 * Real-name path. Unlike registerUser, these values are passed through unchanged, so a null
	 * idName or idCard reaches bindEshiminAccount as null.
	 */
	final void registerByPhone(String username, String password, String shiminId, String idName, String idCard) {
		apiClient.bindEshiminAccount(username, password, shiminId, idName, idCard,
				new LoginResultCallback(this, username));
	}
}
