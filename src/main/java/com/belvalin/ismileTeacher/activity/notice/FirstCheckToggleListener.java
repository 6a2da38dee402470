/*
 * Toggles the announcement's send-to-parents flag, which activity.typeParents holds as the string
 * "1" or "0", and updates its check image.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.view.View;

import com.belvalin.foundation_util.helpers.StringHelper;
import com.belvalin.ismileTeacher.R;

class FirstCheckToggleListener implements View.OnClickListener {

    final CreateAnnounceActivity activity;

    FirstCheckToggleListener(CreateAnnounceActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {

        // Any value other than "1" takes the else branch and becomes "1", checked.
        if (StringHelper.isEqual(activity.typeParents, "1")) {
            activity.typeParents = "0";
            activity.sendParentsImage.setImageResource(R.drawable.unchecked);

            // 至少保留一个选项被选中
            if (StringHelper.isEqual(activity.typeStudents, "0")) {
                // For example, if parents is "1" and students is "0", a click sets parents to "0"
                // and students to "1", so unchecking the last group moves the check to the other
                // one.
                activity.typeStudents = "1";
                activity.sendStudentsImage.setImageResource(R.drawable.checked);
            }

        } else {
            activity.typeParents = "1";
            activity.sendParentsImage.setImageResource(R.drawable.checked);
        }
    }
}
