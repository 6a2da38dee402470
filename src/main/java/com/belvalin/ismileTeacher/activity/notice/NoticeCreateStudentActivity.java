/*
 * Screen for writing an in-app message to one student account. The student id and a parent flag
 * come from the intent, and the flag decides whether the type row is shown. initViews attaches the
 * listeners for close, submit, text length and the type toggle. sendNotice rejects empty content
 * and otherwise passes the content to SendNoticeTask.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class NoticeCreateStudentActivity extends BaseActivity {
    private HeaderView headerView;
    EditText contentEdit;
    private TextView submitText;
    private RelativeLayout typeLayout;
    TextView countText;
    ImageView typeImage;
    /**
     * From the "student_account_id" extra, read in readIntentExtras.
     */
    String studentAccountId;
    /**
     * Starts at 0. It and the two selection fields below are not written anywhere in this class.
     */
    int selectedType = 0;
    int selectionStart;
    int selectionEnd;
    Handler handler;
    String userId;
    /**
     * From the "isParentExist" extra. It defaults to 0 when the extra is missing, which hides the
     * type row.
     */
    private int parentExists = 0;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.notice_create_student_activity);
        context = this;
        handler = new Handler();
        userId = (String) userSession.getAccountSettings().getUserId().get();
        readIntentExtras();
        initViews();

    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        studentAccountId = intent.getStringExtra("student_account_id");
        parentExists = intent.getIntExtra("isParentExist", 0);
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        contentEdit = (EditText) findViewById(R.id.notice_content);
        submitText = (TextView) findViewById(R.id.homework_submit_text);
        countText = (TextView) findViewById(R.id.message_count_text);
        typeLayout = (RelativeLayout) findViewById(R.id.message_type_rel);
        typeImage = (ImageView) findViewById(R.id.message_type_image);

        headerView.getLeftImage().setOnClickListener(new CloseCreateClickListener(this));
        headerView.getMiddleText().setText("发站内信");

        // Any non-zero value shows the type row, not only 1.
        if(parentExists == 0) {
            typeLayout.setVisibility(View.GONE);
        } else {
            typeLayout.setVisibility(View.VISIBLE);
        }

        submitText.setOnClickListener(
                new SubmitNoticeClickListener(this));
        contentEdit.addTextChangedListener(new NoticeLengthWatcher(this));
        typeImage.setOnClickListener(new ToggleOptionClickListener(this));

    }

    final void sendNotice() {
        String content = getTrimmedText(contentEdit);
        // Empty content shows a toast and starts no task.
        if (StringHelper.isEmpty(content)) {
            Toast.makeText(context, "消息内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            new SendNoticeTask(this, content).execute();
        }
    }
}
