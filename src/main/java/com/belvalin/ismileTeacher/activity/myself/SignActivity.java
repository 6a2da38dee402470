/*
 * Lets the user edit a personal signature with a live character counter. initContent inflates the
 * layout, looks up the views and attaches SignTextWatcher. After each edit the watcher shows how
 * many characters remain and warns with a toast once the text goes past the limit. The send and
 * back controls both close the screen.
 */
package com.belvalin.ismileTeacher.activity.myself;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class SignActivity extends BaseActivity implements View.OnClickListener {

    private EditText modifyEdit;
    private TextView titleView;
    private ImageView backView;
    private Button sendButton;
    /**
     * Limit used by the counter and the over-limit toast; the watcher only reports on it and never
     * trims the text.
     */
    private int maxLength = 25;
    TextView totalView;
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.sign_activity);

        initViews();

        // Attached after initViews because the watcher writes to totalView, which must already be
        // looked up.
        watchSignLength();
    }

    private void watchSignLength() {
        modifyEdit.addTextChangedListener(new SignTextWatcher(this));
    }

    private void initViews() {
        titleView = (TextView) findViewById(R.id.title_content);
        totalView=(TextView)findViewById(R.id.sign_total_tv);
        modifyEdit = (EditText) findViewById(R.id.sign_modify_edit);
        backView = (ImageView) findViewById(R.id.back);
        sendButton = (Button) findViewById(R.id.sign_send_btn);
        backView.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        titleView.setText("个性签名");
    }

    @Override
    public void onClick(View view) {
        if (view == sendButton || view == backView) {
            finish();
        }
    }

    public class SignTextWatcher implements TextWatcher {

        SignActivity activity;
        public SignTextWatcher(SignActivity activity) {
            this.activity = activity;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Remaining count, which can go negative: 30 typed characters give 25 - 30 = -5, shown
            // as -5/25 along with the warning toast.
            int number = maxLength - s.length();
            totalView.setText(number+"/"+maxLength);//监听字符串输入同时更新输入字符
            if(number<0){
                Toast.makeText(activity, "您输入的字数已经超过了限制！", Toast.LENGTH_SHORT)
                        .show();
            }
        }

    }


}
