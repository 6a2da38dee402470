/*
 * Represents one row of the unsubmitted homework list, inflated from
 * homework_nosub_list_item_view. It uses the same container, left image, student name, homework
 * name and time ids as HomeworkListItemView, and adds an overtime icon, an overtime text and a
 * divider image. Callers get every widget through the getters and set content and visibility
 * themselves. The class keeps no state beyond these references.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 未提交作业列表
 */
public class HomeworkNoSubListItemView extends LinearLayout {
    private Context context;
    private View view;

    private RelativeLayout homeworkRel;
    private ImageView leftImage;
    private TextView studentNameText;
    private TextView homeworkNameText;
    private TextView timeText;

    /**
     * Nothing here hides or shows the overtime icon and text, so their starting visibility is
     * whatever the layout declares until a caller changes it.
     */
    private ImageView overTimeImage;
    private TextView overTimeText;
    private ImageView lineImage;

    public HomeworkNoSubListItemView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.homework_nosub_list_item_view, this);

        homeworkRel = (RelativeLayout) findViewById(R.id.homework_item_rel);
        leftImage = (ImageView) findViewById(R.id.homework_left_image);
        studentNameText = (TextView) findViewById(R.id.homework_student_name_text);
        homeworkNameText = (TextView) findViewById(R.id.homework_name_text);
        timeText = (TextView) findViewById(R.id.homework_time_text);

        overTimeImage = (ImageView) findViewById(R.id.homework_over_time_image);
        overTimeText = (TextView) findViewById(R.id.homework_over_time_text);
        // If the layout lacks homework_line, getLineImage returns null and the failure only
        // appears where a caller first touches the divider.
        lineImage = (ImageView) findViewById(R.id.homework_line);
    }

    public RelativeLayout getHomeworkRel() {
        return homeworkRel;
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getStudentNameText() {
        return studentNameText;
    }

    public TextView getHomeworkNameText() {
        return homeworkNameText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public ImageView getOverTimeImage() {
        return overTimeImage;
    }

    public TextView getOverTimeText() {
        return overTimeText;
    }

    public ImageView getLineImage() {
        return lineImage;
    }
}
