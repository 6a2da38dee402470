/*
 * Shows the study progress of each student for one course and class, with a popup menu for
 * switching to the knowledge point view, opening the course QR code and sharing. initContent sets
 * the layout, binds views and builds the popup through initViews, then setupListAndLoad reads the
 * course and class from the intent and starts LoadStudentsTask. That task runs the progress
 * request, keeps the response text in shareResult and, on a 200 reply with students, replaces the
 * list the adapter shows. Helper listener classes in this package read the package-private fields
 * for course data.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.dialog.MenuPopWindow;
import com.belvalin.foundation_ui.dialog.PopItemView;
import com.belvalin.foundation_ui.pullableview.PullToRefreshLayout;
import com.belvalin.foundation_ui.pullableview.PullableListView;
import com.belvalin.foundation_util.app.RequestCallback;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.foundation_util.core.net.NetworkException;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.StudyGridAdapter;
import com.belvalin.ismileTeacher.model.Student;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：学情进度界面
 */
public class StudyProgressActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Pullable list with one row per student; its empty view is attached only after a failed load.
     */
    private PullableListView studentListView;
    /**
     * Package-private so RefreshListener and the silent load path can end the pull animation.
     */
    PullToRefreshLayout refreshLayout;
    private ImageView titleRightImage;

    /**
     * Adapter over the students list itself, so rows change by mutating students and then calling
     * notifyDataSetChanged.
     */
    private StudyGridAdapter adapter;
    private ImageView backImage;
    private TextView titleView;

    /**
     * Backing list for both adapter and onItemClick, so list view positions index it directly.
     */
    private List<Student> students;

    /**
     * Package-private because the menu listener classes dismiss it before acting.
     */
    MenuPopWindow menuPopWindow;

    /**
     * Filled from intent extras in setupListAndLoad; courseId and classId drive the progress
     * request, while the names and image feed the QR, share and view-switch actions.
     */
    String courseId, classId;
    String classesName, courseName, courseImg;

    /**
     * Holds the raw progress response written by LoadStudentsTask's callback, or an empty string
     * after either error callback.
     */
    String shareResult;

    /**
     * Set as the list's empty view only after a network error or a reply whose code is not 200.
     */
    private TextView emptyView;

    @Override
    protected void initContent(Bundle savedInstantceState) {
        // Set context before initViews, because initMenuPopup builds the popup menu from
        // context.
        setContentView(R.layout.activity_student_rank);

        context = this;
        initShareSdk();
        // This binds the views and creates the adapter, so it must run before setupListAndLoad,
        // which uses studentListView, adapter and the title images.
        initViews();

        setupListAndLoad();
    }

    /**
     * Passes the result to the share SDK's SSO handler registered for this request code, if there
     * is one; for any other request code only the base class handling runs.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**使用SSO授权必须添加如下代码*/
        com.umeng.socialize.sso.UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Reads the course and class extras, wires the list and both title buttons to this activity
     * and starts the first, non-silent load. With no intent the ids stay null and are still sent
     * with the request.
     */
    private void setupListAndLoad() {
        if (getIntent() != null) {
            classId = getIntent().getStringExtra("classId");
            courseId = getIntent().getStringExtra("courseId");
            courseName = getIntent().getStringExtra("course_name");
            courseImg = getIntent().getStringExtra("course_img");
            classesName = getIntent().getStringExtra("classes_name");
        }

        studentListView.setAdapter(adapter);
        studentListView.setOnItemClickListener(this);
        titleRightImage.setOnClickListener(this);
        backImage.setOnClickListener(this);

        //加载数据
        new LoadStudentsTask(false).execute();

        // The refresh listener is attached after the first load has started, and it does not start
        // another LoadStudentsTask.
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * Binds every view used later, creates the empty students list with its adapter and ends by
     * building the popup menu.
     */
    private void initViews() {
        studentListView = (PullableListView) findViewById(R.id.rank_listview);
        refreshLayout = (PullToRefreshLayout) findViewById(R.id.refresh_view);
        titleRightImage = (ImageView) findViewById(R.id.title_right_img);
        backImage = (ImageView) findViewById(R.id.back);
        titleView = (TextView) findViewById(R.id.title_content);

        emptyView = (TextView) findViewById(R.id.study_progress_empty_view);

        titleView.setText(R.string.study_progress);
        titleRightImage.setBackgroundResource(R.drawable.title_select);

        students = new ArrayList<>();
        adapter = new StudyGridAdapter(this, R.layout.rank_list_item, students);

        initMenuPopup();
    }

    private void initMenuPopup() {
        menuPopWindow = new MenuPopWindow(context);
        // The popup size is fixed at 140 by 150 dp, converted to pixels for the current screen
        // density.
        menuPopWindow.initPopWindow(AppUtils.dip2px(context, 140), AppUtils.dip2px(context, 150));
        // Items are added top to bottom: knowledge view, course QR, then share, each preceded by a
        // divider.
        menuPopWindow.addItemView(createDivider(0));
        menuPopWindow.addItemView(new PopItemView(context).builder()
                .setLeftImage(R.drawable.icon_menu_knowledge_see)
                .setTitleText("知识点视图")
                .setOnClickListener(new OpenKnowledgeClickListener(this))
                .build());
        menuPopWindow.addItemView(createDivider(10));
        menuPopWindow.addItemView(new PopItemView(context).builder()
                .setLeftImage(R.drawable.icon_menu_course_qr)
                .setTitleText("课程二维码")
                .setOnClickListener(new OpenCourseQrClickListener(this))
                .build());
        menuPopWindow.addItemView(createDivider(10));
        menuPopWindow.addItemView(new PopItemView(context).builder()
                .setLeftImage(R.drawable.icon_menu_share)
                .setTitleText("分享")
                .setOnClickListener(new ShowShareMenuClickListener(this))
                .build());

        //点击菜单区域外，关闭
        menuPopWindow.setOutsideTouchable(true);
        menuPopWindow.setFocusable(true);
    }

    /**
     * Handles the two title buttons: the right image drops the popup below itself with offsets of
     * minus 103 dp and 20, and back finishes the activity; any other view is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v == titleRightImage) {
            // 点击右上角以后, 显示pop的menu
            menuPopWindow.showDropDown(titleRightImage, -AppUtils.dip2px(context, 103), 20);//下拉式弹出pop菜单,参数：相对于最上方按钮的x坐标
        } else if (v == backImage) {
            finish();
        }
    }

    /**
     * Opens StudyDetailActivity with the tapped Student and courseId, the same two extras
     * KnowledgeDetailAdapter sends; position indexes students directly.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, StudyDetailActivity.class);
        intent.putExtra("student", students.get(position));
        intent.putExtra("courseId", courseId);
        startActivity(intent);
    }

    /**
     * 显示分享界面
     */
    final void showShareDialog() {
        // A fresh view and dialog are created on each call, and each listener receives this dialog
        // so it can close it; the five platform rows and the cancel text are found by id inside
        // that view.
        View contentView = getLayoutInflater().inflate(R.layout.share_course_view, null);
        Dialog dialog = DialogFactory.createViewDialog(context, contentView);
        TextView shareCancel = (TextView) contentView.findViewById(R.id.share_cancel);
        LinearLayout linearLayoutSina = (LinearLayout) contentView.findViewById(R.id.share_linear1);
        LinearLayout linearLayoutWeixin = (LinearLayout) contentView.findViewById(R.id.share_linear2);
        LinearLayout linearLayoutQQ = (LinearLayout) contentView.findViewById(R.id.share_linear3);
        LinearLayout linearLayoutQZone = (LinearLayout) contentView.findViewById(R.id.share_linear4);
        LinearLayout linearWeixinCircle = (LinearLayout) contentView.findViewById(R.id.share_linear5);

        linearLayoutSina.setOnClickListener(new SinaShareMenuClickListener(this, dialog));
        linearLayoutWeixin.setOnClickListener(new WeixinShareMenuClickListener(this, dialog));
        linearLayoutQQ.setOnClickListener(new QqShareMenuClickListener(this, dialog));

        linearLayoutQZone.setOnClickListener(new QzoneShareListener(this, dialog));
        linearWeixinCircle.setOnClickListener(new WeixinCircleShareListener(this, dialog));

        // A tap outside the dialog closes it as well as the cancel text.
        dialog.setCanceledOnTouchOutside(true);
        shareCancel.setOnClickListener(new ShareDismissClickListener(this, dialog));
        dialog.show();
    }

    /**
     * 加载学生任务
     */
    class LoadStudentsTask extends BackgroundTask<Void, Void, String> {
        /**
         * Chosen at construction; silent runs skip the progress dialog and instead end the pull
         * animation when done.
         */
        private boolean silent = false;//是否静默刷新，下拉刷新使用

        /**
         * Created for every task, even a silent one, but shown and dismissed only on non-silent
         * runs.
         */
        private Dialog progressDialog;

        LoadStudentsTask(boolean silent) {
            progressDialog = DialogFactory.createProgressDialog(StudyProgressActivity.this, "正在加载...");
            this.silent = silent;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (!silent) {
                progressDialog.show();
            }
        }

        /**
         * First ends whichever indicator was shown, then branches on the text. Empty text counts
         * as a network error and a code other than 200 as a data error; both attach the empty view
         * and show a toast. A 200 reply with a non-empty result replaces students only when the
         * parsed list has at least one entry, so an empty array keeps the old rows and shows no
         * message.
         */
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            if (silent) {
                refreshLayout.refreshFinish(0);
            } else {
                progressDialog.dismiss();
            }
            if (StringHelper.isNotEmpty(result)) {
                PacketJson jsonResponse = new PacketJson(result);
                if (StringHelper.isEqual(jsonResponse.getCode(), "200")) {
                    if (StringHelper.isNotEmpty(jsonResponse.getResult())) {
                        Type studentListType = new com.google.gson.reflect.TypeToken<List<Student>>() {
                        }.getType();
                        List<Student> data = gson.fromJson(jsonResponse.getResult(), studentListType);
                        // gson yields null for a JSON null, and an empty list keeps the previous
                        // rows, so neither case clears what is shown.
                        if (data != null && data.size() > 0) {
                            students.clear();
                            students.addAll(data);
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    studentListView.setEmptyView(emptyView);
                    ToastHelper.show(StudyProgressActivity.this, getResources().getString(R.string.get_data_error));
                }
            } else {
                studentListView.setEmptyView(emptyView);
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }

        }


        /**
         * Issues the progress request for courseId and classId; the callback writes the body, or
         * an empty string on either error path, into shareResult, and this method returns that
         * field's value once findKnowlStudyProcess returns.
         */
        @Override
        protected String doInBackground(Void... params) {
            apiClient.findKnowlStudyProcess(courseId, classId, new RequestCallback() {

                @Override
                public void onSuccess(String result) {
                    shareResult = result;
                    // Logs the full response at error level under the tag result.
                    Log.e("result", "result" + result);
                }

                @Override
                public void onResponse(NetworkException exception) {
                    shareResult = "";
                }

                @Override
                public void onFailure(String msg) {
                    shareResult = "";
                }
            });
            return shareResult;
        }
    }

}
