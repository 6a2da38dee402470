/*
 * Writes a reply to a MessageResult passed in the intent. initContent reads the message and looks
 * up the header and form views. prefillReply then fills in the addressee, a reply title built from
 * the message type, a theme line and the quoted original text. sendReply checks the body and then
 * the theme before starting SendReplyTask with both. finish is overridden so that closing plays a
 * custom transition.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.MessageResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class MessageReplyActivity extends BaseActivity {
    private TextView titleText;
    private ImageView leftImage;
    private TextView rightText;
    private TextView addressText;
    private EditText themeEdit;
    private EditText replyEdit;
    private TextView contactText;

    MessageResult messageResult;

    /**
     * Holds the logged-in user id. prefillReply declares a local of the same name for the
     * addressee, so this field is not used there.
     */
    String senderName;
    Handler handler;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.message_reply_activity);
        context = this;
        senderName = (String) userSession.getAccountSettings().getUserId().get();
        handler = new Handler();
        readIntentExtras();
        initViews();
        prefillReply();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the transition applies to this close. activity_close_btm is
        // passed as the enter animation, and 0 means no exit animation.
        overridePendingTransition(R.anim.activity_close_btm, 0);
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        messageResult = (MessageResult) intent.getSerializableExtra("notice_message_item");
    }

    private void initViews() {
        titleText = (TextView) findViewById(R.id.header_middle_text);
        leftImage = (ImageView) findViewById(R.id.header_left_image);
        rightText = (TextView) findViewById(R.id.header_right_text);
        addressText = (TextView) findViewById(R.id.message_reply_address_text);
        themeEdit = (EditText) findViewById(R.id.message_reply_theme_edit);
        replyEdit = (EditText) findViewById(R.id.message_reply_edit);
        contactText = (TextView) findViewById(R.id.message_reply_contact_text);

        rightText.setOnClickListener(new SendReplyClickListener(this));
        leftImage.setOnClickListener(new CloseReplyClickListener(this));
    }

    private void prefillReply() {
        if (messageResult != null) {
            // A local that shadows the field: the addressee name, taken from the nickname first
            // and then from snm.
            String senderName;
            if (StringHelper.isNotEmpty(messageResult.getSnickname())) {
                senderName = messageResult.getSnickname();
            } else {
                senderName = messageResult.getSnm();
            }
            addressText.setText(senderName);

            String title = getMessageTypeName(messageResult.getType());
            titleText.setText("回复" + title);

            // The theme is "回复：" plus the original title, or plus the type name when the title is
            // empty. The user can still edit it.
            String theme;
            if (StringHelper.isNotEmpty(messageResult.getTitle())) {
                theme = messageResult.getTitle();
            } else {
                theme = title;
            }
            themeEdit.setText("回复：" + theme);

            // The quoted original uses the detail first, falls back to the title, and is rendered
            // as HTML.
            String messageContent;
            if (StringHelper.isNotEmpty(messageResult.getDetail())) {
                messageContent = messageResult.getDetail();
            } else {
                messageContent = messageResult.getTitle();
            }
            contactText.setText(Html.fromHtml(messageContent));
        }
    }

    final void sendReply() {
        String content = getTrimmedText(replyEdit);
        String title = getTrimmedText(themeEdit);

        // Content is checked before the theme, so when both are empty only the content toast
        // appears.
        if (StringHelper.isEmpty(content)) {
            Toast.makeText(context, "消息内容不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringHelper.isEmpty(title)) {
            Toast.makeText(context, "主题不能为空", Toast.LENGTH_SHORT).show();
        } else {
            new SendReplyTask(this, title, content).execute();
        }
    }
}
