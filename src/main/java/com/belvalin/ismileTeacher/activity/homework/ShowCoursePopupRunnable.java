/*
 * Shows the course popup on the publish screen's UI handler once CourseListCallback has stored the
 * courses, and dims the window behind it.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import com.belvalin.ismileTeacher.R;

class ShowCoursePopupRunnable implements Runnable {

    final CourseListCallback parent;

    ShowCoursePopupRunnable(CourseListCallback parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // A null or empty course list shows nothing and no message, unlike the class popup, which
        // shows a toast.
        if (parent.activity.activity.courses != null && parent.activity.activity.courses.size() > 0) {
            parent.activity.activity.showCoursePopup(4, parent.activity.activity.courses);
            WindowManager.LayoutParams lp = parent.activity.activity.getWindow().getAttributes();
            lp.alpha = 0.5f;
            parent.activity.activity.getWindow().setAttributes(lp);
            // Gravity.BOTTOM with zero offsets anchors the popup to the bottom edge of the window.
            parent.activity.activity.coursePopup.showAtLocation((View) parent.activity.activity.findViewById(R.id.rel), Gravity.BOTTOM, 0, 0);
        }
    }
}
