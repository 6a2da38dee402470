/*
 * Click listener that opens nothing and only shows a short toast, using the show activity as its
 * context.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;
import android.widget.Toast;

class NetworkResourceClickListener implements View.OnClickListener {
    final HomeworkShowActivity activity;

    NetworkResourceClickListener(HomeworkShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(activity.context, "该资源为网络资源,只能去网页端查看", Toast.LENGTH_SHORT).show();
    }
}
