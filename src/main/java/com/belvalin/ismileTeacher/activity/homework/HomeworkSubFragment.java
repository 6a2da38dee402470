/*
 * Lists student homework submissions in a pull-to-refresh list, one page of pageSize items per
 * request at pageIndex. onCreateView reads the account's user id from the app settings, builds the
 * list with an empty-message header and starts a LoadHomeworkTask, and refreshView goes back to
 * the first page and loads again. Filters from setQuery take effect on the next load, since
 * doInBackground reads classId, knowlIds and the dates when it runs. The task sends the request
 * with a HomeworkListResponseCallback, and showHomeworks replaces the rows on page 0 or appends on
 * later pages, showing the empty message when nothing is left.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.belvalin.foundation_ui.ParentFragment;
import com.belvalin.foundation_ui.homework.HomeworkListItemView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult;
import com.belvalin.foundation_util.model.result.GetStudentHomeworkResult.GetStudentHomeworkItem;
import com.belvalin.ismileTeacher.R;

import java.util.ArrayList;
import java.util.List;

public class HomeworkSubFragment extends ParentFragment {

    Context context;
    private View rootView;
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private View headerView;
    private LinearLayout emptyLinear;
    private TextView emptyText;
    private ImageView emptyImage;
    private HomeworkListAdapter listAdapter;
    private TextView countText;

    /**
     * Set by setQuery; until then classId is null.
     */
    private String classId;
    /**
     * A value of 0 means no bound: doInBackground then sends an empty string for it.
     */
    private long startDate;
    private long endDate;
    private String userId;
    Handler handler;

    private ResourceApi homeworkApi;

    private AppSettings appSettings;
    private int offset = 0;

    /**
     * Zero-based page number sent with each request; showHomeworks treats 0 as a fresh list. In
     * this class only refreshView sets it back to 0.
     */
    int pageIndex = 0;
    private int pageSize = 10;

    /**
     * Starts empty; setQuery replaces it with the caller's list itself.
     */
    private List<String> knowlIds = new ArrayList<>();

    Gson gson = new Gson();
    /**
     * Rows currently shown; on page 0 it becomes the list given to showHomeworks, so later pages
     * are appended to that same list object.
     */
    private List<GetStudentHomeworkItem> homeworkItems = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.context = getActivity();
        rootView = inflater.inflate(R.layout.homework_sub_fragment, null);

        appSettings = ServiceLocator.getInstance().getSettings();
        homeworkApi = ServiceLocator.getInstance().getResourceApi();
        // The user id is read once and cast to String; every request sends it.
        userId = (String) appSettings.getAccountSettings().getUserId().get();
        handler = new Handler();

        initViews();
        // The first load passes refresh false, so the pull-to-refresh layout is not told to
        // finish.
        new LoadHomeworkTask(false).execute();

        return rootView;
    }

    /**
     * 父类刷新时也刷新一次
     */
    @Override
    public void refreshView(Object params) {
        super.refreshView(params);
        // Back to the first page so showHomeworks replaces the rows rather than appending to them.
        pageIndex = 0;

        new LoadHomeworkTask(false).execute();
    }

    private void initViews() {
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        listView = (PullableListView) rootView.findViewById(R.id.list);
        countText = (TextView) rootView.findViewById(R.id.homework_count_text);
        listAdapter = new HomeworkListAdapter();

        headerView = LayoutInflater.from(context).inflate(R.layout.list_header_view, null);
        emptyLinear = (LinearLayout) headerView.findViewById(R.id.empty_linear);
        emptyText = (TextView) headerView.findViewById(R.id.empty_text);
        emptyImage = (ImageView) headerView.findViewById(R.id.empty_image);

        emptyImage.setImageResource(R.drawable.icon_empty_1);
        emptyText.setText("作业都批完了，老师辛苦了！");
        // Hidden until showHomeworks finds no items.
        emptyLinear.setVisibility(View.GONE);

        // The empty message lives in a list header, so it appears inside the list; the header is
        // added before setAdapter, which older ListView versions require.
        listView.addHeaderView(headerView);
        listView.setAdapter(listAdapter);
        refreshLayout.setOnRefreshListener(new HomeworkRefreshListener(HomeworkSubFragment.this));
    }

    /**
     * Stores filters only; nothing reloads until refreshView or a new task runs.
     */
    public void setQuery(String classId, List<String> knowlIds
            , long startDate, long endDate) {
        this.classId = classId;
        this.knowlIds = knowlIds;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Background task that builds the request parameters and sends the list request; refresh says
     * whether a pull-to-refresh started it.
     */
    class LoadHomeworkTask extends AsyncTask<Object, Object, Object> {

        final HomeworkSubFragment fragment = HomeworkSubFragment.this;

        private boolean refresh = false;

        LoadHomeworkTask(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);

            // Only pull-to-refresh tasks close the indicator, with refreshFinish(0); this runs
            // once doInBackground, and with it the request call, has returned.
            if (refresh) {
                refreshLayout.refreshFinish(0);
            }

        }

        @Override
        protected Object doInBackground(Object... params) {
            String start, end;

            // A zero date becomes an empty string, so startDate 0 with endDate set sends only an
            // end bound.
            if (startDate != 0) {
                start = DateUtils.formatDate(Long.valueOf(startDate));
            } else {
                start = "";
            }

            if (endDate != 0) {
                end = DateUtils.formatDate(Long.valueOf(endDate));
            } else {
                end = "";
            }

            // Page values go as strings, so page 2 with size 10 sends "2" and "10". The result
            // reaches the callback, not the task's return value, which is always null.
            homeworkApi.getStudentHomeworkList(userId, classId, start, end
                    , String.valueOf(pageIndex)
                    , String.valueOf(pageSize)
                    , knowlIds
                    , new HomeworkListResponseCallback(LoadHomeworkTask.this));

            return null;
        }
    }

    final void showHomeworks(List<GetStudentHomeworkItem> items) {

        // Page 0 replaces the rows and later pages append: 10 items on page 0 and then 4 on page 1
        // show 14 rows.
        if (pageIndex == 0) {
            homeworkItems = items;
        } else {
            homeworkItems.addAll(items);
        }

        // A null or empty result shows the empty header and gives the adapter a new empty list so
        // old rows disappear.
        if (homeworkItems != null && homeworkItems.size() > 0) {
            emptyLinear.setVisibility(View.GONE);
            listAdapter.setItems(homeworkItems);
            listAdapter.notifyDataSetChanged();
        } else {
            emptyLinear.setVisibility(View.VISIBLE);
            listAdapter.setItems(new ArrayList<GetStudentHomeworkItem>());
            listAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Adapter with one row per submission: student name, course name, submit date and avatar, plus
     * a marking state that also picks the row's click listener.
     */
    class HomeworkListAdapter extends BaseAdapter {

        final HomeworkSubFragment fragment = HomeworkSubFragment.this;

        private List<GetStudentHomeworkItem> items = new ArrayList<>();

        public void setItems(List<GetStudentHomeworkItem> items) {
            this.items = items;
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
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            GetStudentHomeworkItem item = items.get(position);

            HomeworkListItemView view = null;

            // Recycled rows are reused, so every state branch below sets both the status text and
            // the marking image visibility.
            if (convertView != null) {
                view = (HomeworkListItemView) convertView;
            } else {
                view = new HomeworkListItemView(context);
            }

            view.getStudentNameText().setText(item.getName());
            view.getHomeworkNameText().setText(item.getCourseName());
            // getCdate goes through Long.valueOf and is formatted after the submit-date label.
            view.getTimeText().setText("提交日期:" + DateUtils.formatDate(Long.valueOf(item.getCdate())));

            // The default avatar shows while loading and when the item has no image URL.
            if (StringHelper.isNotEmpty(item.getImg())) {
                ImageLoader.getInstance().displayImage(item.getImg(), view.getLeftImage(),
                        new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.default_avatar_200)
                                .cacheInMemory(true).build());
            } else {
                view.getLeftImage().setImageResource(R.drawable.default_avatar_200);
            }

            // HadAccess "1" counts as marked: score "0" to "4" picks a marking drawable, with "3"
            // and "4" sharing ic_teacher_marking4, and the row gets the type-one detail listener.
            if (StringHelper.isEqual(item.getHadAccess(), "1")) {//已批阅
                view.getMarkingStatusText().setVisibility(View.GONE);
                view.getMarkingTypeImage().setVisibility(View.VISIBLE);

                if (StringHelper.isEqual(item.getScore(), "0")) {
                    view.getMarkingTypeImage().setImageResource(R.drawable.ic_teacher_marking1);
                } else if (StringHelper.isEqual(item.getScore(), "1")) {
                    view.getMarkingTypeImage().setImageResource(R.drawable.ic_teacher_marking2);
                } else if (StringHelper.isEqual(item.getScore(), "2")) {
                    view.getMarkingTypeImage().setImageResource(R.drawable.ic_teacher_marking3);
                } else if (StringHelper.isEqual(item.getScore(), "3")) {
                    view.getMarkingTypeImage().setImageResource(R.drawable.ic_teacher_marking4);
                } else if (StringHelper.isEqual(item.getScore(), "4")) {
                    view.getMarkingTypeImage().setImageResource(R.drawable.ic_teacher_marking4);
                }

                view.getHomeworkRel().setOnClickListener(new HomeworkItemDetailTypeOneClickListener(HomeworkListAdapter.this, item));
            } else if (StringHelper.isEqual(item.getHadAccess(), "3")) {//作业被退回
                // For "3" the status text shows the redo label and the row gets the plain detail
                // listener.
                view.getMarkingStatusText().setVisibility(View.VISIBLE);
                view.getMarkingTypeImage().setVisibility(View.GONE);
                view.getMarkingStatusText().setText("退回重做");

                view.getHomeworkRel().setOnClickListener(new HomeworkItemDetailClickListener(HomeworkListAdapter.this, item));
            } else {//未批阅
                // Any other HadAccess value counts as not marked and uses the type-zero detail
                // listener.
                view.getMarkingStatusText().setText("未批阅");
                view.getMarkingStatusText().setVisibility(View.VISIBLE);
                view.getMarkingTypeImage().setVisibility(View.GONE);

                view.getHomeworkRel().setOnClickListener(new HomeworkItemDetailTypeZeroClickListener(HomeworkListAdapter.this, item));
            }

            return view;
        }
    }
}
