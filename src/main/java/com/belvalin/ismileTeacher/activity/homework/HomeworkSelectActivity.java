/*
 * A filter screen where the teacher picks a course, then classes, and a start and end date for the
 * homework list. On start a ClassLoadTask asks the API for the teacher's courses behind a progress
 * dialog, and the result fills the course grid through showCourses. Picking a course goes to a
 * listener, and KnowledgeLoadTask loads that course's classes through the API, with showClasses
 * filling the class grid. Selection state is held in package-private fields that the listeners and
 * both adapters read, and the confirm button goes to ConfirmSelectClickListener.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.GrapeGridview;
import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.homework.HomeworkSelectClassItem;
import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.foundation_util.model.result.SimpleCourseResult;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业箱筛选课程列表页
 */
public class HomeworkSelectActivity extends BaseActivity {
    public static final int TYPE_COURSE = 0;
    public static final int TYPE_CLASS = 1;

    //头部标题
    private HeaderView headerView;
    private GrapeGridview courseGrid;
    private GrapeGridview classGrid;
    TextView startTimeText;
    TextView endTimeText;
    private TextView submitText;

    /**
     * Chosen classes keyed by string, kept next to selectedClassIds; ClassAdapter uses only the id
     * list to draw highlights.
     */
    Map<String, SimpleKnowlAddClassesResult> selectedClasses = new HashMap<>();
    /**
     * An ArrayList, the type Intent.putStringArrayListExtra takes; ClassAdapter colours a class
     * white-on-highlight when its ID is in this list.
     */
    ArrayList<String> selectedClassIds = new ArrayList<>();
    private CourseAdapter courseAdapter;
    private ClassAdapter classAdapter;
    String selectedCourseId;
    HomeworkSelectClassItem selectedItem;
    /**
     * Chosen dates in milliseconds; 0 until a date is picked.
     */
    long startDate;
    long endDate;
    /** 筛选日期的显示格式 */
    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private String teacherId;

    Handler handler;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.homework_select_activity);
        context = this;
        handler = new Handler();
        // Read once for the course request in ClassLoadTask.
        teacherId = (String) userSession.getAccountSettings().getUserId().get();

        // Views first, then adapters attached to the grids, then the date labels, so that
        // showCourses has an adapter when the load returns.
        initViews();
        initAdapters();
        initDatePickers();

        // The progress dialog is created when the task is constructed, so context must already be
        // set, as it is above.
        ClassLoadTask classLoadTask = new ClassLoadTask();
        classLoadTask.execute();
    }

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        courseGrid = (GrapeGridview) findViewById(R.id.select_course_grid);
        classGrid = (GrapeGridview) findViewById(R.id.select_class_grid);
        startTimeText = (TextView) findViewById(R.id.homework_release_start_time);
        endTimeText = (TextView) findViewById(R.id.homework_release_end_time);
        submitText = (TextView) findViewById(R.id.select_submit_text);

        headerView.getMiddleText().setText("作业筛选");
        headerView.getLeftImage().setOnClickListener(new SelectFinishClickListener(this));
        submitText.setOnClickListener(new ConfirmSelectClickListener(this));

    }

    private void initDatePickers() {
        startTimeText.setText("开始时间");
        startTimeText.setOnClickListener(new StartDatePickClickListener(this));

        //结束
        endTimeText.setText("结束时间");
        endTimeText.setOnClickListener(new EndDatePickClickListener(this));
    }

    private void initAdapters() {
        courseAdapter = new CourseAdapter();
        classAdapter = new ClassAdapter();
        courseGrid.setAdapter(courseAdapter);
        classGrid.setAdapter(classAdapter);
    }

    void showClasses(List<SimpleClassesItem> classes) {
        // Replaces the list instead of merging; the same list object is then shared with the
        // adapter.
        classAdapter.setItems(classes);
        classAdapter.notifyDataSetChanged();
    }

    void showCourses(List<SimpleCourseResult> courses) {
        courseAdapter.setItems(courses);
        courseAdapter.notifyDataSetChanged();
    }

    class ClassAdapter extends BaseAdapter {
        final HomeworkSelectActivity activity = HomeworkSelectActivity.this;
        private List<SimpleClassesItem> items = new ArrayList<>();

        public void setItems(List<SimpleClassesItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SimpleClassesItem item = items.get(i);
            HomeworkSelectClassItem itemView = null;
            if (view != null) {
                itemView = (HomeworkSelectClassItem) view;
            } else {
                itemView = new HomeworkSelectClassItem(context);
            }
            itemView.getClassText().setText(item.getNAME());

            // contains is a linear search, so redrawing a row is proportional to the number of
            // selected classes.
            if (selectedClassIds.contains(item.getID())) {
                itemView.getClassText().setTextColor(getResources().getColor(R.color.white));
                itemView.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
            } else {
                itemView.getClassText().setTextColor(getResources().getColor(R.color.black));
                itemView.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
            }

            // A new listener is set on every bind because views are recycled; it carries the row's
            // current item and view so a click acts on the right class.
            itemView.getClassLinear().setOnClickListener(new SelectClassItemClickListener(this, item, itemView));

            return itemView;
        }
    }

    class CourseAdapter extends BaseAdapter {
        final HomeworkSelectActivity activity = HomeworkSelectActivity.this;
        private List<SimpleCourseResult> items = new ArrayList<>();

        public void setItems(List<SimpleCourseResult> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int i) {
            return items.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            SimpleCourseResult item = items.get(i);
            HomeworkSelectClassItem itemView = null;
            if (view != null) {
                itemView = (HomeworkSelectClassItem) view;
            } else {
                itemView = new HomeworkSelectClassItem(context);
            }
            itemView.getClassText().setText(item.getCOURSE_NAME());

            // Unlike class rows, course rows get no selected styling here, so any highlight comes
            // from the listener.
            itemView.getClassLinear().setOnClickListener(new SelectCourseClickListener(this, itemView, item));

            return itemView;
        }
    }

    class KnowledgeLoadTask extends AsyncTask<String, Object, Object> {
        final HomeworkSelectActivity activity = HomeworkSelectActivity.this;
        /**
         * Built when the task is created, which needs context and must happen on the UI thread.
         */
        Dialog progressDialog = DialogFactory.createProgressDialog(context, "正在加载...");

        @Override
        protected Object doInBackground(String... objects) {
            // Given the course id as its first argument; loadKnowledge reads only strings[0], so
            // calling execute() without one throws.
            return loadKnowledge(objects);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // Dismissed once the API call returns; the result arrives separately through the
            // callback.
            progressDialog.dismiss();
        }

        protected Object loadKnowledge(String... strings) {
            // The callback receives the task and the full arguments, so it can reach the activity
            // and the requested id.
            apiClient.getSimpleKnowlAndClassesList(strings[0], new SelectKnowlAddClassesCallback(this, strings));
            return null;
        }
    }

    class ClassLoadTask extends AsyncTask<Object, Object, Object> {
        final HomeworkSelectActivity activity = HomeworkSelectActivity.this;
        Dialog progressDialog = DialogFactory.createProgressDialog(context, "正在加载...");

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            progressDialog.dismiss();
        }

        @Override
        protected Object doInBackground(Object... objects) {
            // The course list goes to SelectCourseListCallback, which is given this task and
            // through it the activity.
            apiClient.getSimpleCourseList(teacherId, new SelectCourseListCallback(this));
            return null;
        }
    }
}
