/*
 * Binds a class row with its course name and a selection icon chosen from the class state. The
 * course name is wrapped in double angle brackets, so "Math" shows as "<<Math>>".
 */
package com.belvalin.ismileTeacher.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvalin.ismileTeacher.adapter.CommonAdapter;
import com.belvalin.ismileTeacher.adapter.ViewHolder;
import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.foundation_util.model.ClassRight;
import com.belvalin.ismileTeacher.R;

import java.util.List;

public class ClassRightAdapter extends CommonAdapter<ClassRight> {

    private Context mContext;

    public ClassRightAdapter(Context context, int layoutId, List<ClassRight> beanList) {
        super(context, layoutId, beanList);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, ClassRight bean, int position) {
        TextView className = (TextView) holder.getView(R.id.circle_class_name);
        TextView courseName = (TextView) holder.getView(R.id.circle_course_name);
        ImageView rightIcon = (ImageView) holder.getView(R.id.circle_right_check_img);

        className.setText(bean.getClass_name());
        courseName.setText("<<" + bean.getCourse_name() + ">>");
        // State "0" shows the unselected icon and "1" shows the selected one. Any other state
        // leaves the icon as it was.
        if (StringHelper.isEqual(bean.getClassState(), "0")) {
            rightIcon.setImageResource(R.drawable.class_unselect);
        } else if (StringHelper.isEqual(bean.getClassState(), "1")) {
            rightIcon.setImageResource(R.drawable.icon_select_class_choose_focus);
        }
    }

}
