/*
 * Loads and saves two per-contact circle settings, "visible to others" and "filter others",
 * between the current user and the user given by the "userId" extra. Each setting is held as the
 * string "0" or "1" and kept in step with its checkbox by onCheckedChanged. LoadSettingsTask calls
 * viewLimit and then sets the checkboxes from those fields. SaveSettingsTask sends both fields
 * through saveLimitSetting and closes the screen on code "200".
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

/***************
 * 圈子权限设置界面
 */
public class CircleRightSetActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private TextView titleText;
	private TextView sureText;
	private ImageView backButton;
	private CheckBox visibleCheckBox;
	private CheckBox filterCheckBox;
	private View reportLayout;
	
	private Dialog progressDialog;

	/**
	 * "0" or "1". handleLoadResult only acts on these two values, so any other value leaves its
	 * checkbox as it is.
	 */
	String visibleOthers = "0";// 对他人可见(0及1)
	String filterOthers = "0"; // 屏蔽他人(0及1)
	private String userId;
	private String currentUserId;
	@Override
	protected void initContent(Bundle bundle) {
		// The progress dialog is created before initViewsAndLoadSettings starts LoadSettingsTask, whose
		// onPreExecute shows it. The views are found there before setListeners attaches
		// listeners to them.
		setContentView(R.layout.circle_settings);
        currentUserId = (String) userSession.getAccountSettings().getUserId().get();
		// One dialog is shared by the load and save tasks.
		progressDialog = DialogFactory.createProgressDialog(this, getResources().getString(R.string.loading));
		initViewsAndLoadSettings();
		setListeners();
	}
	private void setListeners() {
		reportLayout.setOnClickListener(this);
		backButton.setOnClickListener(this);
		sureText.setOnClickListener(this);
		visibleCheckBox.setOnCheckedChangeListener(this);
		filterCheckBox.setOnCheckedChangeListener(this);
	}
	private void initViewsAndLoadSettings() {
		titleText = (TextView) findViewById(R.id.title_content);
		backButton = (ImageView) findViewById(R.id.back);
		sureText = (TextView) findViewById(R.id.title_sure_view);
		visibleCheckBox = (CheckBox) findViewById(R.id.visible_others_checked);
		filterCheckBox = (CheckBox) findViewById(R.id.filter_others_checked);
		titleText.setText(getResources().getString(R.string.set_right));
		sureText.setText(R.string.sure);
		reportLayout = findViewById(R.id.layout_report);
		// userId stays null when there is no intent, and it is passed to both API calls as is.
		if(getIntent() != null){
			userId = getIntent().getStringExtra("userId");
		}
		new LoadSettingsTask().execute();
	}

	@Override
	public void onClick(View v) {
		if(v == reportLayout){
			// The report screen is started without waiting for a result.
			startActivity(new Intent(this, ReportContactsActivity.class));
		}else if(v == backButton){
			finish();
		}else if(v  == sureText){
			// Saves the flag values the fields hold at the moment of the tap.
			new SaveSettingsTask().execute();
		}
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// For example, ticking the visible box sets visibleOthers to "1", and unticking it sets
		// "0".
		if(buttonView == visibleCheckBox){
			if(isChecked){
				visibleOthers = "1";
			}else{
				visibleOthers = "0";
			}
		}else if(buttonView == filterCheckBox){
			if(isChecked){
				filterOthers = "1";
			}else{
				filterOthers = "0";
			}
		}
	}

    /**
     * 保存设置
     */
    String saveResult;
	class SaveSettingsTask extends BackgroundTask<Object, Void, String> {
		final CircleRightSetActivity activity = CircleRightSetActivity.this;

		@Override
		protected String doInBackground(Object... params) {
			// Sends the current user, the target user, and the two flags in that order.
			apiClient.saveLimitSetting(
					currentUserId,
					userId,
					visibleOthers,
					filterOthers,
					new CircleRightSetFieldCallback(this)
			);
			// Returns the saveResult field as it stands when saveLimitSetting returns.
			return saveResult;
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			handleSaveResult(result);
		}

		protected void handleSaveResult(String result) {
			progressDialog.dismiss();
			if(StringHelper.isNotEmpty(result)) {
				PacketJson json = new PacketJson(result);
				// A non-"200" code shows set_fail and keeps the screen open. "200" finishes
				// without setting a result.
				if(!StringHelper.isEqual(json.getCode(), "200")) {
					ToastHelper.show(CircleRightSetActivity.this, getResources().getString(R.string.set_fail));
				} else {
					finish();
				}
			} else {
				ToastHelper.show(CircleRightSetActivity.this, getResources().getString(R.string.net_error));
			}
		}
	}

    /**
     * 加载权限设置
     */
	class LoadSettingsTask extends BackgroundTask<Object, Void, String> {
		final CircleRightSetActivity activity = CircleRightSetActivity.this;

		@Override
		protected String doInBackground(Object... params) {
			apiClient.viewLimit(
					currentUserId,
					userId,
					new CircleRightSetLoadCallback(this)
			);
			// This task always returns null. handleLoadResult does not read the result and works
			// from visibleOthers and filterOthers instead.
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected void onPostExecute(String result) {
			handleLoadResult(result);
		}

		protected void handleLoadResult(String result) {
			super.onPostExecute(result);
			progressDialog.dismiss();
			// The checkbox listeners are already attached by this point. A state change here runs
			// onCheckedChanged, which writes the same value back.
			if(StringHelper.isEqual(visibleOthers, "0")) {
				visibleCheckBox.setChecked(false);
			} else if(StringHelper.isEqual(visibleOthers, "1")) {
				visibleCheckBox.setChecked(true);
			}
			if(StringHelper.isEqual(filterOthers, "0")) {
				filterCheckBox.setChecked(false);
			} else if(StringHelper.isEqual(filterOthers, "1")) {
				filterCheckBox.setChecked(true);
			}
		}
	}

}
