/*
 * Runs on the UI thread to swap in a new class list: it empties the activity's classes list, adds
 * the items from the parsed result, and tells contactAdapter to redraw.
 */
package com.belvalin.ismileTeacher.activity.contact;

import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.foundation_util.model.result.SimpleKnowlAddClassesResult;

import java.util.List;

class UpdateClassesRunnable implements Runnable {
    final AddClassesCallback owner;
    final SimpleKnowlAddClassesResult result;

    @Override
    public void run() {
        // The existing list object is refilled in place rather than replaced by a new one.
        owner.owner.activity.classes.clear();
        List<SimpleClassesItem> items = result.getClassArr();
        owner.owner.activity.classes.addAll(items);
        owner.owner.activity.contactAdapter.notifyDataSetChanged();
    }

    UpdateClassesRunnable(AddClassesCallback owner, SimpleKnowlAddClassesResult result) {
        this.owner = owner;
        this.result = result;
    }
}
