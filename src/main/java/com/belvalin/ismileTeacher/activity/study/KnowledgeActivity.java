/*
 * Shows the knowledge points of one course and, for the first point, the students of one class
 * split by completion. Course and class ids come from the launching intent. initContent sets the
 * layout, then initViewsAndLoad binds the views, builds the title-bar menu and starts
 * KnowledgePointsLoadTask. When that task reports code "200" with a non-empty point list, it
 * starts StudentsLoadTask for the first point. That task's success path calls groupStudents to
 * fill the expandable list. Each task's doInBackground returns an activity field (pointsTaskResult
 * or studentsTaskResult) as it stands once the API call returns.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_ui.dialog.MenuPopWindow;
import com.belvalin.foundation_ui.dialog.PopItemView;
import com.belvalin.foundation_util.helpers.AppUtils;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.adapter.KnowledgeAdapter;
import com.belvalin.ismileTeacher.adapter.KnowledgeProgressAdapter;
import com.belvalin.ismileTeacher.model.KnowledgePoint;
import com.belvalin.ismileTeacher.model.Student;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 知识点
 * 
 */
public class KnowledgeActivity extends BaseActivity implements
        View.OnClickListener {
    /**
     * Raw responses returned by the two tasks' doInBackground. Each is read right after its API
     * call returns, so whatever it holds then becomes the task result, and an empty value leads to
     * the network-error toast.
     */
    String pointsTaskResult, studentsTaskResult;
    private ListView knowledgeListView;
    KnowledgeAdapter knowledgeAdapter;
    private KnowledgeProgressAdapter progressAdapter;
    private ImageView titleRightImage, backImage;
    private TextView titleContent;
    private TextView studyEmptyView, studentEmptyView;
    MenuPopWindow menuPopWindow;
    String courseId, classId, courseName, classesName, courseImg;
    private ExpandableListView knowledgeExpandListView;

    /**
     * Backing list of knowledgeAdapter, created in initViewsAndLoad. onPostExecute never rebinds
     * it; it only calls notifyDataSetChanged and takes element 0 as the point whose students are
     * loaded.
     */
    List<KnowledgePoint> knowledgePoints;
    List<Student> students = new ArrayList<Student>();
    List<Student> finishedStudents = new ArrayList<Student>();
    List<Student> unfinishedStudents = new ArrayList<Student>();
    /**
     * Holds one single-entry map per non-empty group: key 1 holds finishedStudents and key 0 holds
     * unfinishedStudents, with the finished map first when both exist.
     */
    List<Map<Integer, List<Student>>> groupedStudents = new ArrayList<Map<Integer, List<Student>>>();

    @Override
    protected void initContent(Bundle savedInstanceState) {
        // The layout must be set before initViewsAndLoad looks up views, or every findViewById
        // there returns null.
        setContentView(R.layout.knowledge_activity);
        this.context = KnowledgeActivity.this;
        initShareSdk();
        initViewsAndLoad();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the Umeng SSO handler registered for this request code, if there is
        // one, so that handler can finish its authorization.
        com.umeng.socialize.sso.UMSsoHandler ssoHandler = shareService.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    private void initViewsAndLoad() {
        knowledgeListView = (ListView) this.findViewById(R.id.knowledge_listview);
        titleRightImage = (ImageView) this.findViewById(R.id.title_right_img);
        backImage = (ImageView) this.findViewById(R.id.back);
        titleContent = (TextView) this.findViewById(R.id.title_content);
        studyEmptyView = (TextView) this.findViewById(R.id.study_empty_view);
        studentEmptyView = (TextView) this
                .findViewById(R.id.student_empty_view);
        titleContent.setText(R.string.student_knowl_view);
        knowledgeExpandListView = (ExpandableListView) this.findViewById(R.id.knowledge_expandlistview);

        titleRightImage.setBackgroundResource(R.drawable.title_select);
        titleRightImage.setOnClickListener(this);
        backImage.setOnClickListener(this);

        initMenuPopup();
        knowledgePoints = new ArrayList<KnowledgePoint>();
        knowledgeAdapter = new KnowledgeAdapter(KnowledgeActivity.this,
                R.layout.knowledge_item, knowledgePoints);
        knowledgeListView.setAdapter(knowledgeAdapter);
        knowledgeListView.setOnItemClickListener(new KnowledgePointClickListener(this));
        // Extras are read before loadKnowledgePoints because the tasks use courseId and later
        // classId; a missing extra leaves its field null.
        if (getIntent() != null) {
            courseId = getIntent().getStringExtra("courseId");
            classId = getIntent().getStringExtra("classId");
            courseName = getIntent().getStringExtra("course_name");
            classesName = getIntent().getStringExtra("classes_name");
            courseImg = getIntent().getStringExtra("course_img");
        }
        loadKnowledgePoints();
    }

    private void loadKnowledgePoints() {
        new KnowledgePointsLoadTask().execute();
    }

    /**
     * pointId travels as params[0]; the class id is taken from the classId field inside the task.
     */
    private void loadStudents(String pointId) {
        new StudentsLoadTask().execute(pointId);
    }

    /**
     * Splits students on their finish string, and only an exact "100%" counts as finished. For
     * finish values "100%", "40%", "100%", groupedStudents becomes [{1: [first, third]}, {0:
     * [second]}]. With no finished students it is just [{0: [...]}], so group index 0 is not
     * always the finished group.
     */
    private void groupStudents(List<Student> students) {
        for (Student student : students)
            if (student.getFinish().equals("100%"))
                finishedStudents.add(student);
            else
                unfinishedStudents.add(student);
        // Empty groups are skipped, so groupedStudents ends up with one or two entries when
        // students is non-empty.
        if (finishedStudents.size() > 0) {
            Map<Integer, List<Student>> finishedMap = new HashMap<Integer, List<Student>>();
            finishedMap.put(1, finishedStudents);
            groupedStudents.add(finishedMap);
        }
        if (unfinishedStudents.size() > 0) {
            Map<Integer, List<Student>> unfinishedMap = new HashMap<Integer, List<Student>>();
            unfinishedMap.put(0, unfinishedStudents);
            groupedStudents.add(unfinishedMap);
        }
        // Adapter setup and group expansion run inside the try; any exception is printed and the
        // rest of the setup is skipped.
        try {
            progressAdapter = new KnowledgeDetailAdapter(this, this,
                    groupedStudents);
            knowledgeExpandListView.setAdapter(progressAdapter);
            knowledgeExpandListView.setOnGroupClickListener(new ExpandableGroupClickListener(this));

            // Every group present is expanded, whether it is the finished one, the unfinished one,
            // or both.
            for (int i = 0; i < groupedStudents.size(); i++) {
                knowledgeExpandListView.expandGroup(i);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 初始化右上角弹出菜单
     */
    private void initMenuPopup() {
        // The popup is sized 140 by 150 through dip2px. Items are added top to bottom: a divider,
        // ranking, a divider, course QR code, a divider, then share.
        menuPopWindow = new MenuPopWindow(context);
        menuPopWindow.initPopWindow(AppUtils.dip2px(context, 140),
                AppUtils.dip2px(context, 150));

        menuPopWindow.addItemView(
                createDivider(0));
        menuPopWindow.addItemView(
                new PopItemView(context).builder()
                        .setLeftImage(R.drawable.rank_ic)
                        .setTitleText("综合排名")
                        .setOnClickListener(
                                new OpenProgressClickListener(this)).build());

        menuPopWindow.addItemView(createDivider(10));

        menuPopWindow.addItemView(
                new PopItemView(context).builder()
                        .setLeftImage(R.drawable.icon_menu_course_qr)
                        .setTitleText("课程二维码")
                        .setOnClickListener(
                                new OpenKnowledgeCourseQrClickListener(this)).build());


        menuPopWindow.addItemView(createDivider(10));

        menuPopWindow.addItemView(
                new PopItemView(context).builder()
                        .setLeftImage(R.drawable.icon_menu_share)
                        .setTitleText("分享")
                        .setOnClickListener(
                                new ShowKnowledgeShareClickListener(this))
                        .build());


        menuPopWindow.setOutsideTouchable(true);
        menuPopWindow.setFocusable(true);
    }


    @Override
    public void onClick(View v) {
        // The title image opens the menu anchored to itself with offsets of -dip2px(103) and 20;
        // the back image closes the activity.
        if (v == titleRightImage) {
            menuPopWindow.showDropDown(titleRightImage, -AppUtils.dip2px(context, 103), 20);
        } else if (v == backImage) {
            finish();
        }
    }

    /**
     * Builds a new dialog from share_course_view on every call. Each of the five platform rows and
     * the cancel text gets a listener that holds this dialog instance.
     */
    final void showShareDialog() {
        View popView = getLayoutInflater().inflate(R.layout.share_course_view,
                null);
        final Dialog shareDialog = DialogFactory.createViewDialog(context,
                popView);
        TextView cancelButton = (TextView) popView
                .findViewById(R.id.share_cancel);
        LinearLayout sinaLayout = (LinearLayout) popView.findViewById(R.id.share_linear1);
        LinearLayout weixinLayout = (LinearLayout) popView.findViewById(R.id.share_linear2);
        LinearLayout qqLayout = (LinearLayout) popView.findViewById(R.id.share_linear3);
        LinearLayout qzoneLayout = (LinearLayout) popView
                .findViewById(R.id.share_linear4);
        LinearLayout weixinCircleLayout = (LinearLayout) popView
                .findViewById(R.id.share_linear5);

        sinaLayout.setOnClickListener(new SinaShareClickListener(this, shareDialog));
        weixinLayout.setOnClickListener(new WeixinShareClickListener(this, shareDialog));
        qqLayout.setOnClickListener(new QqShareClickListener(this, shareDialog));
        qzoneLayout.setOnClickListener(new QzoneShareClickListener(this, shareDialog));
        weixinCircleLayout.setOnClickListener(new WeixinCircleShareClickListener(this, shareDialog));

        // Touching outside the dialog cancels it, in addition to the cancel text.
        shareDialog.setCanceledOnTouchOutside(true);
        cancelButton.setOnClickListener(new DismissDialogClickListener(this, shareDialog));

        shareDialog.show();
    }

    /**
     * Creates its progress dialog when the task object is constructed. It shows the dialog in
     * onPreExecute and dismisses it first thing in onPostExecute, whatever the result.
     */
    class KnowledgePointsLoadTask extends BackgroundTask<Void, Integer, String> {
        final KnowledgeActivity knowledgeActivity = KnowledgeActivity.this;
        private Dialog progressDialog = DialogFactory.createProgressDialog(
                KnowledgeActivity.this, getResources().getString(R.string.loading));

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // There are three outcomes. An empty result gives the network toast; a code other than
            // "200" gives the load-failed toast; "200" with points refreshes the list and loads
            // students. The empty view is set whenever the point list is still empty.
            if (StringHelper.isNotEmpty(result)) {
                PacketJson packetJson = new PacketJson(result);
                if (StringHelper.isEqual(packetJson.getCode(), "200")) {
                    if (knowledgePoints != null && knowledgePoints.size() > 0) {
                        knowledgeAdapter.notifyDataSetChanged();
                        KnowledgePoint point = knowledgePoints.get(0);
                        // Only the first point's students are fetched here; with points A, B, C
                        // the expandable list shows A's students.
                        loadStudents(point.getId());
                    } else {
                        knowledgeListView.setEmptyView(studyEmptyView);
                    }
                } else {
                    ToastHelper.show(KnowledgeActivity.this,
                            "数据加载失败");
                    if (knowledgePoints == null || knowledgePoints.size() == 0)
                        knowledgeListView.setEmptyView(studyEmptyView);
                }

            } else {
                if (knowledgePoints == null || knowledgePoints.size() == 0)
                    knowledgeListView.setEmptyView(studyEmptyView);
                ToastHelper.show(context, "您的网络不是很好，建议换个网络环境试试");
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            // Returns pointsTaskResult as it is when findKnowlByCourseId returns.
            apiClient.findKnowlByCourseId(courseId,
                    new KnowledgePointResultCallback(this));
            return pointsTaskResult;
        }
    }

    class StudentsLoadTask extends BackgroundTask<String, Void, String> {
        final KnowledgeActivity knowledgeActivity = KnowledgeActivity.this;
        private Dialog progressDialog = DialogFactory.createProgressDialog(
                KnowledgeActivity.this, "正在加载...");

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            // Uses the same three-way check as the points task. Students are grouped only on code
            // "200" with a non-empty students list; every other path sets the student empty view.
            if (StringHelper.isNotEmpty(result)) {
                PacketJson packetJson = new PacketJson(result);
                if (StringHelper.isEqual(packetJson.getCode(), "200")) {
                    if (students != null && students.size() > 0) {
                        groupStudents(students);
                    } else {
                        knowledgeExpandListView.setEmptyView(studentEmptyView);
                    }
                } else {
                    knowledgeExpandListView.setEmptyView(studentEmptyView);
                    ToastHelper.show(KnowledgeActivity.this,
                            "数据加载失败");
                }
            } else {
                knowledgeExpandListView.setEmptyView(studentEmptyView);
                ToastHelper.show(context,
                        "您的网络不是很好，建议换个网络环境试试");
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // params[0] is the point id from loadStudents, and studentsTaskResult is read right
            // after this call returns.
            apiClient.findStudentByKnowlId(params[0], classId,
                    new KnowledgeResultCallback(this));
            return studentsTaskResult;
        }
    }
}
