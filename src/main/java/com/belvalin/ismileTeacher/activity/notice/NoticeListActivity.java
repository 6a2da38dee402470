/*
 * Shows the user's notices as a paged list with pull-to-refresh, an empty-state placeholder and a
 * header button that creates a notice. LoadNoticesTask requests one page through
 * apiClient.viewActions, using pageIndex and pageSize, and passes itself to
 * NoticeListFetchCallback. showNotices replaces the list for page 1 or appends later pages, then
 * feeds NoticeAdapter. The activity loads on start, and loads again in onResume whenever AppFlags
 * reports a notice change, clearing the flag each time.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Dialog;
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
import com.belvalin.foundation_ui.notice.NoticeMessageItemView;
import com.belvalin.foundation_ui.refresh.RefreshListView;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.AnnounceItemInfo;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.flags.AppFlags;
import com.belvalin.ismileTeacher.model.Lesson;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知管理列表页面
 */
public class NoticeListActivity extends BaseActivity {

    private HeaderView header;
    private RefreshListView listView;
    private LinearLayout emptyLayout;
    private ImageView emptyImage;
    private TextView emptyText;
    private NoticeAdapter adapter;
    private String userId;
    private String noticeTitle = "通知";
    /**
     * Created in initContent. It is package-visible so other classes in this package can post work
     * to it.
     */
    Handler handler;

    /**
     * A 1-based page number sent to the server. showNotices treats page 1 as a fresh list and any
     * other page as an append.
     */
    int pageIndex = 1;
    private int pageSize = 10;
    /**
     * Holds the items shown so far. A page-1 result replaces the reference itself rather than
     * copying it, so this can become the list object that was passed to showNotices.
     */
    private List<AnnounceItemInfo> notices = new ArrayList<AnnounceItemInfo>();
    /**
     * Lessons read from the starting Intent's "classes" extra; it is null when that extra is
     * absent.
     */
    List<Lesson> classes;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.notice_list_activity);
        context = this;
        userId = (String) userSession.getAccountSettings().getUserId().get();
        handler = new Handler();
        readIntentExtras();
        initViews();
        // The first load shows the progress dialog. The flag is cleared afterwards, so onResume
        // reloads only for changes flagged later.
        new LoadNoticesTask(false).execute();
        AppFlags.getInstance().setNoticeChanged(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Other screens set this flag; for example, SendSuccessRunnable sets it after an
        // announcement is sent.
        if (AppFlags.getInstance().isNoticeChanged()) {
            new LoadNoticesTask(false).execute();
            AppFlags.getInstance().setNoticeChanged(false);
        }
    }

    /**
     * 读取传入的班级列表
     */
    @SuppressWarnings("unchecked")
    private void readIntentExtras() {
        // The cast is unchecked, so elements of the wrong type fail only when they are used as
        // Lesson.
        classes = (List<Lesson>) getIntent().getSerializableExtra("classes");
    }

    /**
     * 初始化
     */
    private void initViews() {
        header = (HeaderView) findViewById(R.id.header_view);
        listView = (RefreshListView) findViewById(R.id.notice_list);
        emptyLayout = (LinearLayout) findViewById(R.id.empty_linear);
        emptyImage = (ImageView) findViewById(R.id.empty_image);
        emptyText = (TextView) findViewById(R.id.empty_text);
        // The empty-state view is set up once here; showNotices switches between it and the list.
        emptyImage.setImageResource(R.drawable.icon_empty_6);
        emptyText.setText("无通知");

        adapter = new NoticeAdapter();
        listView.setAdapter(adapter);
        listView.setOnRefreshListener(new NoticeListRefreshListener(this));

        header.getMiddleText().setText(noticeTitle);
        header.getLeftImage().setOnClickListener(new CloseNoticeListClickListener(this));

        // The right header image is made visible and works as the button that creates a notice.
        header.getRightImage().setVisibility(View.VISIBLE);
        header.getRightImage().setImageResource(R.drawable.icon_header_add_plus);
        header.getRightImage().setOnClickListener(new NoticeListCreateClickListener(this));
    }


    /**
     * 加载通知列表，silent为true时不显示进度框，用于下拉刷新
     *
     */
    class LoadNoticesTask extends AsyncTask<Object, Object, Object> {
        final NoticeListActivity activity = NoticeListActivity.this;

        /**
         * When true, no dialog is shown, and onPostExecute ends the list's refresh animation
         * instead.
         */
        boolean silent = false;
        /**
         * The dialog is built when the task is created, so each task owns a separate dialog.
         */
        Dialog progressDialog = DialogFactory.createProgressDialog(context, "正在加载...");

        LoadNoticesTask(boolean _silent) {
            silent = _silent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!silent) {
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            if (!silent) {
                // Any exception from dismiss is printed and ignored, so it cannot break the rest
                // of post-execute.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                listView.onRefreshFinish();
            }

        }

        @Override
        protected Object doInBackground(Object... params) {
            // Returns null; the response is handled by the NoticeListFetchCallback that this task
            // is passed to.
            apiClient.viewActions(userId, String.valueOf(pageIndex),
                    String.valueOf(pageSize), "3", new NoticeListFetchCallback(this));
            return null;
        }

    }


    /**
     * 展示通知
     */
    void showNotices(List<AnnounceItemInfo> newNotices) {
        // A null page leaves the current list untouched, but the visibility switch below still
        // runs.
        if (newNotices != null) {
            // For example, page 1 with 10 items replaces the list, and page 2 with 10 more items
            // brings it to 20.
            if (pageIndex == 1) {
                notices = newNotices;
            } else {
                notices.addAll(newNotices);
            }
        }

        // With no items, the list is hidden and the placeholder is shown; the adapter keeps its
        // old items.
        if (notices != null && notices.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            adapter.setItems(notices);
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * 适配器Adapter
     *
     */
    class NoticeAdapter extends BaseAdapter {
        final NoticeListActivity activity = NoticeListActivity.this;

        List<AnnounceItemInfo> items;

        NoticeAdapter() {
            items = new ArrayList<AnnounceItemInfo>();
        }

        /**
         * Keeps the given list itself, not a copy, so it shares that list with the activity;
         * callers must call notifyDataSetChanged afterwards.
         */
        public void setItems(List<AnnounceItemInfo> list) {
            items = list;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final AnnounceItemInfo info = items.get(position);
            NoticeMessageItemView view;

            // Rows are recycled, so every text, listener and visibility below is set on each call.
            if (convertView != null) {
                view = (NoticeMessageItemView) convertView;
            } else {
                view = new NoticeMessageItemView(context);
            }

            view.getTypeText().setText(info.getTitle());
            view.getSendNameText().setText(info.getPublish_date());

            // The sender name falls back from true name to nickname, then to name, then to a fixed
            // default, taking the first one that is not empty.
            String name;
            if (StringHelper.isNotEmpty(info.getTrue_name())) {
                name = info.getTrue_name();
            } else {
                name = info.getNickname();
            }

            if (!StringHelper.isNotEmpty(name)) {
                name = info.getName();
            }

            if (StringHelper.isEmpty(name)) {
                name = "晨光工作室";
            }
            view.getTimeText().setTextColor(getResources().getColor(R.color.header_blue_bg));
            view.getTimeText().setText("来自：" + name);

            // Each bind creates a new listener for this row's item, which replaces the one left on
            // a recycled row.
            view.getMessageLinear().setOnClickListener(new NoticeItemClickListener(this, info));

            // The content is HTML, rendered through Html.fromHtml. When there is no content, both
            // the text and the divider are hidden.
            if (StringHelper.isNotEmpty(info.getContent_text())) {
                view.getContentText().setVisibility(View.VISIBLE);
                view.getLineImage().setVisibility(View.VISIBLE);
                view.getContentText().setText(Html.fromHtml(info.getContent_text()));
            } else {
                view.getContentText().setVisibility(View.GONE);
                view.getLineImage().setVisibility(View.GONE);
            }

            return view;
        }
    }
}
