/*
 * Lets the user choose whether a circle post is public or limited to classes, and returns that
 * choice. Public is selected at start. Choosing classes opens ClassRightActivity with request code
 * 6. If it returns result 7, that result and its data are passed straight up and this screen
 * closes. The back button returns result 11 with the "public" boolean extra.
 */
package com.belvalin.ismileTeacher.activity.circle;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

/***************
 * 发表圈子的权限界面
 */
public class CircleRightActivity extends BaseActivity implements View.OnClickListener {

	private ImageView backButton; 
	private TextView titleText;
	private LinearLayout classLayout;
	private LinearLayout publicLayout;
	private ImageView classImage;
	private ImageView publicImage;
	
	/**
	 * Starts true, matching the public image that initViews marks as selected.
	 */
	private boolean isPublic = true;
	@Override
	protected void initContent(Bundle bundle) {
		setContentView(R.layout.circle_right_activity);
		initViews();
		
	}
	private void initViews() {
		classLayout = (LinearLayout) findViewById(R.id.circle_class_lay);
		publicLayout = (LinearLayout) findViewById(R.id.circle_right_public_lay);
		publicImage = (ImageView) findViewById(R.id.circle_public_img);
		classImage = (ImageView) findViewById(R.id.circle_right_class_img);
		backButton = (ImageView) findViewById(R.id.back);
		titleText = (TextView) findViewById(R.id.write_circle_title);
		titleText.setText(getResources().getString(R.string.action_has_right));
		publicImage.setBackgroundResource(R.drawable.contact_select_focus);
		backButton.setOnClickListener(this);
		classLayout.setOnClickListener(this);
		publicLayout.setOnClickListener(this);
		
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result 7 is forwarded. Any other result leaves this screen open, with isPublic
		// already false.
		if(resultCode == 7){
			setResult(7, data);
			finish();
		}
	}
	@Override
	public void onClick(View v) {
		if(v == backButton){
			Intent intent = new Intent();
			intent.putExtra("public",isPublic);
			// Result 11 carries isPublic as "public".
			setResult(11,intent);
			finish();
		}else if(v == classLayout){
			classImage.setBackgroundResource(R.drawable.contact_select_focus);
			publicImage.setBackgroundResource(R.drawable.contact_select);
			startActivityForResult(new Intent(this, ClassRightActivity.class), 6);
			// The class choice marks isPublic false as soon as the class screen is launched,
			// before it returns.
			isPublic = false;
		}else if(v == publicLayout){
			publicImage.setBackgroundResource(R.drawable.contact_select_focus);
			classImage.setBackgroundResource(R.drawable.contact_select);
			isPublic = true;
		}
	}

}
