/*
 * Lists classes in a paged, pull-to-load list so message recipients can be picked per class.
 * initContent builds the views and starts ClassListLoadTask, whose request hands
 * AddressClassFetchCallback the task, and setClasses takes each loaded page into the list that
 * ClassAdapter draws. Each row reads its selection state from the shared ModelCache: a class
 * stored in the cache's class map counts as chosen whole, and otherwise the member lists in
 * classMembers decide the row. onResume reloads classMembers from the cache and redraws, so picks
 * stored in the cache elsewhere show on return.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.cache.ModelCache;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.ClassArray;
import com.belvalin.foundation_util.model.MemberArray;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.view.AddressClassItemView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 添加收件人 (班级)
 */
public class AddressClassActivity extends BaseActivity {

    /**
     * user interface
     */
    private HeaderView titleView;
    private PullToRefreshLayout refreshLayout;
    private PullableListView listView;
    private TextView bottomText;

    private ClassAdapter adapter;

    /**
     * Created in initContent; package-private so callbacks and listeners in this package can post
     * work to it.
     */
    Handler handler;

    /**
     * main params
     */
    private String userId; // 用户ID

    /**
     * data params
     */
    private List<ClassArray> classes = new ArrayList<>();
    List<ClassArray> chosenClasses = new ArrayList<>();
    /**
     * Class id mapped to the members picked in that class. onResume replaces it with the cache's
     * map each time, and getView reads it for every row.
     */
    Map<String, ArrayList<MemberArray>> classMembers = new HashMap<String, ArrayList<MemberArray>>();
    /**
     * Shared ModelCache instance; a class id present in its class map marks that class as chosen
     * whole.
     */
    ModelCache selectedCache = ModelCache.getInstance();

    /**
     * Page to request next, starting at 1. setClasses replaces the list only while this is 1, so
     * it must already be advanced when a later page arrives, or that page would replace the rows
     * instead of adding to them.
     */
    int pageNo = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * Copy of PAGE_SIZE sent as the page size with every request.
     */
    private int pageSize = PAGE_SIZE;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.address_class_activity);
        context = this;

        // Read once here and sent with every list request.
        userId = (String) userSession.getAccountSettings().getUserId().get();
        handler = new Handler();
        // initView creates the adapter that setClasses and onResume use, so it must run before
        // either of them.
        initView();
        // 请求任务
        new ClassListLoadTask(false).execute();
    }

    @Override
    protected void onResume() {
        // Needs adapter to be non-null, which initView sets up. The swapped-in member map takes
        // effect on the redraw that follows.
        super.onResume();
        // available cache
        this.classMembers = ModelCache.getInstance().getMemberArrayMap();
        // 通知界面刷新
        adapter.notifyDataSetChanged();
    }

    private void initView() {
        // user interface
        titleView = (HeaderView) findViewById(R.id.header_view);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        listView = (PullableListView) findViewById(R.id.choose_list);
        bottomText = (TextView) findViewById(R.id.btm_text);

        // 设置标题
        titleView.getMiddleText().setText("添加收件人");
        // The back image and the bottom text both get listeners from this package that receive the
        // activity.
        titleView.getLeftImage().setOnClickListener(new AddressCloseListener(this));

        // 事件监听
        bottomText.setOnClickListener(new SubmitSelectionListener(this));

        adapter = new ClassAdapter();
        listView.setAdapter(adapter);

        // 上拉加载
        refreshLayout.setOnRefreshListener(new AddressClassRefreshListener(this));
    }

    /**
     * Page 1 stores the given list by reference, and later pages are appended to it. Because the
     * adapter then holds that same list object, appending also changes its rows. Example: on page
     * 2, with 10 rows loaded and 4 new classes, 14 rows show. The null check keeps a null first
     * page away from the adapter.
     */
    void setClasses(List<ClassArray> classes) {
        if (this.pageNo == 1) {
            this.classes = classes;
        } else {
            this.classes.addAll(classes);
        }
        // 设置数据界面刷新
        if (this.classes != null) {
            adapter.setClasses(this.classes);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 内部类ClassAdapter
     */
    class ClassAdapter extends BaseAdapter {
        final AddressClassActivity activity = AddressClassActivity.this;

        /**
         * Starts empty, so getCount is 0 until the first page is set.
         */
        private List<ClassArray> classes = new ArrayList<ClassArray>();

        public void setClasses(List<ClassArray> classes) {
            this.classes = classes;
        }

        @Override
        public int getCount() {
            return classes.size();
        }

        @Override
        public Object getItem(int i) {
            return classes.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0, so ids cannot tell rows apart.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            ClassArray item = classes.get(i);
            // 界面设置
            AddressClassItemView classItemView;
            // A recycled row keeps the previous class's icon, name line and listeners, so every
            // state below is set again on each call.
            if (convertView != null) {
                classItemView = (AddressClassItemView) convertView;
            } else {
                classItemView = new AddressClassItemView(AddressClassActivity.this.context);
            }
            // 设置基本信息
            classItemView.getClassNameText().setText(item.getClass_name());
            classItemView.getCourseNameText().setText(item.getCourse_name());
            // 事件监听 (班级)
            classItemView.setOnClickListener(new ClassItemClickListener(this, item));

            // A whole-class choice is checked first. A class in the cache's class map shows the
            // focused icon and hides the name line, even if member picks also exist for it.
            ArrayList<MemberArray> memberArrays;
            // 设置选择状态
            if (AddressClassActivity.this.selectedCache.getClassArrayMap().get(item.getClass_id()) != null) {   // 整班添加
                classItemView.getChooseImage().setImageResource(R.drawable.icon_select_class_choose_focus);
                // 学生数据隐藏
                classItemView.getStudentNameText().setVisibility(View.GONE);
            } else {
                // Otherwise the member list for this class id decides the row. Names are joined
                // with commas and no trailing comma, each using the true name when it is not empty
                // and the user name otherwise. Example: one member with true name Li and one with
                // only user name b2 give "Li,b2".
                memberArrays = AddressClassActivity.this.classMembers.get(item.getClass_id());
                if (memberArrays != null && memberArrays.size() > 0) {
                    StringBuilder studentNameBuilder = new StringBuilder();
                    // 循环添加学生姓名
                    for (int idx = 0; idx < memberArrays.size(); idx++) {
                        MemberArray memberItem = memberArrays.get(idx);
                        // 学生姓名
                        String name;
                        if (StringHelper.isNotEmpty(memberItem.getTrue_name())) {
                            name = memberItem.getTrue_name();
                        } else {
                            name = memberItem.getUser_name();
                        }
                        if (idx == (memberArrays.size() - 1)) {
                            studentNameBuilder.append(name);
                        } else {
                            studentNameBuilder.append(name + ",");
                        }
                    }
                    // 设置选择状态
                    classItemView.getStudentNameText().setVisibility(View.VISIBLE);
                    classItemView.getStudentNameText().setText(studentNameBuilder.toString());
                    classItemView.getChooseImage().setImageResource(R.drawable.icon_choose_class_2);
                } else {
                    // No picks, or an empty list: the plain icon shows and the name line is
                    // hidden.
                    classItemView.getChooseImage().setImageResource(R.drawable.icon_choose_class_1);
                    // 学生数据隐藏
                    classItemView.getStudentNameText().setVisibility(View.GONE);
                }
            }
            // 班级选择事件监听
            classItemView.getChooseImage().setOnClickListener(new ClassChooseClickListener(this, item, classItemView));

            return classItemView;
        }
    }


    /**
     * 内部类ClassListLoadTask
     * 获取班级列表数据任务
     */
    class ClassListLoadTask extends BackgroundTask<Object, Object, Object> {

        /**
         * True when the load came from pull-to-load, so onPostExecute must tell refreshLayout to
         * stop; the first load passes false.
         */
        boolean refresh = false;
        final AddressClassActivity activity = AddressClassActivity.this;

        ClassListLoadTask(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // 上拉加载结束
            if (this.refresh) {
                // 通知界面刷新
                refreshLayout.refreshFinish(0);
            }
        }

        /**
         * Sends pageNo and pageSize as strings with an empty class slot. The reply goes to
         * AddressClassFetchCallback, which is handed this task.
         */
        @Override
        protected Object doInBackground(Object... params) {
            // 获取班级列表
            apiClient.getAddressList(
                    userId, "0", String.valueOf(pageNo), String.valueOf(pageSize), "", "2", "",
                    new AddressClassFetchCallback(this));

            return null;
        }
    }
}
