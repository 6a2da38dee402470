package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

/**
 * Toggles the announcement's send-to-students flag, which activity.typeStudents holds as the
 * string "1" or "0", and updates its check image.
 */
class SecondCheckToggleListener implements View.OnClickListener {

    final CreateAnnounceActivity activity;

    SecondCheckToggleListener(CreateAnnounceActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {

        // Any value other than "1" takes the else branch and becomes "1", checked.
        if (StringHelper.isEqual(activity.typeStudents, "1")) {
            activity.typeStudents = "0";
            activity.sendStudentsImage.setImageResource(R.drawable.unchecked);

            // 至少保留一个选项被选中
            if (StringHelper.isEqual(activity.typeParents, "0")) {
                // For example, if students is "1" and parents is "0", a click sets students to "0"
                // and parents to "1", so unchecking the last group moves the check to the other
                // one.
                activity.typeParents = "1";
                activity.sendParentsImage.setImageResource(R.drawable.checked);
            }

        } else {
            activity.typeStudents = "1";
            activity.sendStudentsImage.setImageResource(R.drawable.checked);
        }
    }
}
