/*
 * Shows one MessageResult passed in the intent and can report it as read to the server.
 * initContent reads the message and a notice type from the extras, then looks up the views.
 * showMessage then fills in the time, a header title from the message type, the sender, and a
 * title and body chosen by type. For type "04" it reveals a reply area and swaps the roles of
 * title and detail. When the notice type is "0", MarkReadTask sends the read status in the
 * background and picks the API call by message type.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.MessageResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailActivity extends BaseActivity {

    private HeaderView headerView;
    private TextView timeText;
    private TextView titleText;
    private TextView addresseeText;
    private TextView contentText;
    private ImageView lineImage;
    private LinearLayout submitLayout;
    private TextView submitText;

    /**
     * Comes from the "notice_type" extra; only the value "0" starts MarkReadTask.
     */
    private String noticeType;
    /**
     * Null when the extra is missing. showMessage then skips all binding, and the placeholder
     * title stays.
     */
    MessageResult messageResult;

    /**
     * Order matters: the extras are read first, then views are looked up, and only then does
     * showMessage bind data to them.
     */
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.message_detail_activity);
        context = this;
        readIntentExtras();
        initViews();
        showMessage();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        messageResult = (MessageResult) intent.getSerializableExtra("notice_message_item");
        noticeType = intent.getStringExtra("notice_type");
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        timeText = (TextView) findViewById(R.id.notice_detail_time);
        titleText = (TextView) findViewById(R.id.notice_detail_title);
        addresseeText = (TextView) findViewById(R.id.notice_detail_addressee_text);
        contentText = (TextView) findViewById(R.id.notice_detail_content);
        lineImage = (ImageView) findViewById(R.id.notice_detail_line);
        submitLayout = (LinearLayout) findViewById(R.id.submit_linear);
        submitText = (TextView) findViewById(R.id.submit_text);

        // Placeholder title. When a message is present, showMessage replaces it with the type
        // name.
        headerView.getMiddleText().setText("消息详情");
        headerView.getLeftImage().setOnClickListener(new CloseDetailClickListener(this));

        // The reply entry is wired here, but showMessage sets submitLayout visible only for type
        // "04" messages.
        submitText.setOnClickListener(new OpenReplyClickListener(this));
    }

    private void showMessage() {
        if (messageResult != null) {
            timeText.setText(messageResult.getCdate());

            String title = getMessageTypeName(messageResult.getType());
            headerView.getMiddleText().setText(title);

            String senderName;
            // The sender is the nickname, or snm if the nickname is empty. The sender row is shown
            // only when the chosen name is non-empty.
            if (StringHelper.isNotEmpty(messageResult.getSnickname())) {
                senderName = messageResult.getSnickname();
            } else {
                senderName = messageResult.getSnm();
            }
            if (StringHelper.isNotEmpty(senderName)) {
                addresseeText.setVisibility(View.VISIBLE);
                addresseeText.setText("发件人：" + senderName);
            }

            // The default body is the title when one exists, otherwise the detail.
            String detail;
            if (StringHelper.isNotEmpty(messageResult.getTitle())) {
                detail = messageResult.getTitle();
            } else {
                detail = messageResult.getDetail();
            }

            // For type "04", the title shown is the message title, or the type name if that is
            // empty, and the body prefers detail over title. For example, title "Trip" with detail
            // "Bring lunch" shows body "Bring lunch" instead of "Trip".
            if(StringHelper.isEqual(messageResult.getType(), "04")) {
                submitLayout.setVisibility(View.VISIBLE);

                title = StringHelper.isNotEmpty(messageResult.getTitle()) ? messageResult.getTitle() : title;

                if (StringHelper.isNotEmpty(messageResult.getDetail())) {
                    detail = messageResult.getDetail();
                } else {
                    detail = messageResult.getTitle();
                }
            }
            // Title and body are parsed as HTML, so markup in the server text is rendered rather
            // than shown literally.
            titleText.setText(Html.fromHtml(title));

            if (StringHelper.isNotEmpty(detail)) {
                contentText.setVisibility(View.VISIBLE);
                lineImage.setVisibility(View.VISIBLE);
                contentText.setText(Html.fromHtml(detail));
            } else {
                // The divider is hidden together with the body so no empty separator remains.
                contentText.setVisibility(View.GONE);
                lineImage.setVisibility(View.GONE);
            }

            if (StringHelper.isEqual(noticeType, "0")) {
                new MarkReadTask().execute();
            }
        }
    }

    /**
     * Runs off the UI thread and reads the outer messageResult. That value is non-null here
     * because execute is only called inside showMessage's null check.
     */
    class MarkReadTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // Type "06" messages are updated by id directly. Every other type goes through
            // readMessages with a JSON array holding only this id; for example, id "42" becomes
            // ["42"].
            if(StringHelper.isEqual(messageResult.getType(), "06")) {
                apiClient.updateMessageStatus(messageResult.getId(),new SilentRequestCallback(this));
            } else {

                List<String> notice_ids = new ArrayList<String>();
                notice_ids.add(messageResult.getId());
                String markJson = gson.toJson(notice_ids);

                apiClient.readMessages(markJson,new SilentRequestCallbackAlt(this));
            }
            return null;
        }
    }
}
