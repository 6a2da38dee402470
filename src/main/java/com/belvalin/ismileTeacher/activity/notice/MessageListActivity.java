/*
 * Lists the logged-in user's messages page by page, with pull-to-refresh. initContent starts a
 * LoadMessagesTask with a progress dialog. The task requests page and pageSize items from
 * apiClient and passes a MessageListResponseCallback. showMessages takes a loaded page: it
 * replaces the list when page is 0 and appends otherwise. It then gives that list to
 * MessageAdapter, whose getView binds each item to a reused MessageListItemView. An empty list
 * swaps the ListView for an empty-state layout.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.notice.MessageListItemView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.MessageResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.model.Lesson;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity {

    private HeaderView headerView;
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;

    /**
     * Read from the "classes" extra; nothing else in this class uses it.
     */
    private List<Lesson> classes;
    private MessageAdapter adapter;
    Handler handler;
    private String title = "消息";

    /**
     * Zero-based page index sent with each request, and showMessages treats 0 as a fresh load.
     * Nothing in this class changes it.
     */
    int page = 0;
    private int pageSize = 10;
    /**
     * The accumulated messages. After a non-empty load the adapter holds this same list object, so
     * items appended here are seen by the adapter.
     */
    private List<MessageResult> messages = new ArrayList<MessageResult>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.message_list_activity);
        context = this;
        handler = new Handler();
        readIntentExtras();
        initViews();
        new LoadMessagesTask(false).execute();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        classes = (List<Lesson>) intent.getSerializableExtra("classes");
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (PullableListView) findViewById(R.id.notice_list);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_linear);
        emptyImage = (ImageView) findViewById(R.id.empty_image);
        emptyText = (TextView) findViewById(R.id.empty_text);

        emptyImage.setImageResource(R.drawable.icon_empty_6);
        emptyText.setText("无消息");

        adapter = new MessageAdapter();
        listView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new MessageListRefreshListener(this));

        headerView.getMiddleText().setText(title);
        headerView.getLeftImage().setOnClickListener(new CloseListClickListener(this));
    }

    /**
     * silent picks the mode. false shows a blocking progress dialog. true shows no dialog and
     * instead ends the refresh state when the task finishes.
     */
    class LoadMessagesTask extends AsyncTask<Object, Object, Object> {
        final MessageListActivity owner = MessageListActivity.this;

        boolean silent = false;
        /**
         * Created when the task is constructed, even in silent mode, where it is never shown.
         */
        Dialog progressDialog = DialogFactory.createProgressDialog(context, "正在加载...");

        LoadMessagesTask(boolean silent) {
            this.silent = silent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if(!silent) progressDialog.show();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if(silent) {
                // refreshFinish(0) ends the pull-to-refresh state; the non-silent path only
                // dismisses the dialog.
                refreshLayout.refreshFinish(0);
            } else {
                progressDialog.dismiss();
            }
        }

        @Override
        protected Object doInBackground(Object... params) {
            // The user id is read from the session on the background thread for each request.
            apiClient.getMessageList((String) userSession.getAccountSettings().getUserId().get(), page, pageSize, new MessageListResponseCallback(this));
            return null;
        }
    }

    class MessageAdapter extends BaseAdapter {
        final MessageListActivity owner = MessageListActivity.this;

        /**
         * Starts empty so getCount returns 0 before the first setMessages.
         */
        List<MessageResult> messages = new ArrayList<MessageResult>();

        public void setMessages(List<MessageResult> messages) {
            // Keeps the caller's list by reference.
            this.messages = messages;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MessageResult messageItem = messages.get(position);
            final MessageListItemView messageItemView;

            // Recycled rows are reused as they are, so each text, visibility and listener below
            // must be set again for every position.
            if(convertView != null) {
                messageItemView = (MessageListItemView) convertView;
            } else {
                messageItemView = new MessageListItemView(context);
            }

            String typeText = getMessageTypeName(messageItem.getType());

            messageItemView.getTypeText().setText(typeText);
            messageItemView.getTimeText().setText(messageItem.getCdate());
            final TextView readTypeText = messageItemView.getReadTypeText();
            // The click listener receives the item together with the row's read-marker TextView.
            messageItemView.getMessageLinear().setOnClickListener(new MessageItemClickListener(this, messageItem, readTypeText));

            String messageContent;

            // Type "04" shows only the detail. Other types prefer the title and fall back to the
            // detail.
            if (StringHelper.isEqual("04", messageItem.getType())) {
                messageContent = messageItem.getDetail();
            } else {
                if (StringHelper.isNotEmpty(messageItem.getTitle())) {
                    messageContent = messageItem.getTitle();
                } else {
                    messageContent = messageItem.getDetail();
                }
            }

            if (StringHelper.isNotEmpty(messageContent)) {
                messageItemView.getContentText().setVisibility(View.VISIBLE);
                messageItemView.getLineImage().setVisibility(View.VISIBLE);
                messageItemView.getContentText().setText(Html.fromHtml(messageContent));
            } else {
                messageItemView.getContentText().setVisibility(View.GONE);
                messageItemView.getLineImage().setVisibility(View.GONE);
            }

            // The read marker is visible only when stat equals "0"; any other value hides it.
            if (StringHelper.isEqual(messageItem.getStat(), "0")) {
                messageItemView.getReadTypeText().setVisibility(View.VISIBLE);
            } else {
                messageItemView.getReadTypeText().setVisibility(View.GONE);
            }
            return messageItemView;

        }
    }

    void showMessages(List<MessageResult> messages) {
        // A null page leaves the current list as it is but still runs the empty-state check below.
        if(messages != null) {
            // Page 0 replaces the list, so a reload after three pages of 10 drops back to the
            // first 10 items. Later pages are appended to the existing list.
            if(page == 0) {
                this.messages = messages;
            } else {
                this.messages.addAll(messages);
            }
        }
        // The empty state is shown only when the combined list is null or empty. Otherwise the
        // adapter is pointed at the list and told to redraw.
        if(this.messages != null && this.messages.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.setMessages(this.messages);
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }
}
