/*
 * Represents one row of the homework list for corrected and submitted work, inflated from
 * homework_list_item_view. It caches the row container, a left image, a marking status text, a
 * marking type icon, the student and homework names and a time label. All content, listeners and
 * visibility are left to the caller through the getters.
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
 * 作业列表（已批改与已提交）
 */
public class HomeworkListItemView extends LinearLayout {
    /**
     * Stored because initView runs from the constructor and inflates with it; getContext() would
     * return the same object passed to super.
     */
    private Context context;
    private View view;

    private RelativeLayout homeworkRel;
    private ImageView leftImage;
    private TextView markingStatusText;
    private ImageView markingTypeImage;
    private TextView studentNameText;
    private TextView homeworkNameText;
    private TextView timeText;

    public HomeworkListItemView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.homework_list_item_view, this);

        // The lookups have no ordering dependence; each only searches the children added by the
        // inflate call above, so inflation must come first.
        homeworkRel = (RelativeLayout) findViewById(R.id.homework_item_rel);
        leftImage = (ImageView) findViewById(R.id.homework_left_image);
        markingStatusText = (TextView) findViewById(R.id.homework_marking_status);
        markingTypeImage = (ImageView) findViewById(R.id.homework_marking_type);
        studentNameText = (TextView) findViewById(R.id.homework_student_name_text);
        homeworkNameText = (TextView) findViewById(R.id.homework_name_text);
        timeText = (TextView) findViewById(R.id.homework_time_text);
    }

    public ImageView getLeftImage() {
        return leftImage;
    }

    public TextView getMarkingStatusText() {
        return markingStatusText;
    }

    public ImageView getMarkingTypeImage() {
        return markingTypeImage;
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

    public RelativeLayout getHomeworkRel() {
        return homeworkRel;
    }
}
