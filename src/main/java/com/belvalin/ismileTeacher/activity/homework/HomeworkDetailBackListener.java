/*
 * Closes the homework detail screen: a click on the view this listener is attached to calls finish
 * on the HomeworkDetailActivity given to the constructor.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class HomeworkDetailBackListener implements View.OnClickListener {

    final HomeworkDetailActivity activity;

    HomeworkDetailBackListener(HomeworkDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
