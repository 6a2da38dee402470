/*
 * Represents one item in the user's own homework list, inflated from homework_mine_item_view into
 * this RelativeLayout. The constructor caches a content container and four labels (time, content,
 * type, course name), which callers fill through the getters.
 */
package com.belvalin.foundation_ui.homework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

/**
 * 我的作业
 */
public class HomeworkMineItemView extends RelativeLayout {
    private Context context;
    private View view;

    private RelativeLayout contentRel;
    private TextView timeText;
    private TextView contentText;
    private TextView typeText;
    private TextView courseNameText;

    public HomeworkMineItemView(Context context) {
        super(context);

        this.context = context;
        initView();
    }

    private void initView() {
        view = LayoutInflater.from(context).inflate(R.layout.homework_mine_item_view, this);

        contentRel = (RelativeLayout) findViewById(R.id.homework_item_content_rel);
        timeText = (TextView) findViewById(R.id.homework_item_time);
        contentText = (TextView) findViewById(R.id.homework_item_content);
        typeText = (TextView) findViewById(R.id.homework_item_type);
        // course_name_text lacks the homework_ prefix the other ids carry. The lookup still works
        // because findViewById only needs the id to exist among this view's inflated children.
        courseNameText = (TextView) findViewById(R.id.course_name_text);
    }

    public RelativeLayout getContentRel() {
        return contentRel;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getContentText() {
        return contentText;
    }

    public TextView getTypeText() {
        return typeText;
    }

    public TextView getCourseNameText() {
        return courseNameText;
    }
}
