/*
 * Toggles one class on the selection screen. Its id is added to or removed from selectedClassIds,
 * and the row switches between white text on the selected background and black text on the plain
 * one.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_ui.homework.HomeworkSelectClassItem;
import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.ismileTeacher.R;

class SelectClassItemClickListener implements View.OnClickListener {

    final HomeworkSelectActivity.ClassAdapter owner;
    final SimpleClassesItem item;
    final HomeworkSelectClassItem itemView;

    SelectClassItemClickListener(HomeworkSelectActivity.ClassAdapter owner, SimpleClassesItem item, HomeworkSelectClassItem itemView) {
        this.owner = owner;
        this.item = item;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View v) {
        // Membership in selectedClassIds is the only selection state; unlike the publish screen's
        // listener, no list of class objects is kept in step.
        if (owner.activity.selectedClassIds.contains(item.getID())) {
            owner.activity.selectedClassIds.remove(item.getID());
            itemView.getClassText().setTextColor(owner.activity.getResources().getColor(R.color.black));
            itemView.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_141);
        } else {
            // An id is only added when it is absent, so repeated taps never create duplicates.
            owner.activity.selectedClassIds.add(item.getID());
            itemView.getClassText().setTextColor(owner.activity.getResources().getColor(R.color.white));
            itemView.getClassLinear().setBackgroundResource(R.drawable.icon_select_class_bg_cut_2x_133);
        }
    }
}
