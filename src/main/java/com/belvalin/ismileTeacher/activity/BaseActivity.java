/*
 * Base activity for the app's screens, which share its fields and helpers. onCreate fills the
 * context, settings and API client from ServiceLocator and then calls initContent, so a subclass
 * sets up its layout there and can already use those fields. It also covers sharing, dp
 * conversion, hiding the keyboard, message type names and divider views. checkPhoneCode,
 * CodeCountDownTimer and the codePhone field support the SMS code screens. A subclass must store
 * codePhone when it sends a code, because checkPhoneCode compares against it later.
 */
package com.belvalin.ismileTeacher.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.belvalin.foundation_util.app.ActivityStack;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.KeyedItem;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

/**
 * 所有界面的基类：提供上下文、设置、接口、日志等公共成员，onCreate中调用initContent
 */
public class BaseActivity extends FragmentActivity implements View.OnClickListener {

	/**
	 * Same as this; it is set in onCreate, so it is null before super.onCreate runs.
	 */
	public Context context;
	/** 界面分组，登录成功后统一关闭登录相关界面 */
	public ActivityStack activityStack = ActivityStack.getInstance();
	/**
	 * Filled from ServiceLocator in onCreate, before initContent runs.
	 */
	public AppSettings userSession;
	public ResourceApi apiClient;
	public Gson gson = new Gson();
	public ImageLoader imageLoader = ImageLoader.getInstance();
	/**
	 * Stays null until initShareSdk is called, and shareCourse uses it directly, so initShareSdk
	 * must run first.
	 */
	public UMSocialService shareService;
	/**
	 * Every AppLog method is static, so this instance only gives subclasses a short way to reach
	 * them.
	 */
	public final AppLog log = new AppLog();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		userSession = ServiceLocator.getInstance().getSettings();
		apiClient = ServiceLocator.getInstance().getResourceApi();
		// Called last, so an override can rely on context, userSession and apiClient being set.
		initContent(savedInstanceState);
	}

	/** 子类在此设置布局并初始化控件 */
	protected void initContent(Bundle savedInstanceState) {
	}

	public void initShareSdk() {
		shareService = UMServiceFactory.getUMSocialService("com.umeng.share");
	}

	/** 把课程（课程名、班级、课程号）分享到platform；listener为空时提示分享结果 */
	public void shareCourse(SHARE_MEDIA platform, String courseId, String courseName, String classesName, String courseImg,
			SocializeListeners.SnsPostListener listener) {
		// Example: courseName "Math", classesName "Class 2" and courseId "1024" give "Math Class 2
		// 课程号：1024".
		shareService.setShareContent(courseName + " " + classesName + " 课程号：" + courseId);
		shareService.postShare(this, platform, listener != null ? listener : new ShareResultListener());
	}

	/** 分享结果提示 */
	class ShareResultListener implements SocializeListeners.SnsPostListener {
		@Override
		public void onStart() {
		}

		@Override
		public void onComplete(SHARE_MEDIA platform, int eCode, SocializeEntity entity) {
			// An eCode of exactly 200 counts as success; any other code shows the failure text.
			Toast.makeText(context, eCode == 200 ? "分享成功" : "分享失败", Toast.LENGTH_SHORT).show();
		}
	}

	public String getTrimmedText(EditText edit) {
		return edit.getText().toString().trim();
	}

	public int dpToPx(int dp) {
		// Rounds toward zero through the int cast; for example, 15 dp at density 1.5 is 22.5 px
		// and becomes 22.
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
	}

	public void hideKeyboard(EditText edit) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
	}

	/** 点击事件：子类按需覆盖（可调用super.onClick） */
	@Override
	public void onClick(View v) {
	}

	/** 消息类型的显示名：01通知，04站内信，06家校通知 */
	public String getMessageTypeName(String type) {
		if (StringHelper.isEqual(type, "01")) {
			return "通知";
		} else if (StringHelper.isEqual(type, "04")) {
			return "站内信";
		} else if (StringHelper.isEqual(type, "06")) {
			return "家校通知";
		}
		// Any code other than the three listed falls back to the generic name.
		return "消息";
	}

	/** 一条分隔线，左右各留margin dp */
	public View createDivider(int margin) {
		View divider = new View(this);
		// The height is 1 raw pixel, not 1 dp, so the line is equally thin on every density.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1);
		params.setMargins(dpToPx(margin), 0, dpToPx(margin), 0);
		divider.setLayoutParams(params);
		divider.setBackgroundColor(0xFFDDDDDD);
		return divider;
	}

	/** 验证码发送到的手机号 */
	String codePhone;

	/** 验证码须发给该手机号、与缓存的一致，且在5分钟内有效；不符时提示并返回false */
	boolean checkPhoneCode(String code, String phone) {
		// The cached item keeps the sent code in title and the send time in key, as milliseconds
		// in text form.
		KeyedItem phoneCode = userSession.getUserSettings().getUserProfile().get();
		// A missing item, or a phone that differs from the one the code went to, asks for a new
		// code. This is checked before the code itself.
		if (phoneCode == null || !StringHelper.isEqual(phone, codePhone)) {
			Toast.makeText(context, R.string.get_phone_code, Toast.LENGTH_SHORT).show();
		} else if (!StringHelper.isEqual(code, phoneCode.title)) {
			Toast.makeText(context, R.string.getback_code_not_equals, Toast.LENGTH_SHORT).show();
		} else if (System.currentTimeMillis() - Long.parseLong(phoneCode.key) > 5 * 60 * 1000L) {
			Toast.makeText(context, R.string.phone_code_time_out, Toast.LENGTH_SHORT).show();
		} else {
			return true;
		}
		return false;
	}

	/** 获取验证码按钮的倒计时 */
	class CodeCountDownTimer extends CountDownTimer {
		private TextView countdownView;

		public CodeCountDownTimer(View view, long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
			// The view must be a TextView, or the cast throws.
			countdownView = (TextView) view;
		}

		@Override
		public void onFinish() {
			// Lets the user request a code again once the countdown ends.
			countdownView.setText("重新获取");
			countdownView.setClickable(true);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			countdownView.setClickable(false);
			// Seconds are rounded down by integer division; for example, 59999 ms left shows 59.
			countdownView.setText(millisUntilFinished / 1000 + "秒后重新获取");
		}
	}

	/** 调试日志 */
	public static class AppLog {
		private static final String TAG = "ismileTeacher";

		public static void log(String msg) {
			Log.v(TAG, msg);
		}

		public static void info(String msg) {
			Log.i(TAG, msg);
		}

		public static void debug(String msg) {
			Log.d(TAG, msg);
		}

		public static void debug(String tag, String msg) {
			// Logs under the shared TAG with the given tag put in front of the message, instead of
			// using it as the Log tag.
			Log.d(TAG, tag + " " + msg);
		}
	}
}
