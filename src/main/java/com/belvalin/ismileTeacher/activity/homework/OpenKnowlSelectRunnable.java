/*
 * Runs on the publish screen's UI handler after knowledge data arrives. If the course has
 * knowledge points, it starts KnowlSelectActivity for a result and passes the loaded data and the
 * current picks. Otherwise it shows a short toast.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.content.Intent;
import android.widget.Toast;

import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;

import java.io.Serializable;

class OpenKnowlSelectRunnable implements Runnable {

    final KnowlAddClassesCallback parent;
    final SimpleKnowlAddClassesResult result;

    OpenKnowlSelectRunnable(KnowlAddClassesCallback parent, SimpleKnowlAddClassesResult result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public void run() {
        if (result.getKnowlArr() != null && result.getKnowlArr().size() > 0) {
            Intent intent = new Intent(parent.owner.activity.context, KnowlSelectActivity.class);
            intent.putExtra("knowl_add_classes_item", result);
            // The cast requires knowClasses to be a Serializable list type at runtime.
            intent.putExtra("knowl_add_classes_select", (Serializable) parent.owner.activity.knowClasses);
            // Request code 12 comes back with the picker's result so the activity can tell this
            // reply apart from others.
            parent.owner.activity.startActivityForResult(intent, 12);
        }
        else {
            // The toast says the course has no knowledge points.
            Toast.makeText(parent.owner.activity.context, "该课程下无知识点", Toast.LENGTH_SHORT).show();
        }
    }
}
