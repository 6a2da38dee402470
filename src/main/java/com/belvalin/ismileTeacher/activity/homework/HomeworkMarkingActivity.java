/*
 * Lets a teacher mark one student's homework. It reads the homework id and student name from the
 * launching Intent, shows the name in the header and hands each click to a listener object given
 * this activity. Submitting checks that a score was chosen and then runs SubmitMarkingTask with
 * the trimmed remark text.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.belvalin.foundation_ui.HeaderView;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.activity.BaseActivity;

/**
 * 作业批阅界面
 */
public class HomeworkMarkingActivity extends BaseActivity {


    @Override
    protected void initContent(Bundle savedInstanceState) {
        setContentView(R.layout.homework_marking_activity);
        context = this;
        handler = new Handler();
        // The logged-in user id is read from the session settings, and the stored value is cast to
        // String.
        userId = (String) userSession.getAccountSettings().getUserId().get();
        // Extras must be read before initViews, because initViews puts studentName into the
        // header.
        readIntentExtras();
        initViews();
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        homeworkId = intent.getStringExtra("id");
        studentName = intent.getStringExtra("homeworkStudentName");
    }

    /**
     * Package-private state, so other classes in this package can read and set it.
     */
    String homeworkId;
    String userId;
    /**
     * Stays -1 until a mark is chosen; submitMarkingResult treats -1 as not marked and refuses to
     * submit.
     */
    int score = -1;
    private String studentName;

    private void initViews() {
        headerView = (HeaderView) findViewById(R.id.header_view);
        correctText1 = (TextView) findViewById(R.id.correct_text1);
        correctText2 = (TextView) findViewById(R.id.correct_text2);
        correctText3 = (TextView) findViewById(R.id.correct_text3);
        correctText4 = (TextView) findViewById(R.id.correct_text4);
        correctText5 = (TextView) findViewById(R.id.correct_text5);
        markingEdit = (EditText) findViewById(R.id.marking_edit);
        submitText = (TextView) findViewById(R.id.correct_submit_text);


        headerView.getMiddleText().setText(studentName);
        headerView.getLeftImage().setOnClickListener(new MarkingFinishListener(this));

        submitText.setOnClickListener(new MarkingDialogListener(this));

        correctText1.setOnClickListener(new BatchJobOneToggleListener(this));

        correctText2.setOnClickListener(new BatchJobTwoToggleListener(this));
        correctText3.setOnClickListener(new MarkOptionTwoClickListener(this));
        correctText4.setOnClickListener(new MarkOptionThreeClickListener(this));
        correctText5.setOnClickListener(new MarkOptionFourClickListener(this));

    }

    final void submitMarkingResult() {
        if (score == -1) {
            Toast.makeText(context, "请先进行批阅", Toast.LENGTH_SHORT).show();
        } else {
            // An empty or blank remark is still submitted; only the score is required.
            String remark = getTrimmedText(markingEdit);
            // The task receives the activity, so it can read homeworkId, userId and score from it.
            SubmitMarkingTask submitMarkingTask = new SubmitMarkingTask(this, remark);
            submitMarkingTask.execute();
        }
    }

    TextView correctText2;
    TextView correctText1;
    TextView correctText3;
    TextView correctText4;
    TextView correctText5;

    private HeaderView headerView;
    private TextView submitText;
    private EditText markingEdit;
    Handler handler;
}
