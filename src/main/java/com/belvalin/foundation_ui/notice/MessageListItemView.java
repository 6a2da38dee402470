/*
 * Builds one row in a personal message list with type, read-state, date and content texts and a
 * bottom divider, inflated into the view itself. Callers fill it through the getters; the class
 * holds no message data.
 */
package com.belvalin.foundation_ui.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 我的消息item
 */
public class MessageListItemView extends LinearLayout {
    private Context context;
    private View view;
    private LinearLayout messageLinear;//消息布局
    private TextView typeText;//消息类型
    private TextView readTypeText;//消息阅读状态
    private TextView timeText;//消息日期
    private TextView contentText;//发送者、消息内容
    private ImageView lineImage;//底部分割线

    public MessageListItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Its ids match some in NoticeMessageItemView, but each lookup searches only this item's own
     * layout, so the two do not interfere.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.message_list_item_view, this);
        messageLinear = (LinearLayout) findViewById(R.id.notice_message_linear);
        typeText = (TextView) findViewById(R.id.notice_message_type);
        readTypeText = (TextView) findViewById(R.id.notice_message_news);
        timeText = (TextView) findViewById(R.id.notice_message_time);
        contentText = (TextView) findViewById(R.id.notice_message_content);
        lineImage = (ImageView) findViewById(R.id.notice_message_line);
    }

    public LinearLayout getMessageLinear() {
        return messageLinear;
    }

    public TextView getTypeText() {
        return typeText;
    }

    public TextView getReadTypeText() {
        return readTypeText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getContentText() {
        return contentText;
    }

    /**
     * The item never changes the divider's visibility itself; the caller does so through this
     * getter.
     */
    public ImageView getLineImage() {
        return lineImage;
    }

}
