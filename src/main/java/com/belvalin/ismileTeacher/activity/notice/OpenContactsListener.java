/*
 * Opens ContactsChooseActivity from the message screen and asks for a result, so
 * CreateMessageActivity receives that result under request code 10.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.content.Intent;
import android.view.View;

import com.belvalin.ismileTeacher.activity.ContactsChooseActivity;

class OpenContactsListener implements View.OnClickListener {

    final CreateMessageActivity activity;

    OpenContactsListener(CreateMessageActivity instance) {
        activity = instance;
    }

    @Override
    public void onClick(View v) {
        //点击跳转到通讯录列表页面
        Intent intent = new Intent(activity.context, ContactsChooseActivity.class);
        activity.startActivityForResult(intent, 10);
    }
}
