/*
 * Connects pull-to-refresh and load-more to paging: refresh resets activity.page to 1, load-more
 * advances it by one, and both then start a new ContactsLoadTask.
 */
package com.belvalin.ismileTeacher.activity;

import com.belvalin.foundation_ui.refresh.OnRefreshListener;

class ContactsRefreshListener implements OnRefreshListener {

    final ContactsChooseActivity activity;

    ContactsRefreshListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {

        activity.page = 1;

        // A fresh task is built per call, since an AsyncTask instance runs at most once.
        activity.new ContactsLoadTask(true).execute(new Object[0]);
    }

    @Override
    public void onLoadMoring() {

        activity.page++;

        activity.new ContactsLoadTask(true).execute(new Object[0]);
    }
}
