/*
 * Edits the user's real name. initContent reads the account's phone value into trueName, takes the
 * current name from the "true_name" intent extra and prefills the field with the cursor at its
 * end. On send, the trimmed input must be non-empty and differ from that current name before a
 * ChangeNameTask submits it. The task's callbacks report the outcome and finish this activity on
 * success.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class TrueNameActivity extends BaseActivity {

    /**
     * Holds the account's phone value, not a name; ChangeNameTask passes it as the first
     * modifyUserInfo argument, the slot SaveHeadTask fills with loginAccount.
     */
    String trueName;
    private TextView titleView;
    private EditText nameEdit;
    private Button sendButton;
    private ImageView backView;
    private String originalName;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.activity_true_name);
        trueName= (String) userSession.getAccountSettings().getPhone().get();
        // Extras must be read before initViews, which prefills the field from originalName.
        readIntentExtras();
        initViews();
    }

    private void initViews() {

        titleView = (TextView) findViewById(R.id.title_content);
        nameEdit = (EditText) findViewById(R.id.true_name_edit);
        sendButton = (Button) findViewById(R.id.true_name_send_btn);
        backView = (ImageView) findViewById(R.id.back);
        titleView.setText(R.string.modify_truename);
        if (StringHelper.isNotEmpty(originalName)) {
            nameEdit.setText(originalName);
            nameEdit.setSelection(originalName.length());
        }
        sendButton.setOnClickListener(this);
        backView.setOnClickListener(this);
    }

    private void readIntentExtras() {
        // Without an intent, originalName stays null and the field is not prefilled.
        if (getIntent() == null) return;
        originalName = getIntent().getStringExtra("true_name");
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view == backView) {
            finish();
        } else if (view == sendButton) {
            submitTrueName();
        }
    }

    private void submitTrueName() {
        String name = getTrimmedText(nameEdit);
        if (StringHelper.isEmpty(name)) {
            Toast.makeText(this, "真实姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringHelper.isEqual(name, originalName)) {
            Toast.makeText(this, "您的真实姓名没有变化", Toast.LENGTH_SHORT).show();
        } else {
            new ChangeNameTask(this, name).execute();
        }
    }
}
