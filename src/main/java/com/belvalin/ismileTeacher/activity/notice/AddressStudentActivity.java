/*
 * Lists the members of one class in a paged grid so recipients can be picked one by one. The class
 * id and ClassArray come from the intent. selectedMembers starts from the ModelCache entry for
 * that class, or starts empty when the whole class is marked chosen, and in that case every loaded
 * page is added to it so all members show as picked. StudentListLoadTask requests 50 members per
 * page. setMembers ends pull-to-load once a page of another size arrives and feeds StudentAdapter,
 * which draws names, avatars and selection marks. removeMember and containsMember match members by
 * user id.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableGridView;
import com.belvalin.foundation_util.cache.ModelCache;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.ClassArray;
import com.belvalin.foundation_util.model.MemberArray;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.view.AddressStudentItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加收件人 (学生)
 */
public class AddressStudentActivity extends BaseActivity {

    /**
     * user interface
     */
    private TextView leftText;
    private TextView rightText;
    private TextView middleText;
    private PullToRefreshLayout refreshLayout;
    private PullableGridView gridView;

    private StudentAdapter adapter;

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
     * Read from the "class_id" extra and used both for the cache lookups and as the request's
     * class parameter.
     */
    String classId; // 班级ID
    /**
     * Read from the "classes" extra as a serializable ClassArray.
     */
    ClassArray classInfo;

    /**
     * data params
     */
    List<MemberArray> members = new ArrayList<MemberArray>();
    /**
     * Picks for this class: taken from the cache or cleared in initContent, grown in setMembers
     * for a whole-class choice, and read by the adapter for every cell.
     */
    ArrayList<MemberArray> selectedMembers = new ArrayList<MemberArray>();
    ModelCache memberCache = ModelCache.getInstance();

    /**
     * Page to request next, starting at 1. setMembers replaces the list only while this is 1, so
     * it must be advanced before a later page arrives.
     */
    int pageNo = 1;
    /**
     * A page whose length is not 50 ends paging in setMembers.
     */
    private int pageSize = 50;
    /**
     * Becomes false after the first page whose size is not 50, and nothing here sets it back to
     * true.
     */
    boolean hasMore = true;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.address_student_activity);
        context = this;
        handler = new Handler();
        userId = (String) userSession.getAccountSettings().getUserId().get();

        // Must run first, because classId is needed by the cache lookups that follow.
        initIntentData();

        // 整班添加时
        if (this.memberCache.getClassArrayMap().get(this.classId) != null) {
            // 删除原有班级成员选择
            selectedMembers.clear();
        } else {
            // 获取该班级下已添加班级成员
            selectedMembers = memberCache.getMemberArray(this.classId);
        }
        // initView creates the adapter and refreshLayout that setMembers uses, so it must run
        // before the first load starts.
        initView();

        // 请求任务
        new StudentListLoadTask(false).execute();
    }

    private void initIntentData() {
        Intent intent = getIntent();
        classId = intent.getStringExtra("class_id");
        classInfo = (ClassArray) intent.getSerializableExtra("classes");
    }

    private void initView() {
        // user interface
        leftText = (TextView) findViewById(R.id.header_left_text);
        rightText = (TextView) findViewById(R.id.header_right_text);
        middleText = (TextView) findViewById(R.id.header_middle_text);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        gridView = (PullableGridView) findViewById(R.id.choose_list);

        adapter = new StudentAdapter();
        gridView.setAdapter(adapter);

        // 事件监听
        leftText.setOnClickListener(new AddressStudentCloseClickListener(this));
        rightText.setOnClickListener(new AddressStudentConfirmClickListener(this));
        // 上拉加载
        refreshLayout.setOnRefreshListener(new AddressStudentRefreshListener(this));
    }

    /**
     * Example: a first page of 50 keeps hasMore true, and a page of 23 sets it false and turns off
     * pulling. If the last page holds exactly 50, one more request is allowed, and the empty page
     * it returns ends paging.
     */
    void setMembers(List<MemberArray> members) {
        // 判断是否有加载数据
        if (members.size() != pageSize) {
            // 是否还有更多数据
            hasMore = false;
            // 禁止下拉加载
            refreshLayout.setCanPullDown(false);
        }

        // 整班添加时
        if (this.memberCache.getClassArrayMap().get(this.classId) != null) {
            // 增加班级成员到选择列表
            selectedMembers.addAll(members);
        }

        // Page 1 stores the list by reference and later pages append to it. The adapter shares
        // that list, so an appended page shows after the notify below.
        if (this.pageNo == 1) {
            this.members = members;
        } else {
            this.members.addAll(members);
        }
        // 设置数据界面刷新
        if (this.members != null) {
            adapter.setMembers(this.members);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Scans the whole list and keeps the last member whose user id matches, then removes that one
     * member. The result is true only if some member matched. With no match, remove is called with
     * null and false is returned. With duplicate ids, only the last match is removed.
     */
    boolean removeMember(ArrayList<MemberArray> selectedMembers, String userId) {
        MemberArray member = null;
        // 删除选择的成员
        boolean result = false;
        for (MemberArray item : selectedMembers) {
            // 成员ID
            if (StringHelper.isEqual(item.getUser_id(), userId)) {
                result = true;
                member = item;
            }
        }
        selectedMembers.remove(member);

        return result;
    }

    /**
     * Stops at the first member with the given user id; an empty list gives false.
     */
    boolean containsMember(ArrayList<MemberArray> selectedMembers, String userId) {
        // 是否包含该学生
        boolean result = false;
        for (MemberArray item : selectedMembers) {
            // 成员ID
            if (StringHelper.isEqual(item.getUser_id(), userId)) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 内部类StudentAdapter
     * 班级成员列表适配器
     */
    class StudentAdapter extends BaseAdapter {
        final AddressStudentActivity activity = AddressStudentActivity.this;

        private List<MemberArray> members = new ArrayList<>();

        public void setMembers(List<MemberArray> members) {
            this.members = members;
        }

        @Override
        public int getCount() {
            return members.size();
        }

        @Override
        public Object getItem(int i) {
            return members.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every cell reports id 0, so ids cannot tell cells apart.
            return 0;
        }

        @Override
        public View getView(int i, View convertView, ViewGroup parent) {
            MemberArray item = members.get(i);
            // 界面设置
            AddressStudentItemView studentItemView;
            // A recycled cell keeps the previous member's avatar, marks and listener, so each of
            // them is set again below.
            if (convertView != null) {
                studentItemView = (AddressStudentItemView) convertView;
            } else {
                studentItemView = new AddressStudentItemView(AddressStudentActivity.this.context);
            }
            // 设置基本信息
            String name;
            // Shows the true name when it is not empty and falls back to the user name.
            if (StringHelper.isNotEmpty(item.getTrue_name())) {
                name = item.getTrue_name();
            } else {
                name = item.getUser_name();
            }
            studentItemView.getNameText().setText(name);

            // 设置学生头像
            if (StringHelper.isNotEmpty(item.getUser_avatar())) {
                // The remote avatar shows the default image while loading and is cached in memory.
                // With an empty URL the default is set directly, which also clears an image left
                // on a recycled cell.
                ImageLoader.getInstance().displayImage(item.getUser_avatar(),
                        studentItemView.getPhotoImage(),
                        new DisplayImageOptions.Builder()
                                .showImageOnLoading(R.drawable.default_avatar)
                                .cacheInMemory(true)
                                .build());
            } else {
                studentItemView.getPhotoImage().setImageResource(R.drawable.default_avatar);
            }

            // 设置选中状态
            if (AddressStudentActivity.this.containsMember(AddressStudentActivity.this.selectedMembers, item.getUser_id())) {   //选择状态
                // Picked members get the selected icon and a yellow border. Others get the plain
                // icon and a white border, so both branches reset a recycled cell.
                studentItemView.getChooseImage().setImageResource(R.drawable.icon_choose_student_2);
                studentItemView.getPhotoImage().setBorderColor(AddressStudentActivity.this.getResources().getColor(R.color.yellow_fedec9));
            } else {
                studentItemView.getChooseImage().setImageResource(R.drawable.icon_choose_student_1);
                studentItemView.getPhotoImage().setBorderColor(AddressStudentActivity.this.getResources().getColor(R.color.white));
            }

            // 班级成员选择事件监听
            studentItemView.setOnClickListener(new StudentItemClickListener(this, item, studentItemView));
            return studentItemView;
        }
    }


    /**
     * 内部类StudentListLoadTask
     * 学生数据任务
     */
    class StudentListLoadTask extends BackgroundTask<Object, Object, Object> {

        /**
         * True for a pull-to-load request, so onPostExecute must tell refreshLayout to stop; the
         * first load passes false.
         */
        boolean refresh = false;
        final AddressStudentActivity activity = AddressStudentActivity.this;

        StudentListLoadTask(boolean refresh) {
            this.refresh = refresh;
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // 下拉刷新结束
            if (this.refresh) {
                // 通知界面刷新
                refreshLayout.refreshFinish(0);
            }
        }

        /**
         * Requests the current page of classId at page size 50. The reply goes to
         * AddressStudentFetchCallback, which is handed this task.
         */
        @Override
        protected Object doInBackground(Object... params) {
            // 获取成员列表
            apiClient.getAddressList(
                    userId, "2", String.valueOf(pageNo), String.valueOf(pageSize), classId, "2", "",
                    new AddressStudentFetchCallback(this));

            return null;
        }
    }
}
