/*
 * Lets the user edit their nickname. initContent reads the current nickname from the "nick_name"
 * extra and prefills the field with the cursor placed at its end. The submit button validates the
 * entry and passes a changed value to NickNameSaveTask, and the back arrow closes the screen.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class NickNameActivity extends BaseActivity implements View.OnClickListener{
    private TextView titleView;
    private EditText nickNameEdit;
    private Button submitButton;
    private ImageView backButton;
    
    /**
     * Compared against the edited text so that unchanged submissions are refused; it is null when
     * the extra is absent, and the field then starts empty.
     */
    private String originalNickName;
    String loginAccount;
    Handler handler;

    @Override
    protected void initContent(Bundle savedInstanceState) {
	setContentView(R.layout.nick_name_activity);
	// context is the inherited field used by the toasts in submitNickName.
	context = this;
	handler = new Handler();
	loginAccount = (String) userSession.getAccountSettings().getPhone().get();
	readIntentExtras();
	initViews();
    }

    private void readIntentExtras() {
	originalNickName = getIntent().getStringExtra("nick_name");
    }

    private void initViews() {
	titleView = (TextView) findViewById(R.id.title_content);
	nickNameEdit = (EditText) findViewById(R.id.nick_name_edit);
	submitButton = (Button) findViewById(R.id.nick_submit_but);
	backButton = (ImageView) findViewById(R.id.back);
	titleView.setText("昵称修改");
	if(StringHelper.isNotEmpty(originalNickName)){
            nickNameEdit.setText(originalNickName);
            nickNameEdit.setSelection(originalNickName.length());
        }
	submitButton.setOnClickListener(this);
	backButton.setOnClickListener(this);
    }

    private void submitNickName() {
	String newNickName = getTrimmedText(nickNameEdit);
	// Checks run in order, empty first and then unchanged; only a different, non-empty value
	// starts NickNameSaveTask, which receives this activity and the new name.
	if(StringHelper.isEmpty(newNickName)){
	    Toast.makeText(context, "昵称不能为空", Toast.LENGTH_SHORT).show();
	}else if(StringHelper.isEqual(newNickName, originalNickName)){
	    Toast.makeText(context, "您的昵称没有变化", Toast.LENGTH_SHORT).show();
	}else{
	    new NickNameSaveTask(this, newNickName).execute();
	}
    }
    @Override
    public void onClick(View v) {
	if(v==backButton){
	    this.finish();
	}else if(v==submitButton){
	    submitNickName();
	}
    }

}
