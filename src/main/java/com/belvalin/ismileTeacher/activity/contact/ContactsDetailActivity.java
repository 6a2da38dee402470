/*
 * Shows one contact's details and offers dial, text, notice, permission and call-parent actions.
 * initContent finds the views, registers the activity as click listener for every button, then
 * calls loadContact. When "isContact" is true (the default), the Contacter extra fills the fields
 * and showContactDetails runs at once. Otherwise ContactLoadTask asks apiClient for the account
 * given by "accountId", and the reply goes to ContactDetailCallback. onClick picks the action by
 * view id.
 */
package com.belvalin.ismileTeacher.activity.contact;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.BoundParent;
import com.belvalin.foundation_util.model.Contacter;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.activity.circle.CircleRightSetActivity;
import com.belvalin.ismileTeacher.activity.notice.NoticeCreateStudentActivity;
import com.belvalin.ismileTeacher.fragment.CallToParentFragment;

import java.util.ArrayList;

public class ContactsDetailActivity extends BaseActivity implements View.OnClickListener {
	private TextView saveButton;
	private TextView noticeButton;
	private TextView smsButton;
	private TextView callButton;
	private TextView titleText;
	private TextView callToParentButton;
	private ImageView avatarImage;
	private ImageView parentImage;
	private ImageView rightImage;
	private LinearLayout parentLayout;
	private ImageView backButton;
	private TextView nameText;
	private TextView nicknameText;
	private TextView accountText;
	private TextView parentText;
	private TextView accountLabel;

	private boolean isContact;
	String nickname, telephone, avatarUrl, userId, userName, trueName;
	/**
	 * Either 0 or 1; it is sent to NoticeCreateStudentActivity as the int extra "isParentExist",
	 * not as a boolean.
	 */
	private int parentExist = 0;

	@Override
	protected void initContent(Bundle bundle) {
		setContentView(R.layout.contact_detail);
		findViews();
		setListeners();
		loadContact();
	}

	private void setListeners() {
		callButton.setOnClickListener(this);
		smsButton.setOnClickListener(this);
		noticeButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		rightImage.setOnClickListener(this);
		backButton.setOnClickListener(this);
		callToParentButton.setOnClickListener(this);
	}

	/**
	 * Starts empty and is replaced by the contact's parent list only when a parent exists.
	 */
	private ArrayList<BoundParent> parents = new ArrayList<>();

	private void loadContact() {
		if (getIntent() != null) {
			isContact = getIntent().getBooleanExtra("isContact", true);
			if (isContact) {//如果isContact为true
				// When isContact is true the "contact" extra is used without a null check, so
				// callers must supply it.
				Contacter contact = (Contacter) getIntent().getSerializableExtra("contact");//则获取该用户的信息
				nickname=contact.getUser_nickname();
				trueName=contact.getTrue_name();//获得昵称，真实姓名，用户头像，用户id，用户电话
				avatarUrl = contact.getUser_avatar();
				userId=contact.getUser_id();
				telephone = contact.getTelephone();
				userName= contact.getUser_name();
				boolean isParentExist=contact.isParent_exist();
				// Only this path makes the call-to-parent button, parent label and parent icon
				// visible.
				if(isParentExist){
					parentExist=1;//是否存在家长
					callToParentButton.setVisibility(View.VISIBLE);
					parentText.setVisibility(View.VISIBLE);
					parentImage.setVisibility(View.VISIBLE);
					parents= contact.getParent_info();
					// The first parent supplies the label: true name first, then nickname, then
					// login name. If all are empty the label keeps its layout text. A contact
					// flagged as having a parent must carry a non-empty parent list.
					if(StringHelper.isNotEmpty(parents.get(0).getParent_truename())){
						parentText.setText(parents.get(0).getParent_truename());
					}else if(StringHelper.isNotEmpty(parents.get(0).getParent_nickname())){
						parentText.setText(parents.get(0).getParent_nickname());
					}else if(StringHelper.isNotEmpty(parents.get(0).getParent_name())){
						parentText.setText(parents.get(0).getParent_name());
					}
				}
				showContactDetails();
			} else {
				// This path does not call showContactDetails; the views are filled only once the
				// account request answers.
				String accountId = getIntent().getStringExtra("accountId");
				new ContactLoadTask().execute(accountId);
			}
		}
	}

	/**
	 * Loads a contact by account id while a progress dialog is on screen. The dialog is built when
	 * the task is constructed and shown in onPreExecute. doInBackground returns right after
	 * getAccountDetail is called. The reply arrives later at ContactDetailCallback, which is given
	 * this task and so can reach its dialog and activity.
	 */
	class ContactLoadTask extends AsyncTask<String, Object, Object> {
		final ContactsDetailActivity activity = ContactsDetailActivity.this;

		Dialog progressDialog = DialogFactory.createProgressDialog(ContactsDetailActivity.this, "正在加载...");

		@Override
		protected Object doInBackground(String... objects) {
			return requestContact(objects);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		/**
		 * Only the first argument is used; calling with no arguments would throw
		 * ArrayIndexOutOfBoundsException.
		 */
		protected Object requestContact(String... s) {
			final String id = s[0];
			apiClient.getAccountDetail(id, new ContactDetailCallback(this));
			return null;
		}
	}

	final void showContactDetails() {
					// A null or empty nickname shows a fixed text;
					// otherwise the label resource is followed by the nickname.
					nicknameText.setText(nickname == null || nickname.equals("")?"没有昵称":getResources().getString(R.string.nick_name)+nickname);
					// Without a login name the account label is hidden, and the account text falls
					// back to a fixed message.
					if(StringHelper.isEmpty(userName)){
						accountLabel.setVisibility(View.GONE);
					}else{
						accountLabel.setVisibility(View.VISIBLE);
					}
					accountText.setText(StringHelper.isEmpty(userName)?"没有k学界账号":userName);
					// The title name prefers the true name, then the nickname, then the login
					// name; if all are empty it keeps its previous text.
					if(StringHelper.isNotEmpty(trueName)){
						nameText.setText(trueName);
					}else if(StringHelper.isNotEmpty(nickname)){
						nameText.setText(nickname);
					}else if(StringHelper.isNotEmpty(userName)){
						nameText.setText(userName);
					}
					// A null or empty URL, or a failed load, shows default_avatar; loaded images
					// are cached in memory.
					imageLoader.displayImage(avatarUrl, avatarImage, new DisplayImageOptions.Builder()
							.showImageForEmptyUri(R.drawable.default_avatar).showImageOnFail(R.drawable.default_avatar)
							.cacheInMemory(true).build());
	}

	/**
	 * Must run before setListeners and loadContact, since both use the views looked up here.
	 */
	private void findViews() {
		avatarImage= (ImageView) findViewById(R.id.contact_img);
		backButton = (ImageView) findViewById(R.id.back);
		nameText = (TextView) findViewById(R.id.contact_name);
		nicknameText = (TextView) findViewById(R.id.contact_nickname);
		accountText = (TextView) findViewById(R.id.contact_account);
		accountLabel = (TextView) findViewById(R.id.contact_account_lab);
		rightImage = (ImageView) findViewById(R.id.title_right_img);
		parentText = (TextView) findViewById(R.id.contact_parent);
		parentImage = (ImageView) findViewById(R.id.contact_parent_img);
		callToParentButton = (TextView) findViewById(R.id.call_to_parent);
		// The lock icon is set but hidden, so its click handler is only reachable if something
		// makes the icon visible.
		rightImage.setImageResource(R.drawable.lock);
		rightImage.setVisibility(View.GONE);
		titleText = (TextView) findViewById(R.id.title_content);
		callButton = (TextView) findViewById(R.id.contact_call);
		titleText.setText(getResources().getString(R.string.detail_inform));
		smsButton = (TextView) findViewById(R.id.contact_sms);
		noticeButton = (TextView) findViewById(R.id.contact_notice);
		saveButton = (TextView) findViewById(R.id.contact_save);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				break;
			case R.id.contact_call:
				// Calls and texts need an 11-digit number starting with 1 and then 3, 4, 5, 7, 8 or 9. Any
				// other number gets a toast.
				if (isValidPhone(telephone)) {
					// The DIAL action opens the dialer with the number filled in; the user still
					// has to place the call.
					Intent phoneIntent = new Intent("android.intent.action.DIAL");
					phoneIntent.setData(Uri.parse("tel:" + telephone));
					phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(phoneIntent);
				} else {
					ToastHelper.show(ContactsDetailActivity.this, getResources().getString(R.string.phone_num_wrong));
				}
				break;
			case R.id.contact_sms:
				if (isValidPhone(telephone)) {
					Intent smsIntent = new Intent("android.intent.action.SENDTO");
					smsIntent.setData(Uri.parse("smsto:" + telephone));
					startActivity(smsIntent);
				} else {
					ToastHelper.show(ContactsDetailActivity.this, getResources().getString(R.string.phone_num_wrong));
				}
				break;
			case R.id.contact_notice:
				// Passes the contact's user id and the 0/1 parent flag to the notice screen.
				startActivity(new Intent(context, NoticeCreateStudentActivity.class).
						putExtra("student_account_id", userId).putExtra("isParentExist",parentExist));
				break;
			case R.id.title_right_img:
				Intent intent=new Intent(context,CircleRightSetActivity.class);//跳转到权限区
				intent.putExtra("userId",userId);
				startActivity(intent);
				break;
			case R.id.call_to_parent:
				// Guards against a null or empty parent list, so the dialog only opens when there
				// is a parent to call.
				if(parents!=null&&parents.size()>0){
					CallToParentFragment detailFragment= CallToParentFragment.newInstance(ContactsDetailActivity.this);
					detailFragment.setParents(parents);
					detailFragment.show(getSupportFragmentManager(), "dialog");
				}
				break;

		}
	}

	/**
	 * matches() tests the whole string. For example, "15900000000" passes, "12900000000" fails on
	 * its second digit, and a 10-digit number fails on length.
	 */
	private boolean isValidPhone(String phoneNum) {
		return !TextUtils.isEmpty(phoneNum) && phoneNum.matches("[1][345789]\\d{9}");
	}
}
