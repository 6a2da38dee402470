/*
 * Lists students who have not submitted homework, one page at a time, in a pull-to-refresh list.
 * The filter (course, classes, dates) is set from outside with setQueryParams and then used by
 * refreshView or by the first load in onCreateView. LoadUnfinishedTask formats the dates and calls
 * the resource API with the current page number. Results go to UnfinishedListCallback, and
 * showItems puts them in the adapter. Page 0 replaces the list and later pages append to it, with
 * an empty-state block shown when nothing is left.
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

import com.nostra13.universalimageloader.core.ImageLoader;
import com.google.gson.Gson;
import com.belvalin.foundation_ui.ParentFragment;
import com.belvalin.foundation_ui.homework.HomeworkNoSubListItemView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.foundation_util.app.AppSettings;
import com.belvalin.foundation_util.app.ResourceApi;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.result.HomeworkUnfinishedListItem;
import com.belvalin.ismileTeacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 未提交作业列表页的 Fragment
 */
public class HomeworkNoSubFragment extends ParentFragment {
    private Context context;
    private View rootView;
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private View headerView;
    private LinearLayout emptyLayout;
    private TextView emptyText;
    private ImageView emptyImage;

    private HomeworkNoSubAdapter adapter;
    private List<HomeworkUnfinishedListItem> items = new ArrayList<>();
    /**
     * Zero-based page number sent to the API; showItems uses it to choose between replacing and
     * appending. Package-private so other classes in this package can move it.
     */
    int pageIndex = 0;
    /**
     * Page size sent as a string, 10 rows per request.
     */
    private int pageSize = 10;
    private String teacherId;
    private String courseId;
    private List<String> classIds = new ArrayList<>();
    /**
     * Epoch-millisecond bounds; 0 means no bound and is sent as an empty string.
     */
    private long startDate;
    private long endDate;

    private ResourceApi homeworkApi;
    private AppSettings userManager;
    Gson gson = new Gson();
    Handler handler;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getActivity();
        rootView = inflater.inflate(R.layout.homework_nosub_fragment, null);
        userManager = ServiceLocator.getInstance().getSettings();
        homeworkApi = ServiceLocator.getInstance().getResourceApi();
        // The teacher id is read once when the view is created and reused for every load.
        teacherId = (String) userManager.getAccountSettings().getUserId().get();
        handler = new Handler();
        initViews();
        // The first load is not marked as refreshing, so refreshFinish isn't called for it.
        LoadUnfinishedTask loadTask = new LoadUnfinishedTask(false);
        loadTask.execute();
        return rootView;
    }

    @Override
    public void refreshView(Object object) {
        super.refreshView(object);
        // Resetting to page 0 makes showItems replace the list instead of appending to it.
        pageIndex = 0;
        LoadUnfinishedTask loadTask = new LoadUnfinishedTask(false);
        loadTask.execute();
    }

    private void initViews() {
        refreshLayout = (PullToRefreshLayout) rootView.findViewById(R.id.refresh_view);
        listView = (PullableListView) rootView.findViewById(R.id.list);
        adapter = new HomeworkNoSubAdapter();
        // The empty-state block sits inside a list header. The list stays in place and the
        // header's block is shown or hidden instead of swapping views.
        headerView = LayoutInflater.from(context).inflate(R.layout.list_header_view, null);
        emptyLayout = (LinearLayout) headerView.findViewById(R.id.empty_linear);
        emptyText = (TextView) headerView.findViewById(R.id.empty_text);
        emptyImage = (ImageView) headerView.findViewById(R.id.empty_image);
        emptyImage.setImageResource(R.drawable.icon_empty_1);
        emptyText.setText("完美！没有拖欠作业的学生哦~");
        emptyLayout.setVisibility(View.GONE);
        // The header is added before setAdapter, which the ListView API needs on older platform
        // versions.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new HomeworkListRefreshListener(this));
    }

    /**
     * Only stores the filter; nothing reloads until refreshView is called.
     */
    public void setQueryParams(String courseId, List<String> classIds, long startDate, long endDate) {
        this.courseId = courseId;
        this.classIds = classIds;
        this.startDate = startDate;
        this.endDate = endDate;
    }

    /**
     * Must run on the UI thread, because it changes views and notifies the adapter.
     */
    final void showItems(List<HomeworkUnfinishedListItem> items) {
        if (pageIndex == 0) {
            // On page 0 the given list itself becomes the backing list and is shared with the
            // adapter, so later appends on page 1 and above change what the adapter shows.
            this.items = items;
        } else {
            this.items.addAll(items);
        }
        // A null or empty page-0 result shows the empty-state block; an appended page that adds
        // nothing keeps the earlier rows.
        if (this.items != null && this.items.size() > 0) {
            emptyLayout.setVisibility(View.GONE);
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
            // A new empty list is given to the adapter, so getCount returns 0 even when items is
            // null.
            adapter.setItems(new ArrayList<HomeworkUnfinishedListItem>());
            adapter.notifyDataSetChanged();
        }
    }

    class HomeworkNoSubAdapter extends BaseAdapter {
        private List<HomeworkUnfinishedListItem> items = new ArrayList<>();

        public void setItems(List<HomeworkUnfinishedListItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns null and 0 for every row, so click handlers can't take row data from getItem
            // or getItemId.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            HomeworkUnfinishedListItem item = items.get(i);
            // The previous row is compared below to decide whether a separator line is shown.
            HomeworkUnfinishedListItem preItem = null;
            if (i > 0) {
                preItem = items.get(i - 1);
            }
            HomeworkNoSubListItemView itemView = null;
            if (view != null) {
                // A recycled view is reused as is, so every field below is set again to clear
                // values left from another row.
                itemView = (HomeworkNoSubListItemView) view;
            } else {
                itemView = new HomeworkNoSubListItemView(context);
            }
            itemView.getStudentNameText().setText(item.getName());

            itemView.getHomeworkNameText().setText(item.getCourseName());

            itemView.getTimeText().setText(item.getCdate());

            if (StringHelper.isNotEmpty(item.getImg())) {
                // A fresh options object is built for each bind and shows the default avatar while
                // the picture loads.
                ImageLoader.getInstance().displayImage(item.getImg(), itemView.getLeftImage(), new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_avatar_200).build());
            } else {
                itemView.getLeftImage().setImageResource(R.drawable.default_avatar_200);
            }

            // A positive value is days remaining and a negative value is days overdue, e.g. 3
            // shows 剩余3天 and -2 shows 超时2天; 0 clears both.
            if (item.getDayrang() > 0) {
                itemView.getOverTimeImage().setImageResource(R.drawable.icon_homework_over_time);
                itemView.getOverTimeText().setText("剩余" + Math.abs(item.getDayrang()) + "天");
            } else if (item.getDayrang() < 0) {
                itemView.getOverTimeImage().setImageResource(R.drawable.icon_homework_over_time_2);
                itemView.getOverTimeText().setText("超时" + Math.abs(item.getDayrang()) + "天");
            } else {
                itemView.getOverTimeImage().setImageDrawable(null);
                itemView.getOverTimeText().setText("");
            }

            if (preItem != null) {
                // The line is hidden between two rows on the same side of the deadline and shown
                // where the sign changes or a 0 appears. Example: values 2, 1, -1 give no line on
                // row 1 and a line on row 2; the first row never has one.
                if ((preItem.getDayrang() > 0 && item.getDayrang() > 0) || (preItem.getDayrang() < 0 && item.getDayrang() < 0)) {
                    itemView.getLineImage().setVisibility(View.GONE);
                } else {
                    itemView.getLineImage().setVisibility(View.VISIBLE);
                }
            } else {
                itemView.getLineImage().setVisibility(View.GONE);
            }

            return itemView;
        }
    }

    class LoadUnfinishedTask extends AsyncTask<Object, Object, Object> {

        /**
         * Kept so classes outside the fragment, such as the callback, can reach the fragment
         * through the task.
         */
        final HomeworkNoSubFragment fragment = HomeworkNoSubFragment.this;
        private boolean refreshing = false;

        LoadUnfinishedTask(boolean refreshing) {
            this.refreshing = refreshing;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            if (refreshing) {
                // Ends the pull-to-refresh animation; 0 is passed as the refresh result code.
                refreshLayout.refreshFinish(0);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // Empty strings stand for no bound when a date is 0.
            String startDateStr = "";
            String endDateStr = "";
            if (startDate != 0) {
                startDateStr = DateUtils.formatDate(startDate);
            }

            if (endDate != 0) {
                endDateStr = DateUtils.formatDate(endDate);
            }
            // Page number and size are sent as strings. Results come back through
            // UnfinishedListCallback, which gets this task, and onPostExecute runs once this call
            // returns.
            homeworkApi.getUnfinishedStudentHomeworkList(teacherId, courseId, startDateStr, endDateStr, String.valueOf(pageIndex), String.valueOf(pageSize), classIds, new UnfinishedListCallback(this));
            return null;
        }
    }
}
