/*
 * Shows one student's study progress in a course: a header with name and avatar, a progress bar
 * with counts and times, and a list of per-point study entries. The Student and courseId arrive as
 * intent extras. After the views and listeners are set, StudyDetailLoadTask asks the API for the
 * student's progress. On code "200" with a non-empty result, it parses a Student whose knowlArr
 * refills the list and whose counts and times fill the header. The send button opens a notice for
 * the student, and the avatar opens the contact page.
 */
package com.belvalin.ismileTeacher.activity.study;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.belvalin.foundation_ui.DialogFactory;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.utils.DateUtils;
import com.belvalin.foundation_util.helpers.ToastHelper;
import com.belvalin.foundation_util.imagecache.image.BackgroundTask;
import com.belvalin.foundation_util.model.PacketJson;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;
import com.belvalin.ismileTeacher.activity.contact.ContactsDetailActivity;
import com.belvalin.ismileTeacher.activity.notice.NoticeCreateStudentActivity;
import com.belvalin.ismileTeacher.adapter.StudyProgressAdapter;
import com.belvalin.ismileTeacher.model.Student;
import com.belvalin.ismileTeacher.model.Study;

import java.util.ArrayList;
import java.util.List;

/**
 * 学生知识点学习详情
 *
 */
public class StudyDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Returned by doInBackground as the task result right after findStudentStudyProcess returns;
     * an empty value leads to the network-error toast.
     */
    String studyResult;
    private ListView studyListView;
    private StudyProgressAdapter studyAdapter;
    private LinearLayout buttonLayout;
    private List<Study> studies;
    private TextView knowledgeProgressView, studyTimeView, titleContent, studyTimeDataView, lastStudyTimeView;
    private ImageView backImage, studentHeadImage;
    private Button sendButton;
    private Student student;
    private String courseId, accountId;
    private ProgressBar progressBar;

    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.study_detail_activity);
        // Order matters: views are looked up first, then showStudentFromIntent uses progressBar and
        // titleContent and creates the studies list. The adapter below must be built after that
        // list exists.
        findViews();
        showStudentFromIntent();
        setListeners();
        studyAdapter = new StudyProgressAdapter(this, R.layout.study_detail_item, studies);
        studyListView.setAdapter(studyAdapter);
        new StudyDetailLoadTask().execute();
    }

    /**
     * Whenever an intent is present, a Student must be stored under "student", since its getters
     * are called without a null check. The title falls back from true name to nickname to account
     * name; if all three are empty, the title is left unchanged.
     */
    private void showStudentFromIntent() {
        // Progress is later set as a percentage, so the bar's max is 100.
        progressBar.setMax(100);
        studies = new ArrayList<>();
        if (getIntent() != null) {
            student = (Student) getIntent().getSerializableExtra("student");
            courseId = getIntent().getStringExtra("courseId");
            if (StringHelper.isNotEmpty(student.getStudentTrueName()))
                titleContent.setText(student.getStudentTrueName());
            else if (StringHelper.isNotEmpty(student.getStudentNickName()))
                titleContent.setText(student.getStudentNickName());
            else if (StringHelper.isNotEmpty(student.getStudentAccountName()))
                titleContent.setText(student.getStudentAccountName());
            // The default avatar is shown while loading, for an empty URI and on failure, and the
            // image is cached in memory.
            imageLoader.displayImage(student.getStudentUserPic(), studentHeadImage, new DisplayImageOptions.Builder()
                            .showImageOnLoading(R.drawable.default_avatar)
                            .showImageForEmptyUri(R.drawable.default_avatar)
                            .showImageOnFail(R.drawable.default_avatar)
                            .cacheInMemory(true)
                            .build()
            );
            // accountId gates the send button: with an empty id the click does nothing.
            accountId = student.getStudentAccountId();
        }
    }

    private void findViews() {

        studyListView = (ListView) this.findViewById(R.id.study_detail_listview);
        buttonLayout = (LinearLayout) this.findViewById(R.id.study_detail_btn_lay);
        progressBar = (ProgressBar) this.findViewById(R.id.study_progressbar);
        titleContent = (TextView) this.findViewById(R.id.title_content);
        studentHeadImage = (ImageView) this.findViewById(R.id.student_head);
        backImage = (ImageView) this.findViewById(R.id.back);
        sendButton = (Button) this.findViewById(R.id.study_send_btn);
        studyTimeDataView = (TextView) this.findViewById(R.id.study_time_data);
        knowledgeProgressView = (TextView) this.findViewById(R.id.knowledge_progress_value);
        studyTimeView = (TextView) this.findViewById(R.id.study_time);
        lastStudyTimeView = (TextView) this.findViewById(R.id.last_study_time_data);
    }

    private void setListeners() {
        studentHeadImage.setOnClickListener(this);
        backImage.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            StudyDetailActivity.this.finish();
        } else if (v == sendButton) {
            if (StringHelper.isNotEmpty(accountId)) {
                Intent intent = new Intent(context, NoticeCreateStudentActivity.class);
                intent.putExtra("student_account_id", accountId);
                startActivity(intent);
            }
        } else if (v == studentHeadImage) {
            // The contact page receives the student's account name under the "accountId" key, with
            // isContact set to false.
            Intent intent = new Intent(context, ContactsDetailActivity.class);
            intent.putExtra("accountId", student.getStudentAccountName());
            intent.putExtra("isContact", false);
            startActivity(intent);
        }
    }

    class StudyDetailLoadTask extends BackgroundTask<Void, Void, String> {
        final StudyDetailActivity studyDetailActivity = StudyDetailActivity.this;
        private Dialog progressDialog = DialogFactory.createProgressDialog(
                StudyDetailActivity.this, "正在加载...");

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            progressDialog.dismiss();
            if (StringHelper.isNotEmpty(result)) {
                PacketJson packetJson = new PacketJson(result);
                if (StringHelper.isEqual(packetJson.getCode(), "200")) {
                    if (StringHelper.isNotEmpty(packetJson.getResult())) {
                        // The result JSON is parsed into a new local Student that shadows the
                        // field, so the Student from the intent stays unchanged.
                        Student student = gson.fromJson(packetJson.getResult(), Student.class);
                        // Cleared and refilled in place because studyAdapter was created over this
                        // same list.
                        studies.clear();
                        studies.addAll(student.getKnowlArr());
                        studyAdapter.notifyDataSetChanged();
                        // Empty counts become 0 for the bar. Progress is count over total times
                        // 100, truncated: 3 of 8 gives 0.375 * 100 = 37.5, shown as 37. 0 of 0 is
                        // NaN, which casts to 0. The label uses the raw strings, for example
                        // "3/8".
                        int knowledgePointsCourse = StringHelper.isNotEmpty(student.getKnowlCount()) ? Integer.valueOf(student.getKnowlCount()) : 0;
                        int knowledgePoints = StringHelper.isNotEmpty(student.getKnowlCountTotal()) ? Integer.valueOf(student.getKnowlCountTotal()) : 0;
                        knowledgeProgressView.setText(student.getKnowlCount() + "/" + student.getKnowlCountTotal());
                        progressBar.setProgress((int) (((float) knowledgePointsCourse / knowledgePoints) * 100));
                        // An empty total study time leaves the label blank. Otherwise the string
                        // is parsed as an integer and formatted by DateUtils.formatDuration. The
                        // last study time is shown exactly as received.
                        studyTimeDataView.setText(student.getCourseTotalStudyTime().equals("") ? "" : "学习时间：" + DateUtils.formatDuration(Integer.parseInt(student.getCourseTotalStudyTime())));
                        lastStudyTimeView.setText(student.getCourseLastStudyTime().equals("") ? "" : "最后一次学习:" + student.getCourseLastStudyTime());
                    } else {
                        ToastHelper.show(StudyDetailActivity.this,
                                getResources().getString(R.string.get_data_error));
                    }
                } else {
                    ToastHelper.show(StudyDetailActivity.this,
                            getResources().getString(R.string.get_data_error));
                }
            } else {
                ToastHelper.show(context, getResources().getString(R.string.net_error));
            }
        }

        @Override
        protected String doInBackground(Void... params) {
            // Uses the account id of the Student from the intent, not one parsed from a response.
            apiClient.findStudentStudyProcess(student.getStudentAccountId(), courseId,
                    new StudyDetailResultCallback(this));
            return studyResult;
        }
    }
}
