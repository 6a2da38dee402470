/*
 * Builds one search-result row by inflating a fixed layout into this LinearLayout and caching an
 * image view and five text views. The constructor runs the inflation, so every getter returns its
 * view as soon as the object exists. Callers fill the views themselves, and the class holds no
 * data of its own.
 */
package com.belvalin.foundation_ui.course;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belvalin.foundation_ui.R;

public class CourseSearchItemView extends LinearLayout {
    private View view;
    private Context context;
    private ImageView courseImage;                 //课程图片
    private TextView courseName;                   //课程名字
    private TextView teacherName;                  //教师名字
    private TextView knowCountText;                //知识点数量
    private TextView timeText;
    private TextView countText;

    public CourseSearchItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        // Passing this as root attaches the layout's children directly to this view, so inflate
        // returns this object and the findViewById calls below search those children. An id absent
        // from the layout leaves its getter returning null.
        view = LayoutInflater.from(context).inflate(R.layout.course_search_item_view, this);
        courseImage = (ImageView) findViewById(R.id.search_course_image);
        courseName = (TextView) findViewById(R.id.search_course_name_text);
        teacherName = (TextView) findViewById(R.id.search_course_teh_name);
        knowCountText = (TextView) findViewById(R.id.search_course_know_count);
        timeText = (TextView) findViewById(R.id.search_course_time);
        countText = (TextView) findViewById(R.id.search_course_count);
    }

    public ImageView getCourseImage() {
        return courseImage;
    }

    public TextView getCourseName() {
        return courseName;
    }

    public TextView getTeacherName() {
        return teacherName;
    }

    public TextView getKnowCountText() {
        return knowCountText;
    }

    public TextView getTimeText() {
        return timeText;
    }

    public TextView getCountText() {
        return countText;
    }
}
