/*
 * Starts the announcement composer from the notice list, passing that activity's class list cast
 * to Serializable. This is the same hand-off the announcement list's create button makes.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class NoticeListCreateClickListener implements View.OnClickListener {
    final NoticeListActivity activity;

    NoticeListCreateClickListener(NoticeListActivity noticeListActivity) {
        activity = noticeListActivity;
    }


    @Override
    public void onClick(View v) {
        Intent intent  = new Intent(activity.context, CreateAnnounceActivity.class);
        intent.putExtra("classes", (Serializable) activity.classes);
        activity.startActivity(intent);
    }
}
