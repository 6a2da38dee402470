/*
 * Closes the class selection activity with finish; this listener sets no result itself.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

class KnowlSelectCloseListener implements View.OnClickListener {
    final KnowlSelectActivity activity;

    KnowlSelectCloseListener(KnowlSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
