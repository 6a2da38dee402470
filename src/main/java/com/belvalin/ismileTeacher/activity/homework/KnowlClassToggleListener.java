/*
 * Toggles one class in the select activity's shared selectedItems collection and swaps the row's
 * choose icon to match: a class already present is removed and shown unchosen, otherwise it is
 * added and shown focused.
 */
package com.belvalin.ismileTeacher.activity.homework;

import android.view.View;

import com.belvalin.foundation_util.model.result.SimpleClassesItem;
import com.belvalin.ismileTeacher.R;
import com.belvalin.ismileTeacher.view.KnowlSelectItemView;

class KnowlClassToggleListener implements View.OnClickListener {
    final KnowlSelectActivity.KnowlSelectAdapter adapter;
    final SimpleClassesItem classItem;
    final KnowlSelectItemView itemView;

    KnowlClassToggleListener(KnowlSelectActivity.KnowlSelectAdapter adapter, SimpleClassesItem classItem, KnowlSelectItemView itemView) {
        this.adapter = adapter;
        this.classItem = classItem;
        this.itemView = itemView;
    }

    @Override
    public void onClick(View view) {
        // Membership is decided by contains, so a match depends on how SimpleClassesItem defines
        // equality.
        if (adapter.activity.selectedItems.contains(classItem)) {
            adapter.activity.selectedItems.remove(classItem);
            itemView.getChooseImage().setImageResource(R.drawable.icon_select_class_choose);
        } else {
            adapter.activity.selectedItems.add(classItem);
            itemView.getChooseImage().setImageResource(R.drawable.icon_select_class_choose_focus);
        }
    }
}
