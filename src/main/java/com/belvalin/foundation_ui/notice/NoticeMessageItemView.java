/*
 * Builds one row of the notice list: type, sender, date and content texts, a divider, and a
 * binding area with refuse, agree and already-agreed texts. The layout is inflated into the view
 * itself in the constructor and every widget is exposed through a getter. The class keeps no
 * message or binding state, so the caller picks which binding texts show and attaches their click
 * listeners.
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
 * 消息列表item
 */
public class NoticeMessageItemView extends LinearLayout {
    private Context context;
    private View view;
    private LinearLayout messageLinear;//消息布局
    private TextView typeText;//消息类型
    private TextView sendNameText;//发送者
    private TextView timeText;//消息日期
    private TextView contentText;//发送者、消息内容
    private ImageView lineImage;//底部分割线
    private LinearLayout bindLinear;//绑定关系 同意、拒绝布局
    private TextView bindRefuseText;//拒绝绑定
    private TextView bindAgreedText;//已绑定
    private TextView bindAgreeText;//同意绑定

    public NoticeMessageItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    /**
     * Lookups follow inflation and search only this item's layout, so ids shared with
     * MessageListItemView's layout do not clash; a missing id leaves its field null.
     */
    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.notice_list_item, this);
        messageLinear = (LinearLayout) findViewById(R.id.notice_message_linear);
        typeText = (TextView) findViewById(R.id.notice_message_type);
        sendNameText = (TextView) findViewById(R.id.notice_message_send_name);
        timeText = (TextView) findViewById(R.id.notice_message_time);
        contentText = (TextView) findViewById(R.id.notice_message_content);
        lineImage = (ImageView) findViewById(R.id.notice_message_line);
        bindLinear = (LinearLayout) findViewById(R.id.notice_bind_linear);
        bindRefuseText = (TextView) findViewById(R.id.notice_bind_refuse);
        bindAgreedText = (TextView) findViewById(R.id.notice_bind_agreed);
        bindAgreeText = (TextView) findViewById(R.id.notice_bind_agree);
    }

    public LinearLayout getMessageLinear() {
        return messageLinear;
    }

    public TextView getTypeText() {
        return typeText;
    }

    public TextView getSendNameText() {
        return sendNameText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getContentText() {
        return contentText;
    }

    public ImageView getLineImage() {
        return lineImage;
    }

    /**
     * The three binding texts are separate widgets, each with its own getter, so no rule here
     * keeps only one of them visible.
     */
    public LinearLayout getBindLinear() {
        return bindLinear;
    }

    public TextView getBindRefuseText() {
        return bindRefuseText;
    }

    public TextView getBindAgreedText() {
        return bindAgreedText;
    }

    public TextView getBindAgreeText() {
        return bindAgreeText;
    }
}
