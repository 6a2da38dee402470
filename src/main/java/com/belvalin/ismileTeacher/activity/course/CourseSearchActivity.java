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
import com.belvalin.foundation_util.helpers.AppUtils;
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

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.course_search_activity);
        context = this;
        initImageLoader();
        initQqShare();
        showHistory(new ArrayList());
    }

    private void initImageLoader() {
        leftImage = (ImageView) findViewById(R.id.header_left_image);
        rightText = (TextView) findViewById(R.id.header_right_text);
        searchEdit = (EditText) findViewById(R.id.course_search_edit);
        nullLinear = (LinearLayout) findViewById(R.id.course_search_null_linear);
        historyLinear = (LinearLayout) findViewById(R.id.course_search_history);
        clearHistoryView = (TextView) findViewById(R.id.course_clear_history);
        listView = (ListView) findViewById(R.id.list_view);

        leftImage.setOnClickListener(new FinishClickListener(this));
    }

    private void initQqShare() {
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        // The header sits directly inside the ListView, so it takes AbsListView layout params.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Adds 10dp of space below the header contents, converted to pixels.
        headerLayout.setPadding(0, 0, 0, AppUtils.dip2px(context, 10));
        headerLayout.setLayoutParams(layoutParams);
        // The header is added before setAdapter; older platforms do not allow addHeaderView after
        // an adapter is set.
        listView.addHeaderView(headerLayout);

        adapter = new SearchItemAdapter();
        listView.setAdapter(adapter);
    }

    private void showHistory(List<Object> list) {
        for (int i = 0; i < 3; i++) {
            list.add(new Object());
        }

        if (list != null && list.size() > 0) {
            // Old history views are removed first, so repeated calls do not stack duplicate rows.
            historyLinear.removeAllViews();
            clearHistoryView.setVisibility(View.VISIBLE);
            for (int i = 0; i < list.size(); i++) {
                historyLinear.addView(createHistoryView("aaa" + i));
            }
        } else {
            clearHistoryView.setVisibility(View.GONE);
        }
    }

    private View createHistoryView(String string) {
        LinearLayout linearLayout = (LinearLayout) getLayoutInflater().inflate(R.layout.course_search_his, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.search_his_text);
        textView.setText(string);
        // Each history row carries its own text into its click listener.
        linearLayout.setOnClickListener(new SearchClickListener(this, string));
        return linearLayout;
    }

    private void initWeixinShare() {
        // Hides the no-results view before any results are added.
        nullLinear.setVisibility(View.GONE);
        // Two contact views with one divider between them: the divider follows only the first view
        // (i < 1).
        for (int i = 0; i < 2; i++) {
            headerLayout.addView(createContactView());
            if (i < 1) {
                headerLayout.addView(createDivider(0));
            }
        }

        List<Object> list = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            list.add(new Object());
        }
        // The adapter keeps this list object itself, then the list is redrawn.
        adapter.setItems(list);
        adapter.notifyDataSetChanged();
    }

    private View createContactView() {
        return (LinearLayout) LayoutInflater.from(context).inflate(R.layout.course_search_contact_view, null);
    }

    class SearchItemAdapter extends BaseAdapter {
        private List<Object> items = new ArrayList<>();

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
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CourseSearchItemView view;
            // Recycled rows are reused as they are; CourseSearchItemView is the only row type, so
            // the cast holds.
            if (convertView != null) {
                view = (CourseSearchItemView) convertView;
            } else {
                view = new CourseSearchItemView(context);
            }
            return view;
        }
    }

    class SearchRefreshTask extends AsyncTask<Object, Object, Object> {
        @Override
        protected Object doInBackground(Object... params) {
            try {
                // Waits one second off the UI thread; if interrupted it logs and still goes on to
                // fill results in onPostExecute.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            initWeixinShare();
        }
    }
}
