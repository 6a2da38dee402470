/*
 * Binds a third-party or real-name identity to an existing account, using either a verification
 * code or a password. readIntentExtras stores the identifiers passed in and derives loginType from
 * whichever one is present. initViews sets the title and wires the back and submit buttons.
 * bindByCode and bindByPassword start BindLoginTask or BindAccountTask with the entered secret and
 * all four ids.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.app.AppSettings.AccountSettings;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

public class BindLoginAccountActivity extends BaseActivity {

	/** 标题头视图 */
	private HeaderView headerView;
	/** 编辑登录名 */
	EditText numberEdit;
	EditText codeEdit;
	/**提交下一步*/
	private Button submitButton;
	String qqOpenId;
	String weixinOpenId;
	String wbId;
	String eshiminId;
	String idName;
	String idCard;
	
	Handler handler;
	
	AccountSettings presenter;
	/**
	 * loginType codes: 0 is QQ, 1 is Weibo, 3 is WeChat, and 2 is used when none of those ids is
	 * present.
	 */
	int loginType = 0;

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.bind_login_account_activity);
		context = this;
		activityStack.addLoginActivity(this);
		handler = new Handler();
		
		presenter = userSession.getAccountSettings();
		
		readIntentExtras();
		
		initViews();
	}

	/** 读取传入的第三方账号信息，确定登录类型 */
	private void readIntentExtras() {
		Intent intent = getIntent();
		qqOpenId = intent.getStringExtra("qqopenid");
		wbId = intent.getStringExtra("wbidstr");
		weixinOpenId = intent.getStringExtra("weixinopenid");
		eshiminId = intent.getStringExtra("eshiminId");
		idName = intent.getStringExtra("idname");
		idCard = intent.getStringExtra("idcard");
		
		// The checks run in a fixed priority order, so if both a QQ and a WeChat id arrive, QQ
		// wins and loginType is 0. Empty strings count as absent, so three empty ids give 2.
		if(StringHelper.isNotEmpty(qqOpenId)) {
			loginType = 0;
		} else if(StringHelper.isNotEmpty(wbId)) {
			loginType = 1;
		} else if(StringHelper.isNotEmpty(weixinOpenId)) {
			loginType = 3;
		} else {
			loginType = 2;
		}
		
	}

	/** 初始化UI */
	private void initViews() {
		headerView = (HeaderView) findViewById(R.id.header_view);
		
		numberEdit = (EditText) findViewById(R.id.register_number);
		codeEdit = (EditText) findViewById(R.id.register_input_code);
		submitButton = (Button) findViewById(R.id.submit_next);
		
		headerView.getMiddleText().setText("\u7ed1\u5b9a\u8d26\u53f7");
		headerView.getLeftImage().setOnClickListener(new FinishBindClickListener(this));
		
		submitButton.setOnClickListener(new BindSubmitClickListener(this));
	}

	/**
	 * Both methods forward the same ids; they differ only in which task runs with the entered
	 * value.
	 */
	final void bindByCode(String passwordCode, String qqid, String weixinid, String wbid, String shiminid) {
		new BindLoginTask(this, passwordCode, qqid, weixinid, wbid, shiminid).execute();
	}
	final void bindByPassword(String password, String qqid, String weixinid, String wbid, String shiminid) {
		new BindAccountTask(this, password, qqid, weixinid, wbid, shiminid).execute();
	}
}
