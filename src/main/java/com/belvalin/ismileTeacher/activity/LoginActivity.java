/*
 * Login screen offering password login, WeChat, QQ and Weibo login through the social SDK,
 * real-name login through a separate activity, and links to registration and password recovery.
 * onClick routes each button: password login starts PasswordLoginTask, each platform button
 * registers an SSO handler and then starts OAuth verification, and real-name starts
 * AnthShiminActivity for a result. onActivityResult splits results by request code. The real-name
 * code yields an auth code for OauthTokenTask, and any other code goes to the SSO handler
 * registered for it. The later steps loginWithToken, verifyIdentity, authWithCallback and
 * loginWithThirdParty each pass a callback or task that holds this activity.
 */
package com.belvalin.ismileTeacher.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.SinaSsoHandler;
import com.umeng.socialize.sso.UMQQSsoHandler;
import com.umeng.socialize.sso.UMSsoHandler;
import com.umeng.socialize.weixin.controller.UMWXHandler;
import com.belvalin.foundation_ui.dialog.ShowPopWindow;
import com.belvalin.foundation_util.app.AppSettings.AccountSettings;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.ShminIdentityResult;
import com.belvalin.foundation_util.model.result.ShminOauthTokenResult;
import com.belvalin.ismileTeacher.R;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.login_ok:{
			// 账号密码登录
			loginWithPassword();
			break;
		}
		case R.id.login_by_wechat:{
			// 注册微信
			UMWXHandler wxHandler = new UMWXHandler(this,
					"YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
			wxHandler.setRefreshTokenAvailable(false);
			wxHandler.addToSocialSDK();
			authByPlatform(SHARE_MEDIA.WEIXIN);
			break;
		}
		case R.id.login_by_qq:{
			// 注册qq
			UMQQSsoHandler qqSsoHandler = new UMQQSsoHandler(this,
					"YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
			qqSsoHandler.addToSocialSDK();
        	authByPlatform(SHARE_MEDIA.QQ);
			break;
		}
		case R.id.login_by_weibo:{
			//注册新浪微博
			SinaSsoHandler sinaSsoHandler = new SinaSsoHandler();
			socialService.getConfig().setSsoHandler(sinaSsoHandler);
			authByPlatform(SHARE_MEDIA.SINA);
			break;
		}
		case R.id.login_by_shimin:{
			Intent intent = new Intent(context, AnthShiminActivity.class);
			// The result comes back in onActivityResult under REQUEST_CODE_SHIMIN.
			startActivityForResult(intent, REQUEST_CODE_SHIMIN);
			break;
		}
		case R.id.getback_pwd:{
			// 弹出无法登录的选项
			showUnableLoginPopup();
			break;
		}
		case R.id.register:{
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		}
		default:
			break;
		}
	}

	/**
	 * onActivityResult sends every other request code to the SSO handlers, so this value must not
	 * clash with theirs.
	 */
	public static final int REQUEST_CODE_SHIMIN = 100;

	/** 跳转到注册界面 */
	private TextView registerText;
	/** 重置密码 */
	private TextView getBackText;
	/** 登录按钮 */
	private Button loginButton;
	/** 编辑登录名 */
	private EditText usernameEdit;
	/** 编辑密码 */
	EditText passwordEdit;
	/** 无法登录时出现的弹框 */
	ShowPopWindow unablePopWindow;
	/** 密码可视化按钮 */
	ImageView pswEyeIcon;
	/** 微信、QQ、微博、实名登录按钮 */
	private ImageView wechatIcon, qqIcon, weiboIcon, shiminIcon;
	Handler handler;
	
	AccountSettings presenter;

	boolean pswVisible = false;

	private UMSocialService socialService;

	public LoginActivity() {
		super();
		
		// Created in the constructor, before initContent runs, so onClick and onActivityResult can
		// always reach it.
		socialService = UMServiceFactory.getUMSocialService("com.umeng.login");
	}

	@Override
	protected void initContent(Bundle savedInstanceState) {
		setContentView(R.layout.login);
		context = this;
		activityStack.addLoginActivity(this);
		handler = new Handler();
		
		presenter = userSession.getAccountSettings();
		
		initViews();
		// These three views use this activity as their listener here; the platform icons are wired
		// in initViews.
		registerText.setOnClickListener(this);
		getBackText.setOnClickListener(this);
		loginButton.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if (requestCode == REQUEST_CODE_SHIMIN) {
			// Missing data or an empty auth_code ends the real-name flow without any message.
			if (data != null) {
				String authCode = data.getStringExtra("auth_code");
				
				if (StringHelper.isNotEmpty(authCode)) {
					loginByAuthCode(authCode);
				}
			}
		} else {
			// The handler is looked up by request code; if none is registered for it, the result
			// is ignored.
			UMSsoHandler ssoHandler = socialService.getConfig().getSsoHandler(requestCode);
			if (ssoHandler != null) {
				ssoHandler.authorizeCallBack(requestCode, resultCode, data);
			}
		}
	}

	/** 初始化控件 */
	private void initViews() {
		registerText = (TextView) findViewById(R.id.register);
		getBackText = (TextView) findViewById(R.id.getback_pwd);
		loginButton = (Button) findViewById(R.id.login_ok);
		usernameEdit = (EditText) findViewById(R.id.login_username);
		passwordEdit = (EditText) findViewById(R.id.login_passwd);
		pswEyeIcon = (ImageView) findViewById(R.id.login_psw_eye);
		wechatIcon = (ImageView) findViewById(R.id.login_by_wechat);
		qqIcon = (ImageView) findViewById(R.id.login_by_qq);
		weiboIcon = (ImageView) findViewById(R.id.login_by_weibo);
		shiminIcon = (ImageView) findViewById(R.id.login_by_shimin);
		
		// Prefills the username field with the stored phone number when there is one.
		String phone = (String) userSession.getAccountSettings().getPhone().get();
		if(StringHelper.isNotEmpty(phone)) {
			usernameEdit.setText(phone);
		}
		
		pswEyeIcon.setOnClickListener(new PasswordVisibilityToggleListener(this));
		wechatIcon.setOnClickListener(this);
		qqIcon.setOnClickListener(this);
		weiboIcon.setOnClickListener(this);
		shiminIcon.setOnClickListener(this);
	}

	/** 弹出无法登录的选项 */
	private void showUnableLoginPopup() {
		// Inflated with a null root, so layout params from the XML root are not applied to the
		// view.
		View view = LayoutInflater.from(context).inflate(R.layout.unable_login_dialog_view, null);
		TextView getPswText = (TextView) view.findViewById(R.id.unable_get_psw_text);

		TextView msgCodeText = (TextView) view.findViewById(R.id.unable_msg_code_text);

		TextView cancelText = (TextView) view.findViewById(R.id.unable_cancel_text);

		unablePopWindow = new ShowPopWindow(context);
		unablePopWindow.setOutsideTouchable(false);
		unablePopWindow.setFocusable(true);
		unablePopWindow.initPopWindow(view, R.style.AnimBtm);
		// Shown at the bottom of the view with id rel, with no offset; that view must exist in the
		// login layout.
		unablePopWindow.showAtLocation((View) findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
		unablePopWindow.setOnDismissListener(new PopupDismissListener(this));

		cancelText.setOnClickListener(new ClosePopupClickListener(this));
		getPswText.setOnClickListener(new GetBackClickListener(this));
		msgCodeText.setOnClickListener(new SmsLoginClickListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.login, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean retVal = true;
		int id = item.getItemId();

		switch (id) {
		case R.id.action_getback:
			Intent intent = new Intent(this, GetBackActivity.class);
			startActivity(intent);
			break;
		case R.id.action_sms_login:
			startActivity(new Intent(this, SmsLoginActivity.class));
			break;
		// Cancel does nothing but still reports the item as handled.
		case R.id.action_cacel:
			
			break;
		default:
			retVal = super.onOptionsItemSelected(item);
			break;
		}

		return retVal;
	}

	private void loginByAuthCode(String authCode) {
		new OauthTokenTask(this, authCode).execute();
	}

	/** 使用第三方的id进行登录 */
	final void loginWithThirdParty(String id, String loginType, String pwd, String name) {
		new ThirdPartyLoginTask(this, loginType, pwd, name, id).execute();
	}

	/**
	 * The user id and access token from the OAuth result go to getIdentity, and progressDialog is
	 * handed on to IdentityCallback.
	 */
	void loginWithToken(final ShminOauthTokenResult oauthTokenResult, final ProgressDialog progressDialog) {
		apiClient.getIdentity(oauthTokenResult.getUser(), oauthTokenResult.getAccess_token(),
				new IdentityCallback(this, progressDialog));
	}

	/**
	 * Sends the user id, name and id card from the identity result; getData must be non-null here.
	 */
	void verifyIdentity(ShminIdentityResult identityResult) {
		apiClient.eshiminCheck(identityResult.getData().getUserId(), identityResult.getData().getName(),
				identityResult.getData().getIdcard(), new IdentityLoginCallback(this, identityResult));
	}

	/**
	 * The openId from authorization travels into the listener together with the platform,
	 * alongside the profile request.
	 */
	void authWithCallback(final SHARE_MEDIA platform, String openId) {
		socialService.getPlatformInfo(context, platform, new SocialUserInfoListener(this, platform, openId));
	}

	/** 第三方平台授权 */
	private void authByPlatform(final SHARE_MEDIA platform) {
		// Only starts authorization; LoginSocialListener receives the outcome.
		socialService.doOauthVerify(context, platform, new LoginSocialListener(this));
	}

	private void loginWithPassword() {
		final String username = getTrimmedText(usernameEdit);
		final String password = getTrimmedText(passwordEdit);
		// Both fields are trimmed, so if either is empty or only spaces, a toast is shown and
		// nothing is sent.
		if (StringHelper.isEmpty(username) || StringHelper.isEmpty(password)) {
			Toast.makeText(context, R.string.account_login_empty, Toast.LENGTH_SHORT).show();

			return;
		}

		new PasswordLoginTask(this, username, password).execute();
	}
}
