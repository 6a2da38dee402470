/*
 * Lets the user choose a gender. initContent reads the current code from the "sex" extra and marks
 * the matching radio button with a drawable. It also wires a SexCheckedChangeListener to the
 * group. The submit button starts a SexSaveTask given this activity, and the back arrow closes the
 * screen.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class SexChooseActivity extends BaseActivity implements View.OnClickListener{
    private static final int MAX_CHOICES = 4;
    private TextView titleView;
    private RadioGroup sexGroup;
    RadioButton maleButton;
    RadioButton femaleButton;
    private Button submitButton;
    private ImageView backButton;
    
    String sexExtra;
    String loginAccount;
    Handler handler;

    @Override
    protected void initContent(Bundle savedInstanceState) {
	setContentView(R.layout.sex_choose_activity);
	context = this;
	handler = new Handler();
	loginAccount = (String) userSession.getAccountSettings().getPhone().get();
	readIntentExtras();
	initViews();
    }

    private void readIntentExtras() {
	sexExtra = getIntent().getStringExtra("sex");
    }

    private void initViews() {
	titleView = (TextView) findViewById(R.id.title_content);
	sexGroup = (RadioGroup) findViewById(R.id.sex_choose_group);
	maleButton =  (RadioButton) findViewById(R.id.sex_choose_radio_btn1);
	femaleButton = (RadioButton) findViewById(R.id.sex_choose_radio_btn2);
	// The submit button is looked up by the id nick_submit_but in this layout.
	submitButton = (Button) findViewById(R.id.nick_submit_but);
	backButton = (ImageView) findViewById(R.id.back);
	titleView.setText("性别选择");
	
	// "0" marks the male button and "1" the female one; any other value, including a missing
	// extra, marks neither.
	if(StringHelper.isEqual(sexExtra, "0")){
	    selectSex(maleButton, femaleButton);
	}else if(StringHelper.isEqual(sexExtra, "1")){
	    selectSex(femaleButton, maleButton);
	}
	sexGroup.setOnCheckedChangeListener(new SexCheckedChangeListener(this));

	submitButton.setOnClickListener(this);
	backButton.setOnClickListener(this);
    }
    
    /**
     * The selection mark is a right-hand compound drawable, separate from the radio check state;
     * rb1 receives it and rb2 is cleared so only one mark shows. setBounds is required because
     * setCompoundDrawables, unlike the WithIntrinsicBounds variant, draws using the bounds already
     * set on the drawable.
     */
    void selectSex(RadioButton rb1, RadioButton rb2){
	 Drawable drawable = getResources().getDrawable(R.drawable.me2x_26);
         drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
         rb1.setCompoundDrawables(null, null, drawable, null);
         rb2.setCompoundDrawables(null, null, null, null);
    }

    private void saveSex() {
	new SexSaveTask(this).execute();
    }
    @Override
    public void onClick(View v) {
	if(v==backButton){
	    this.finish();
	}else if(v==submitButton){
	    saveSex();
	}
    }

}
