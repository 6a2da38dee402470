/*
 * Lets a teacher search courses by keyword. Past searches from the CircleService appear as
 * tappable rows; tapping one, or the header's search text, builds a SearchClickListener with that
 * text. The clear text empties the stored history and redraws it. SearchRefreshTask sends a
 * keyword to the course search API on a background thread, and on code 200 showSearchResults fills
 * the list and rebuilds its header views.
 */
package com.belvalin.ismileTeacher.activity.course;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.course.CourseSearchItemView;
import com.belvalin.foundation_util.app.CircleService;
import com.belvalin.foundation_util.app.ServiceLocator;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.model.result.CourseSearchResult;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程搜索
 */
public class CourseSearchActivity extends BaseActivity {

    private ImageView leftImage;
    private TextView rightText;
    EditText searchEdit;
    private LinearLayout nullLinear;
    private LinearLayout headerLayout;
    private SearchItemAdapter adapter;
    private LinearLayout historyLinear;
    private TextView clearHistoryView;
    private ListView listView;
    /**
     * Raw reply that doInBackground returns after the search call; onPostExecute treats an empty
     * value as a network error.
     */
    String searchResult;
    /**
     * Stored course search history, read when the screen opens and cleared by the clear-history
     * text.
     */
    CircleService searchHistory; // 搜索历史

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.course_search_activity);
        context = this;
        searchHistory = ServiceLocator.getInstance().getCircleService();
        initViews();
        setupListView();
        // The saved history is shown as soon as the screen opens, before any search.
        showHistory(searchHistory.getCourseSearches());
    }

    private void initViews() {
        leftImage = (ImageView) findViewById(R.id.header_left_image);
        rightText = (TextView) findViewById(R.id.header_right_text);
        searchEdit = (EditText) findViewById(R.id.course_search_edit);
        nullLinear = (LinearLayout) findViewById(R.id.course_search_null_linear);
        historyLinear = (LinearLayout) findViewById(R.id.course_search_history);
        clearHistoryView = (TextView) findViewById(R.id.course_clear_history);
        listView = (ListView) findViewById(R.id.list_view);

        leftImage.setOnClickListener(new FinishClickListener(this));
        // The activity itself handles both the search text and the clear-history text, and onClick
        // tells them apart by view identity.
        rightText.setOnClickListener(this);
        clearHistoryView.setOnClickListener(this);
    }

    /** 搜索 searches the typed text as a history row does; 清除搜索历史 empties the history. */
    @Override
    public void onClick(View v) {
        if (v == clearHistoryView) {
            searchHistory.clearCourseSearches();
            showHistory(searchHistory.getCourseSearches());
        } else {
            new SearchClickListener(this, getTrimmedText(searchEdit)).onClick(v);
        }
    }

    /**
     * Adds a vertical header layout with 10 dp of bottom padding above the results;
     * showSearchResults later refills it. The header is added before setAdapter so the list
     * accepts it.
     */
    private void setupListView() {
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout.setPadding(0, 0, 0, AppUtils.dip2px(context, 10));
        headerLayout.setLayoutParams(layoutParams);
        listView.addHeaderView(headerLayout);

        adapter = new SearchItemAdapter();
        listView.setAdapter(adapter);
    }

    /**
     * Rebuilds the history rows from scratch on each call. A null or empty list leaves no rows and
     * hides the clear text.
     */
    void showHistory(List<String> list) {
        historyLinear.removeAllViews();
        if (list != null && list.size() > 0) {
            clearHistoryView.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                historyLinear.addView(createHistoryView(list.get(i)));
            }
        } else {
            clearHistoryView.setVisibility(View.GONE);
        }
    }

    /**
     * The row's listener captures the saved text, so a tap searches that exact string rather than
     * what is in the edit box.
     */
    private View createHistoryView(String string) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.course_search_his, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.search_his_text);
        textView.setText(string);
        linearLayout.setOnClickListener(new SearchClickListener(this, string));
        return linearLayout;
    }

    private void showSearchResults(List<CourseSearchResult> courses) {
        // Hides the no-results view before any results are added; no match shows it.
        nullLinear.setVisibility(courses.isEmpty() ? View.VISIBLE : View.GONE);
        // The header is rebuilt as two contact views with one divider between them: i=0 adds a
        // view and a divider, and i=1 adds only a view.
        headerLayout.removeAllViews();
        for (int i = 0; i < 2; i++) {
            headerLayout.addView(createContactView());
            if (i < 1) {
                headerLayout.addView(createDivider(0));
            }
        }

        // Results are copied into a new Object list, and setItems replaces the adapter's previous
        // list instead of appending to it.
        List<Object> list = new ArrayList<>();
        list.addAll(courses);
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    private View createContactView() {
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.course_search_contact_view, null);
    }

    /**
     * Adapter over the search results. getView casts every item to CourseSearchResult, so only
     * those may be passed to setItems.
     */
    class SearchItemAdapter extends BaseAdapter {
        private List<Object> items = new ArrayList<>();

        /**
         * Keeps the given list itself; the caller must call notifyDataSetChanged afterwards.
         */
        public void setItems(List<Object> items) {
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
            // Every row reports the same id, 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseSearchItemView view;
            // A recycled row is always a CourseSearchItemView, because this adapter creates no
            // other view type.
            if (convertView != null) {
                view = (CourseSearchItemView) convertView;
            } else {
                view = new CourseSearchItemView(context);
            }
            CourseSearchResult course = (CourseSearchResult) items.get(position);
            // The same placeholder shows while loading, on failure and for an empty URL, and
            // loaded images are cached in memory.
            imageLoader.displayImage(course.getImg(), view.getCourseImage(), new DisplayImageOptions.Builder()
                    .showImageOnFail(R.drawable.ic_no_picture_kaixue).showImageForEmptyUri(R.drawable.ic_no_picture_kaixue)
                    .showImageOnLoading(R.drawable.ic_no_picture_kaixue).cacheInMemory(true).build());
            view.getCourseName().setText(course.getCourseName());
            view.getTeacherName().setText(course.getTeacherName());
            // Counts are joined with their unit suffix; for example, a knowledge count of 5
            // becomes 5个知识点.
            view.getKnowCountText().setText(course.getKnowlCount() + "个知识点");
            view.getTimeText().setText(course.getCreateTime());
            view.getCountText().setText(course.getStuTotal() + "人");
            return view;
        }
    }

    /**
     * Runs the search on a background thread with the keyword in params[0], then handles the reply
     * on the UI thread.
     */
    class SearchRefreshTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            // The first page of the courses whose name holds the keyword (params[0]); the reply is
            // stored by the callback before searchCourse returns.
            apiClient.searchCourse(userSession.getAccountSettings().getUserId().get(), null,
                    (String) params[0], "0", "10", new SearchResultCallback(CourseSearchActivity.this));
            return searchResult;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // An empty result is a failed request; a non-200 code gets its own toast.
            if (StringHelper.isEmpty((String) result)) {
                ToastHelper.show(context, getResources().getString(R.string.net_error));
                return;
            }
            PacketJson packetJson = new PacketJson((String) result);
            if (StringHelper.isEqual(packetJson.getCode(), "200")) {
                // On code 200 the result array is parsed into CourseSearchResult objects; an empty
                // array shows the no-results view.
                showSearchResults(gson.<List<CourseSearchResult>>fromJson(packetJson.getResult(),
                        new TypeToken<List<CourseSearchResult>>() {
                        }.getType()));
            } else {
                ToastHelper.show(context, "获取数据失败");
            }
        }
    }
}
