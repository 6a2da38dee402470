/*
 * Shows one announcement passed in the intent and lets its publisher delete it. initContent reads
 * the AnnounceItemInfo and sets up the header. The delete icon is shown only when the notice's
 * user id matches the session user. bindData then fills in the title, date, sender and HTML
 * content. deleteNotice starts DeleteNoticeTask.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.AnnounceItemInfo;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

public class NoticeDetailActivity extends BaseActivity {
    private HeaderView headerView;
    private TextView titleText;
    private TextView timeText;
    private TextView addressText;
    private TextView contentText;

    /**
     * From the "notice_message_item" extra.
     */
    AnnounceItemInfo notice;
    private String userId;
    Handler handler;

    /**
     * The notice must be read before initViews, which compares its publisher id with the current
     * user. Unlike bindData, that comparison has no null check, so the notice extra is required.
     */
    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.notice_detail_activity);
        context = this;
        handler = new Handler();
        userId = (String) userSession.getAccountSettings().getUserId().get();
        readIntentExtras();
        initViews();
        bindData();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        notice = (AnnounceItemInfo) intent.getSerializableExtra("notice_message_item");
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        titleText = (TextView) findViewById(R.id.notice_title_text);
        timeText = (TextView) findViewById(R.id.notice_time_text);
        addressText = (TextView) findViewById(R.id.notice_address_text);
        contentText = (TextView) findViewById(R.id.notice_detail_content);
        headerView.getMiddleText().setText("通知");
        headerView.getLeftImage().setOnClickListener(new CloseNoticeDetailClickListener(this));
        // The delete icon is set in every case; only its visibility depends on ownership.
        headerView.getRightImage().setImageResource(R.drawable.subject_toolbar_delete);

        // Only the publisher of the notice may delete it
        if (StringHelper.isEqual(notice.getUser_id(), userId)) {
            headerView.getRightImage().setVisibility(View.VISIBLE);
        } else {
            headerView.getRightImage().setVisibility(View.GONE);
        }
        // The listener is attached in both cases, but a GONE view receives no taps, so only the
        // publisher can reach it.
        headerView.getRightImage().setOnClickListener(new NoticeDetailActionClickListener(this));
    }

    final void deleteNotice() {
        new DeleteNoticeTask(this).execute();
    }

    private void bindData() {
        if (notice != null) {
            titleText.setText(notice.getTitle());
            timeText.setText(notice.getPublish_date());

            // The sender falls back from true name to nickname, then to name, then to a fixed
            // group label. For example, with an empty true name and nickname and the name "Class
            // 3", it shows "来自：Class 3".
            String senderName;
            if (StringHelper.isNotEmpty(notice.getTrue_name())) {
                senderName = notice.getTrue_name();
            } else {
                senderName = notice.getNickname();
            }

            if (!StringHelper.isNotEmpty(senderName)) {
                senderName = notice.getName();
            }

            if (StringHelper.isEmpty(senderName)) {
                senderName = "示例小组";
            }

            addressText.setText("来自：" + senderName);

            // Content is parsed as HTML, and the view is hidden when there is no content.
            if (StringHelper.isNotEmpty(notice.getContent_text())) {
                contentText.setVisibility(View.VISIBLE);
                contentText.setText(Html.fromHtml(notice.getContent_text()));
            } else {
                contentText.setVisibility(View.GONE);
            }
        }
    }
}
