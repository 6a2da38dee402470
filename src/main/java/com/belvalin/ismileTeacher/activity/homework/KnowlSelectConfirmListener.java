/*
 * Returns the chosen classes: puts the activity's selectedItems under knowl_add_classes_item, sets
 * RESULT_OK and finishes. The cast requires that collection to be Serializable at runtime.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.io.Serializable;

class KnowlSelectConfirmListener implements View.OnClickListener {
    final KnowlSelectActivity activity;

    KnowlSelectConfirmListener(KnowlSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("knowl_add_classes_item", (Serializable) activity.selectedItems);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
