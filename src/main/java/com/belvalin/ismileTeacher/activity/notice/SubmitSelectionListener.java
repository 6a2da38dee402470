/*
 * Returns the class selection to the caller. It appends every class in selectedCache's class map
 * to chosenClasses, then puts chosenClasses and classMembers into the result Intent under
 * "classes" and "student". It sets RESULT_OK and finishes.
 */
package com.belvalin.ismileTeacher.activity.notice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

/**
 * Set button click handler
 *
 */
class SubmitSelectionListener implements View.OnClickListener {
    final AddressClassActivity activity;

    SubmitSelectionListener(AddressClassActivity parent) {
        activity = parent;
    }

    @Override
    public void onClick(View v) {
        Intent data = new Intent();
        activity.chosenClasses.addAll(activity.selectedCache.getClassArrayMap().values());
        data.putExtra("classes", (Serializable)activity.chosenClasses);
        data.putExtra("student", (Serializable)activity.classMembers);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
